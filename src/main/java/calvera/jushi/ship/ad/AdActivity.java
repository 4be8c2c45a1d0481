/*
 * Subclasses pass their banner containers to showBannerAds, which only sets each one to GONE so it
 * takes no layout space.
 */
package calvera.jushi.ship.ad;

import android.view.View;
import android.view.ViewGroup;

import calvera.jushi.ship.base.BaseActivity;

/**
 * Stand-in for the ad network, which is not rebuilt here: no banner is loaded and the banner slots
 * stay hidden.
 */
public abstract class AdActivity extends BaseActivity {
    protected void showBannerAds(ViewGroup... containers) {
        for (ViewGroup container : containers) {
            container.setVisibility(View.GONE);
        }
    }
}
