/*
 * Quotes tab with a top bar titled "语录" and a "选择" button that opens the media picker for one
 * picture with request code 1. ButterKnife fills list and topbar through Tab4Fragment_ViewBinding.
 * initData both wires the button and registers pickLauncher.
 */
package calvera.jushi.ship.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.ad.AdFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        topbar.setTitle("语录");
        // The right button gets the id R.id.topbar_right_btn, and its click builds a fresh picker
        // request each time.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PickerMediaParameter config = new PickerMediaParameter();
                        config.picture();
                        config.requestCode(1);
                        // pickLauncher is read at tap time, after initData has assigned it further
                        // down.
                        pickLauncher.launch(config);
                    }
                });
        pickLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                result.isSuccess();
            }
        });
    }
}
