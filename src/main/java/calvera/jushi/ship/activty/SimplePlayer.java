/*
 * play packs the title and URL into the intent, and initViews reads them back to label the top bar
 * and feed a VideoView. A MediaController supplies the play controls. Playback starts as soon as
 * the activity is created, and the back button finishes it.
 */
package calvera.jushi.ship.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Plays one video from its URL under a top bar with its title.
 */
public class SimplePlayer extends BaseActivity {

    public static void play(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // The URL is parsed as given and nothing is encoded here, so it must already be encoded,
        // as VideoRepository.getUrl produces it.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
