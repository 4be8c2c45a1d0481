/*
 * showAd calls onAdClosed at once, which runs the fragment's onLazyLoad again to load its content.
 */
package calvera.jushi.ship.ad;

import calvera.jushi.ship.base.BaseFragment;

/**
 * Stand-in for the ad network, which is not rebuilt here: no ad shows, showAd closes it at once.
 */
public abstract class AdFragment extends BaseFragment {
    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
        onLazyLoad();
    }
}
