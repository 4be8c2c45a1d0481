/*
 * Puts each dictionary idiom's title into the shared item_text row. Its starting data comes
 * through the constructor, while the other adapters here start with none.
 */
package calvera.jushi.ship.adapter;

import calvera.jushi.ship.R;
import calvera.jushi.ship.entity.IdiomModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IdiomAdapter extends BaseQuickAdapter<IdiomModel, BaseViewHolder> {
    public IdiomAdapter(List<IdiomModel> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IdiomModel item) {
        holder.setText(R.id.title, item.getTitle());
    }
}
