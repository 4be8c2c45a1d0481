/*
 * Shows a fixed about screen: a top bar titled in Chinese whose back button finishes the activity,
 * and a version label.
 */
package calvera.jushi.ship.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

        // The version text is a literal, so it changes only when this line is edited.
        version.setText("V1.1");
    }

    private void onBackClick(View v) {
        finish();
    }


}
