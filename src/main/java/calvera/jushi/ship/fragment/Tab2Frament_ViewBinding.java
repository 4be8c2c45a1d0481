/*
 * Looks up the grid and the linear layout in the inflated view and assigns them to the fragment,
 * failing with the field description if either id is missing; unbind does nothing.
 */
package calvera.jushi.ship.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvera.jushi.ship.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(Tab2Frament frament, View view) {
    frament.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    frament.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
