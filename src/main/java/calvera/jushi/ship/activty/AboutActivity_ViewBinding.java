/*
 * Assigns AboutActivity's topBar and version fields from views found by id under source; unbind
 * releases nothing.
 */
package calvera.jushi.ship.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvera.jushi.ship.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking either view fails here.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
