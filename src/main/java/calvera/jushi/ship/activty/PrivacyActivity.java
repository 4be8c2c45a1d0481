/*
 * start puts an int "type" into the intent, and initViews reads it back to choose both the top bar
 * title and the string resource for the content text. The back button only finishes the activity.
 */
package calvera.jushi.ship.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // Only 1 selects the agreement; a missing extra defaults to 0, and any other value also
        // shows the privacy policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        content.setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}
