/*
 * convert only puts each stored query's searchstr into the row's title. It does nothing with
 * qibdel, so clicks on the delete control are handled outside this adapter.
 */
package calvera.jushi.ship.adapter;

import calvera.jushi.ship.R;
import calvera.jushi.ship.entity.searchModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of the search history; each has the delete control qibdel.
 */
public class HistoryAdapter extends BaseQuickAdapter<searchModel, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, searchModel item) {
        holder.setText(R.id.title, item.searchstr);
    }
}
