/*
 * Test screen whose four buttons open the media picker for one picture, up to 9 pictures, up to 9
 * videos or up to 9 audio files, tagged with request codes 1 to 4. The launcher is registered in
 * onAttach. Its callback uses the request code returned in the result to choose the showTip
 * message: the chosen path for code 1 and a count for codes 2 to 4. Views come from a per-id cache
 * that onDestroyView empties.
 */
package calvera.jushi.ship.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import calvera.jushi.ship.R;
import calvera.jushi.ship.base.BaseFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

/**
 * 测试
 */
public final class TestFragment extends BaseFragment {

    /**
     * Assigned in onAttach; each click handler skips launching while it is null.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle(R.string.app_name);
        findCachedViewById(R.id.btn_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    config.picture();
                    config.requestCode(1);
                    pickLauncher.launch(config);
                }

            }
        });
        findCachedViewById(R.id.btn_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    config.picture();
                    // Allows up to 9 pictures; request code 2 makes the callback report a picture
                    // count.
                    config.max(9);
                    config.requestCode(2);
                    pickLauncher.launch(config);
                }

            }
        });
        findCachedViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    config.video();
                    // Video pick (code 3) and audio pick (code 4) below also allow up to 9 items
                    // and are reported as counts.
                    config.max(9);
                    config.requestCode(3);
                    pickLauncher.launch(config);
                }

            }
        });
        findCachedViewById(R.id.btn_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    config.audio();
                    config.max(9);
                    config.requestCode(4);
                    pickLauncher.launch(config);
                }

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach because AndroidX requires fragments to register for
        // activity results before they are created; launching happens later from the buttons.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult it) {
                // Failed picks and request codes other than 1 to 4 show nothing.
                if (it.isSuccess()) {
                    int i = it.getRequestCode();
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i == 4) {
                                    showTip(findCachedViewById(R.id.topbar), "选择了" + it.getResultData().size() + "个音频");
                                    return;
                                }
                                return;
                            }
                            showTip(findCachedViewById(R.id.topbar), "选择了" + it.getResultData().size() + "个视频");
                            return;
                        }
                        showTip(findCachedViewById(R.id.topbar), "选择了" + it.getResultData().size() + "张图片");
                        return;
                    }
                    // Code 1 shows the path of the first picked item, so a successful single pick
                    // must carry at least one item.
                    showTip(findCachedViewById(R.id.topbar), it.getResultData().get(0).getPath());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops views of a destroyed hierarchy from being returned once the
        // view is recreated.
        clearFindViewByIdCache();
    }

    /**
     * Static accessors exposing the launcher and showTip to other code.
     */
    public static final ActivityResultLauncher getPickLauncher(TestFragment testFragment) {
        return testFragment.pickLauncher;
    }

    public static final void showPickResult(TestFragment testFragment, View view, String str) {
        testFragment.showTip(view, str);
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. A failed lookup stores null, so the next call
     * looks it up again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
