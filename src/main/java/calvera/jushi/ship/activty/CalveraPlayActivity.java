/*
 * Plays the audio of one TuiJianEntity and shows its text, with a seek bar, skip buttons and a
 * pick list. The entity arrives as JSON in the "entityStr" extra. The list comes from
 * CollectRepository when "isCollectList" is true, otherwise from the JSON asset named by
 * "fileName". Each startPlayback call disposes of the previous MediaPlayer and scheduler and
 * builds new ones. A scheduler thread sends message 101 every 50 ms to the main-thread handler,
 * which moves the seek bar and time label; onDestroy shuts both down.
 */
package calvera.jushi.ship.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import calvera.jushi.ship.R;
import calvera.jushi.ship.ad.AdActivity;
import calvera.jushi.ship.adapter.CalveraAdapter;
import calvera.jushi.ship.entity.TuiJianEntity;
import calvera.jushi.ship.util.AssetUtils;
import calvera.jushi.ship.data.CollectRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CalveraPlayActivity extends AdActivity {
    /**
     * Recreated for each track; its periodic task only sends handler messages, so views are
     * updated on the main thread.
     */
    private ScheduledThreadPoolExecutor scheduler = null;
    /**
     * Null until the first startPlayback and after onDestroy; the skip cases in onViewClick use it
     * unchecked, so they rely on initViews having started playback.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Track length in milliseconds, set in onPrepared; it is also the seek bar's max, so seek bar
     * progress is in milliseconds too.
     */
    private int duration;
    private String fileName;
    /**
     * Skip distance in milliseconds: 5000 means rewind and fast-forward move 5 seconds.
     */
    private int seekStep = 5000;
    private boolean collectList = false;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.pinyin)
    TextView pinyin;
    @BindView(R.id.zhongwen)
    TextView zhongwen;
    @BindView(R.id.diangu)
    TextView diangu;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.playList)
    RecyclerView playList;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private TuiJianEntity currentEntity;

    /**
     * Launches with entity JSON and an asset file name; it never sets "isCollectList", so this
     * path always loads the asset list.
     */
    public static void start(Context context, String entityJson, String fileName) {
        Intent intent = new Intent(context, CalveraPlayActivity.class);
        intent.putExtra("entityStr", entityJson);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calvera_play_ui;
    }

    @Override
    protected void initViews() {

        fileName = getIntent().getStringExtra("fileName");
        String entityStr = getIntent().getStringExtra("entityStr");
        collectList = getIntent().getBooleanExtra("isCollectList", false);
        // startPlayback reads currentEntity's fields directly, so "entityStr" must hold valid
        // entity JSON.
        currentEntity = new Gson().fromJson(entityStr, TuiJianEntity.class);

        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // Playback starts before the list is filled, so the first track is the one from the
        // intent, not the list's first entry.
        startPlayback();
        initPlaylist();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds; formatTime gets whole seconds, e.g. 65400 ms
                // becomes 65.
                mediaPlayer.seekTo(seekBar.getProgress());
                tvTime.setText(AssetUtils.formatTime(mediaPlayer.getCurrentPosition() / 1000));
            }
        });
    }

    private void initPlaylist() {
        CalveraAdapter adapter = new CalveraAdapter();
        adapter.setOnItemClickListener((baseAdapter, v, p) -> onPlaylistItemClick(adapter, baseAdapter, v, p));
        playList.setLayoutManager(new GridLayoutManager(context, 1));
        playList.setAdapter(adapter);
        List<TuiJianEntity> list;
        if(collectList){
            list = CollectRepository.getCollectList();
        }else{
            String assetJson = AssetUtils.readAsset(fileName);
            // The TypeToken keeps the generic element type so Gson builds TuiJianEntity objects
            // rather than maps.
            list = new Gson().fromJson(assetJson, new TypeToken<List<TuiJianEntity>>() {}.getType());
        }

        adapter.setList(list);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Picking a track replaces the current entity, restarts playback with it and hides the list.
     */
    private void onPlaylistItemClick(CalveraAdapter adapter, BaseQuickAdapter baseAdapter, View v, int p) {
        currentEntity = adapter.getItem(p);
        startPlayback();
        playList.setVisibility(View.GONE);
    }

    /**
     * Runs once prepareAsync finishes; only then is getDuration valid, so the max and end label
     * are set before starting.
     */
    private void onPrepared(MediaPlayer mp) {
        duration = mediaPlayer.getDuration();
        seekBar.setMax(duration);
        tvEnd.setText(AssetUtils.formatTime(duration / 1000));
        mp.start();
    }

    /**
     * Resets the button to the play icon; the next play press goes through startPlayback and
     * rebuilds the player.
     */
    private void onPlaybackCompleted(MediaPlayer mp) {
        play.setBackgroundResource(R.mipmap.bofang);
    }

    private void pausePlayback() {
        if (mediaPlayer != null)
            mediaPlayer.pause();
        play.setBackgroundResource(R.mipmap.bofang);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                updateProgress();
            }
        }
    };

    private void updateProgress() {
        if (mediaPlayer == null)
            return;
        int curr = mediaPlayer.getCurrentPosition();
        seekBar.setProgress(curr);
        try {
            // AssetUtils.divide declares IllegalAccessException, hence the try; a failure only
            // logs and leaves the time label unchanged.
            double t = AssetUtils.divide(curr, 1000);
            t = Math.round(t);
            tvTime.setText(AssetUtils.formatTime((int) t));
            if (t >= duration) {
                handler.sendEmptyMessageDelayed(102, 1000);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text views are updated first; then any old player and scheduler are disposed of before new
     * ones are made, so two tracks never play or tick at once.
     */
    private void startPlayback() {
        topBar.setTitle(currentEntity.CalveRa);
        pinyin.setText(currentEntity.PinYin);
        zhongwen.setText(currentEntity.CalveRa);
        diangu.setText(currentEntity.DianGu);
        if (mediaPlayer != null) {// 如果音乐不为空，就将它停止掉
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        // A new executor is needed because shutdownNow leaves the old one unusable.
        scheduler = new ScheduledThreadPoolExecutor(2);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(currentEntity.AudioFile);
            // prepareAsync returns at once and start happens in onPrepared; the listeners set just
            // after it are in place in time, since MediaPlayer delivers callbacks through the main
            // looper after this method returns.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this::onPrepared);
            mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            // Ticks the progress display every 50 ms
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(101);
                }
            }, 0, 50, TimeUnit.MILLISECONDS);
        } catch (IOException e) {
            // If setDataSource fails, the play icon stays and the pause icon below is skipped.
            e.printStackTrace();
            play.setBackgroundResource(R.mipmap.bofang);
            return;
        }
        // The pause icon appears as soon as preparation is requested, before audio actually
        // starts.
        play.setBackgroundResource(R.mipmap.zanting);
    }

    @OnClick({R.id.play, R.id.kuaitui, R.id.kuaijin, R.id.ivList, R.id.contentView})
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.play:
                // When not playing, including after a pause, play calls startPlayback, which
                // builds a new player and begins the current entity from its start.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else
                    startPlayback();
                break;
            case R.id.kuaitui:
                int curr = mediaPlayer.getCurrentPosition();
                // Rewind seeks only if the result stays above zero; at 3000 ms nothing happens.
                if (curr - seekStep > 0)
                    mediaPlayer.seekTo(curr - seekStep);
                break;
            case R.id.kuaijin:
                curr = mediaPlayer.getCurrentPosition();
                // Fast-forward also needs room: at 58000 ms in a 60000 ms track, 63000 is past the
                // end, so there is no seek.
                if (curr + seekStep < mediaPlayer.getDuration())
                    mediaPlayer.seekTo(curr + seekStep);
                break;
            case R.id.ivList:
                if(playList.getVisibility() == View.GONE){
                    playList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.contentView:
                if(playList.getVisibility() == View.VISIBLE){
                    playList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler is stopped before the player is released; updateProgress checks for null,
        // so ticks already queued are harmless.
        super.onDestroy();
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
