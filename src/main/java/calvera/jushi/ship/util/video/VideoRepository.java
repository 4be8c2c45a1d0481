/*
 * One shared instance lists a folder by fetching the folder's URL with a trailing slash. Each
 * non-empty line becomes a VideoEntity in that folder, and the list is passed to the callback.
 * getUrl builds every address by appending the encoded path to the media_server string, adding no
 * separator, so that string must end where a path can follow.
 */
package calvera.jushi.ship.util.video;

import android.net.Uri;

import calvera.jushi.ship.App;
import calvera.jushi.ship.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos of the media server, whose address is the string resource media_server. A folder's
 * listing is its file names, one per line.
 */
public class VideoRepository {
    private static final VideoRepository INSTANCE = new VideoRepository();

    public interface Callback {
        void onResult(List<VideoEntity> videos);
    }

    public static VideoRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Lists the files under path on a background thread, which then calls back with them, or with
     * null when the fetch fails.
     */
    public void fetchVideos(String path, Callback callback) {
        // A new thread per call, and the callback runs on that background thread, so UI work in it
        // has to be moved to the main thread.
        new Thread(() -> {
            List<VideoEntity> videos = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new URL(getUrl(path + "/")).openStream(), StandardCharsets.UTF_8))) {
                String name;
                while ((name = reader.readLine()) != null) {
                    // Only empty lines are dropped; other lines are kept verbatim as file names.
                    if (!name.isEmpty()) {
                        videos.add(new VideoEntity(path, name));
                    }
                }
            } catch (IOException e) {
                // A failure, even after some lines were read, discards them all, so null means
                // failure while an empty list means an empty folder.
                videos = null;
            }
            callback.onResult(videos);
        }).start();
    }

    public String getUrl(String fileName) {
        // The "/" allowance keeps path separators while everything else is percent-encoded, so "a
        // b/c" becomes "a%20b/c".
        return App.getContext().getString(R.string.media_server) + Uri.encode(fileName, "/");
    }
}
