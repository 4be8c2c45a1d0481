/*
 * Collects feedback text and checks only that it is non-empty. Submit shows a success tip, clears
 * the field and closes the screen; the text is not sent anywhere in this code. Both banner
 * containers are handed to the ad base class during setup.
 */
package calvera.jushi.ship.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import calvera.jushi.ship.R;
import calvera.jushi.ship.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        showBannerAds(bannerView, bannerView2);
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            // TextUtils.isEmpty treats null and zero-length text as empty, so whitespace-only text
            // passes.
            if (TextUtils.isEmpty(etContent.getText())) {
                showWarningTip(etContent, "建议反馈不能为空");
                return;
            }
            // The tip is anchored to etContent, and the activity finishes right after it.
            showSuccessTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
