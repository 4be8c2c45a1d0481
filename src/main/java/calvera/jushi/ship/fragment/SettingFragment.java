/*
 * A settings screen where each action waits behind an ad. A click on one of four views stores that
 * view in clickedView and calls showAd. onAdClosed then branches on the view's id a frame later to
 * open a privacy page or the feedback screen, or to flip the personalized-ad setting. initData
 * sets the title and shows the toggle icon that matches the current setting.
 */
package calvera.jushi.ship.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import calvera.jushi.ship.R;
import calvera.jushi.ship.activty.FeedbackActivity;
import calvera.jushi.ship.activty.PrivacyActivity;
import calvera.jushi.ship.ad.AdFragment;
import calvera.jushi.ship.ad.AdSettings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.qib_user_notice)
  ImageView qib_user_notice;
  private View clickedView;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_setting_ui;
  }

  @Override
  protected void initData() {
    topBar.setTitle("个人中心");

    qib_user_notice.setImageResource(AdSettings.isPersonalized() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    // The toggle is visible only when the channel string resource equals "vivo" exactly.
    qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onAdClosed() {
    super.onAdClosed();

    // Handle the clicked view on the next frame
    topBar.post(new Runnable() {
      @Override
      public void run() {
        if(clickedView != null)
          switch (clickedView.getId()) {
            case R.id.policy:
              PrivacyActivity.start(getContext(), 1);
              break;
            case R.id.layoutPrivacy:
              PrivacyActivity.start(getContext(), 0);
              break;
            case R.id.feedback:
              startActivity(new Intent(getActivity(), FeedbackActivity.class));
              break;
            case R.id.qib_user_notice:
              // The stored setting and the icon are flipped together, so the icon keeps matching
              // AdSettings.isPersonalized; a toast then reports the new state.
              if (AdSettings.isPersonalized()) {
                qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                AdSettings.setPersonalized(false);
                Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
              } else {
                qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                AdSettings.setPersonalized(true);
                Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
              }
              break;
          }
        // Cleared so that a later ad close without a fresh click opens nothing.
        clickedView = null;
      }
    });
  }

  @OnClick({R.id.policy, R.id.layoutPrivacy, R.id.feedback, R.id.qib_user_notice})
  public void viewClick(View view) {
    clickedView = view;
    showAd();
  }
}
