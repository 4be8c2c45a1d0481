/*
 * Subclasses supply a layout id and may override initView, initData and onLazyLoad, which run in
 * that order whenever the view is created. mActivity is set on attach. The tip and loading helpers
 * cast it to BaseActivity, so the host must be one. AdFragment calls onLazyLoad again through
 * showAd.
 */
package calvera.jushi.ship.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates and binds the layout, then runs initView, initData and onLazyLoad once the view exists.
 * Tips and loading dialogs are shown by the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onLazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding uses the inflated view as root, and attachToRoot false leaves attaching the view
        // to the fragment manager.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // These hooks run again if the view is recreated. MainActivity only hides and shows tab
        // fragments, so switching tabs does not rerun them.
        onLazyLoad();
    }

    protected void showTip(View view, String text) {
        ((BaseActivity) mActivity).showTip(view, text, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    protected void showLoading(String text) {
        ((BaseActivity) mActivity).showLoading(text);
    }

    protected void hideLoading() {
        ((BaseActivity) mActivity).hideLoading();
    }

    protected void hideSoftInput() {
        // Uses the fragment's root view, so it only has something to act on while the view exists.
        QMUIKeyboardHelper.hideKeyboard(getView());
    }
}
