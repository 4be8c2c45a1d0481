/*
 * Follows an idiom from the home grid into the play screen. The tapped row starts
 * CalveraPlayActivity with its entry as JSON. The screen must then show that entry, pause and
 * resume, seek by the bar and by the skip buttons, and switch entries from its list.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calvera.jushi.ship.activty.CalveraPlayActivity;
import calvera.jushi.ship.entity.TuiJianEntity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class PlayTest extends AppTest {

    @Test
    public void homeGridShows36IdiomsAndOpensTheTappedOne() {
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(36, list.getAdapter().getItemCount());
        clickRow(list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalveraPlayActivity.class.getName(), next.getComponent().getClassName());
        // The entry travels as Gson JSON in entityStr; only its CalveRa field is compared, and row
        // 1 must hold 亡羊补牢.
        assertEquals("亡羊补牢", new Gson().fromJson(next.getStringExtra("entityStr"), TuiJianEntity.class).CalveRa);
        assertEquals("推荐.json", next.getStringExtra("fileName"));
    }

    @Test
    public void playScreenPlaysPausesSeeksAndSwitchesIdiom() throws Exception {
        // The host's part: the media player of this machine knows the clips as 60 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = startMain();
        clickRow(main.findViewById(R.id.list), 0);
        // Building the play screen from the intent the row tap started gives it the same extras a
        // real start would.
        CalveraPlayActivity activity = Robolectric.buildActivity(CalveraPlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertTexts(activity.findViewById(R.id.contentView), "shǒu zhū dài tù", "守株待兔",
                "宋国农夫见兔子撞树而死，便放下农具守在树旁，再也没等到兔子，田也荒了。");
        // The 60 000 ms from the media info above gives 01:00 as minutes and seconds.
        assertEquals("01:00", ((TextView) activity.findViewById(R.id.tvEnd)).getText());
        ImageView play = activity.findViewById(R.id.play);
        assertEquals(R.mipmap.zanting, shadowOf(play.getBackground()).getCreatedFromResId());

        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        seekBar.setProgress(20000);
        // setProgress never calls onStopTrackingTouch, so the test calls it as the end of a drag
        // would, with the bar at 20 000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        click(activity.findViewById(R.id.kuaijin));
        // Progress is in ms, so 25 000 / 1000 = 25, which means kuaijin must move 5 s on; waitFor
        // lets the bar change after the tap rather than at once.
        waitFor(() -> seekBar.getProgress() / 1000 == 25);
        assertEquals("00:25", ((TextView) activity.findViewById(R.id.tvTime)).getText());
        click(activity.findViewById(R.id.kuaitui));
        waitFor(() -> seekBar.getProgress() / 1000 == 20);

        click(play);
        assertEquals(R.mipmap.bofang, shadowOf(play.getBackground()).getCreatedFromResId());
        click(play);
        assertEquals(R.mipmap.zanting, shadowOf(play.getBackground()).getCreatedFromResId());

        RecyclerView playList = activity.findViewById(R.id.playList);
        click(activity.findViewById(R.id.ivList));
        assertEquals(View.VISIBLE, playList.getVisibility());
        // Tapping row 2 must both hide the list and load that row's entry.
        clickRow(playList, 2);
        assertEquals(View.GONE, playList.getVisibility());
        assertEquals("画蛇添足", ((TextView) activity.findViewById(R.id.zhongwen)).getText());
        click(activity.findViewById(R.id.ivList));
        click(activity.findViewById(R.id.contentView));
        assertEquals(View.GONE, playList.getVisibility());
    }
}
