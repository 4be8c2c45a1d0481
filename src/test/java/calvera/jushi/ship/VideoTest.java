/*
 * Tests the video tab against a local HTTP server on port 8090. The tab must list the served
 * folder's files by their leading number, and a tap must start SimplePlayer with the tapped title
 * and encoded URL. It must also survive a missing server and a destroy while a request is open.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import calvera.jushi.ship.activty.SimplePlayer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import mediaserver.MediaServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class VideoTest extends AppTest {

    @Test
    public void videoTabListsTheServersVideosByNumberAndPlaysTheTappedOne() throws Exception {
        File folder = new File(temp.getRoot(), "video/成语故事");
        folder.mkdirs();
        // MediaServer sorts names as strings, giving 1, 10, 2, so the expected order 1, 2, 10
        // proves the tab sorts by the number before the dot.
        for (String name : new String[] {"10.画蛇添足.mp4", "2.亡羊补牢.mp4", "1.守株待兔.mp4"}) {
            new File(folder, name).createNewFile();
        }
        // The root is two levels above the folder, so request paths begin with /video/ and the
        // folder name.
        HttpServer server = MediaServer.start(folder.getParentFile().getParentFile(), 8090);
        try {
            MainActivity activity = startMain();
            tab(activity, 1);
            RecyclerView list = activity.findViewById(R.id.ll).findViewById(R.id.list);
            waitFor(() -> list.getAdapter().getItemCount() == 3);
            // Laying the list out at a screen size makes its rows exist as views before their
            // texts are read.
            list.layout(0, 0, 1080, 1920);
            assertTexts(list, "守株待兔", "亡羊补牢", "画蛇添足");
            clickRow(list, 2);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SimplePlayer.class.getName(), next.getComponent().getClassName());
            assertEquals("画蛇添足", next.getStringExtra("title"));
            // Each path segment is UTF-8 percent-encoded, with the slashes and dots kept.
            assertEquals("http://127.0.0.1:8090/video/%E6%88%90%E8%AF%AD%E6%95%85%E4%BA%8B/"
                    + "10.%E7%94%BB%E8%9B%87%E6%B7%BB%E8%B6%B3.mp4", next.getStringExtra("url"));
        } finally {
            // Stopping in finally frees port 8090 for the other tests even when an assertion
            // fails.
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerLeavesTheListEmpty() throws Exception {
        MainActivity activity = startMain();
        tab(activity, 1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.ll).findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheListArrivesDoesNotCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Crashes on other threads are collected here so that the test can require that there were
        // none.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // A bare socket accepts the connection but never answers, so the request is still open at
        // destroy and fails only once the socket is closed.
        try (ServerSocket server = new ServerSocket(8090)) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            tab(controller.get(), 1);
            Socket request = server.accept();
            controller.destroy();
            request.close();
            server.close();
            // The sleep gives the failed request time to reach its callbacks before the handler is
            // reset.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void playerPlaysTheGivenUrlUnderItsTitle() {
        MainActivity main = startMain();
        SimplePlayer.play(main, "守株待兔", "http://127.0.0.1:8090/video/1.mp4");
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        assertTexts(player.findViewById(R.id.topbar), "守株待兔");
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals("http://127.0.0.1:8090/video/1.mp4", shadowOf(videoView).getVideoURIString());
        assertFalse(player.isFinishing());
    }
}
