/*
 * Lists server videos in item_text rows, using getTitle so each file name's number prefix and
 * extension are hidden; it starts with no data.
 */
package calvera.jushi.ship.adapter;

import calvera.jushi.ship.R;
import calvera.jushi.ship.util.video.VideoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntity item) {
        holder.setText(R.id.title, item.getTitle());
    }
}
