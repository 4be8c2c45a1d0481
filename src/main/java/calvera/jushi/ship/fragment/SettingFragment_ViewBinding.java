/*
 * Binds the top bar and the notice toggle into the fragment and sends clicks on four views to
 * viewClick. viewClick receives the clicked view, so the fragment can branch on its id. Each
 * lookup fails with its description string if the layout lacks that id. The toggle is looked up
 * once and serves both as the field and as a click source.
 */
package calvera.jushi.ship.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvera.jushi.ship.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment setFragment, View view) {
    setFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View findRequiredView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    setFragment.qib_user_notice = Utils.castView(findRequiredView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeat clicks before they reach viewClick.
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        setFragment.viewClick(view2);
      }
    });

    Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        setFragment.viewClick(view2);
      }
    });

    Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        setFragment.viewClick(view2);
      }
    });

    Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        setFragment.viewClick(view2);
      }
    });
  }

  /**
   * Nothing is released here; the fields and click listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
