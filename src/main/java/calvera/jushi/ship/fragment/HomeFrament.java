/*
 * Shows a two-column grid of recommended entries parsed from a bundled JSON asset, and opens the
 * player for a tapped entry once the ad started by the tap has closed. initData builds the grid. A
 * tap stores the entry in selectedEntity and calls showAd. onAdClosed then turns that entry back
 * into JSON and passes it, with the asset name, to the play activity.
 */
package calvera.jushi.ship.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.activty.CalveraPlayActivity;
import calvera.jushi.ship.ad.AdFragment;
import calvera.jushi.ship.adapter.TuiJianAdapter;
import calvera.jushi.ship.util.AssetUtils;
import calvera.jushi.ship.entity.TuiJianEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HomeFrament extends AdFragment {
  @BindView(R.id.list)
  RecyclerView list;
  private TuiJianEntity selectedEntity;
  private TuiJianAdapter adapter;

  private void initRecyclerView() {
    String json = AssetUtils.readText("推荐.json");
    // The anonymous TypeToken subclass keeps the generic List<TuiJianEntity> type, so Gson builds
    // entity objects rather than plain maps.
    Type listType = new TypeToken<List<TuiJianEntity>>() {
    }.getType();
    List<TuiJianEntity> entityList = new Gson().fromJson(json, listType);
    adapter = new TuiJianAdapter();

    list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    // Only the first 36 entries are shown, and subList throws if the parsed list holds fewer than
    // 36.
    adapter.setList(entityList.subList(0, 36));
    list.setAdapter(adapter);

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedEntity = (TuiJianEntity) adapter.getItem(position);
        showAd();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_ui;
  }

  @Override
  protected void initData() {
    initRecyclerView();
  }

  @Override
  protected void onAdClosed() {
    list.post(new Runnable() {
      @Override
      public void run() {
        CalveraPlayActivity.start(HomeFrament.this.getActivity(), new Gson().toJson(selectedEntity), "推荐.json");
      }
    });
  }
}
