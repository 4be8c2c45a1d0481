/*
 * Puts the CalveRa field of each idiom entry into an item_text row. It starts empty, and
 * CalveraAdapter reuses it unchanged.
 */
package calvera.jushi.ship.adapter;

import calvera.jushi.ship.R;
import calvera.jushi.ship.entity.TuiJianEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TuiJianAdapter extends BaseQuickAdapter<TuiJianEntity, BaseViewHolder> {
    public TuiJianAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, TuiJianEntity item) {
        holder.setText(R.id.title, item.CalveRa);
    }
}
