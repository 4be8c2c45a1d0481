/*
 * Shows the pronunciation of an IdiomModel passed as the "IdiomModel" parcelable extra, and
 * finishes at once if the extra is absent. Views are fetched through findCachedView, which stores
 * each findViewById result in a lazily created map keyed by id.
 */
package calvera.jushi.ship.activty;

import android.view.View;
import android.widget.TextView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.ad.AdActivity;
import calvera.jushi.ship.entity.IdiomModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class IdiomDetailsActivity extends AdActivity {
    /**
     * Map from view id to view; created on first lookup.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom_details;
    }

    @Override
    protected void initViews() {
        final IdiomModel data = getIntent().getParcelableExtra("IdiomModel");
        // The return matters: finish does not stop this method, and the code below reads data.
        if (data == null) {
            finish();
            return;
        }
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                IdiomDetailsActivity.this.finish();
            }
        });
        TextView view = (TextView) findCachedView(R.id.tv_pronounce);
        view.setText(data.getPronounce());
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int index){
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(index);
        // A null result is stored too, but get returns null for it, so a missing id is looked up
        // again on every call.
        if (view != null) {
            return view;
        }
        view = this.findViewById(index);
        this.viewCache.put(index, view);
        return view;
    }

}
