/*
 * Assigns the R.id.list view to the fragment's list field, failing with the field description if
 * the layout lacks that id; unbind clears nothing.
 */
package calvera.jushi.ship.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvera.jushi.ship.R;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(HomeFrament homeFrament, View view) {
    homeFrament.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
