/*
 * Loads a video list from the repository by folder path, sorts it by the number at the start of
 * each name, and shows it in a two-column grid. Tapping an item stores it and calls showAd.
 * onAdClosed then turns that item's file name into a URL and plays it. The repository callback
 * goes through handleResult, which sorts the list and hands it to showData on the UI thread, where
 * the loading view is hidden and the adapter is updated.
 */
package calvera.jushi.ship.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.activty.SimplePlayer;
import calvera.jushi.ship.ad.AdFragment;
import calvera.jushi.ship.adapter.VideoAdapter;
import calvera.jushi.ship.util.video.VideoEntity;
import calvera.jushi.ship.util.video.VideoRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

public class Tab2Frament extends AdFragment {
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.ll)
  LinearLayout ll;
  private VideoAdapter adapter;
  private VideoEntity selectedItem;

  // Sort ascending by the number before the first dot of the name
  private void sortByPrefix(List<VideoEntity> list) {
    // Comparing numbers instead of strings puts "9.x" before "10.x", since 9 < 10 gives -1. A name
    // whose part before the first dot is not an integer throws NumberFormatException.
    Collections.sort(list, (lhs, rhs) -> {
      String left = lhs.getName();
      String right = rhs.getName();

      String[] leftArr = left.split("\\.");
      String[] rightArr = right.split("\\.");
      int leftInt = Integer.valueOf(leftArr[0]);
      int rightInt = Integer.valueOf(rightArr[0]);

      int rs = 0;
      if (leftInt > rightInt) {
        rs = 1;
      } else if (leftInt < rightInt) {
        rs = -1;
      } else {
        rs = 0;
      }
      return rs;
    });
  }

  private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    this.selectedItem = this.adapter.getItem(position);
    showAd();
  }

  private void showData(Object response, List list) {
    hideLoading();

    // A null response clears the grid. Otherwise the list is appended to what the adapter already
    // holds rather than replacing it.
    if (response != null) {
      adapter.addData(list);
    } else {
      adapter.setList(null);
    }
  }

  private void handleResult(Object response) {
    // The response must be a List of VideoEntity. A null response skips sorting and reaches
    // showData as null, which clears the grid.
    List<VideoEntity> list = (List<VideoEntity>) response;

    if (list != null) {
      sortByPrefix(list);
    }

    // A fragment left before the list arrived has no activity, and nothing to show it in.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(() -> showData(response, list));
    }
  }

  private void loadVideos() {
    showLoading("");
    VideoRepository.getInstance().fetchVideos("video/成语故事", response -> handleResult(response));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab2;
  }

  @Override
  protected void initData() {
    this.adapter = new VideoAdapter();
    this.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

    this.list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    this.list.setAdapter(this.adapter);
    loadVideos();
  }

  @Override
  protected void onAdClosed() {
    String url = VideoRepository.getInstance().getUrl(selectedItem.getFileName());
    SimplePlayer.play(getActivity(), selectedItem.getTitle(), url);
  }
}
