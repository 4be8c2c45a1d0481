/*
 * Wires CalveraPlayActivity to its layout. Each bound field is looked up by id and type-checked.
 * The play, kuaitui, kuaijin, ivList and contentView views all route clicks to the single
 * onViewClick method, which dispatches on the view id. The play view is both a field and a click
 * source, so it is fetched once, then cast for the field and given a listener.
 */
package calvera.jushi.ship.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvera.jushi.ship.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CalveraPlayActivity_ViewBinding implements Unbinder {
  public CalveraPlayActivity_ViewBinding(final CalveraPlayActivity target, View source) {
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The description string names both uses, so a missing play view is reported as breaking the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks until the main loop runs again, so a fast
    // double tap fires onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.pinyin = Utils.findRequiredViewAsType(source, R.id.pinyin, "field 'pinyin'", TextView.class);
    target.zhongwen = Utils.findRequiredViewAsType(source, R.id.zhongwen, "field 'zhongwen'", TextView.class);
    target.diangu = Utils.findRequiredViewAsType(source, R.id.diangu, "field 'diangu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.playList = Utils.findRequiredViewAsType(source, R.id.playList, "field 'playList'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // kuaitui, kuaijin, ivList and contentView have no fields; they are looked up only to attach
    // click listeners.
    view = Utils.findRequiredView(source, R.id.kuaitui, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaijin, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivList, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // contentView taps reach onViewClick, which hides the play list if it is open.
    view = Utils.findRequiredView(source, R.id.contentView, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Does nothing: fields and listeners stay set for the activity's lifetime.
   */
  @Override
  public void unbind() {
  }
}
