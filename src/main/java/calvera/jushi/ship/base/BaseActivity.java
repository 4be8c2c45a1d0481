/*
 * onCreate fixes the order: set the layout, bind annotated views with ButterKnife, then run
 * initViews, so subclasses can use bound views there. One loading dialog is tracked in
 * loadingDialog, and showLoading dismisses any open one first so there is never more than one.
 * Tips are separate, untracked dialogs that close themselves after a delay, so hideLoading never
 * touches them.
 */
package calvera.jushi.ship.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds its views and then runs initViews; shows QMUI loading and tip dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity before initViews runs, so subclasses can already use it there.
     */
    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView because views are looked up in the inflated layout;
        // before that they would not exist.
        ButterKnife.bind(this);
        initViews();
    }

    public void showLoading(String text) {
        // Without this, a second showLoading would overwrite the field and leave the first dialog
        // open with no way to dismiss it.
        hideLoading();
        loadingDialog = createTip(text, QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showErrorTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showWarningTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showSuccessTip(View view, String text) {
        showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    /**
     * Shows the text with the given QMUITipDialog icon type and dismisses it 1.5 s later.
     */
    public void showTip(View view, String text, int iconType) {
        final QMUITipDialog tipDialog = createTip(text, iconType);
        tipDialog.show();
        // The dismissal is queued on the given view rather than on the dialog, which is why every
        // tip helper needs a view.
        view.postDelayed(tipDialog::dismiss, 1500);
    }

    private QMUITipDialog createTip(String text, int iconType) {
        return new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(text).create();
    }
}
