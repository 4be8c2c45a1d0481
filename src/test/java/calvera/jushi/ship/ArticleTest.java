/*
 * Serves a page from the temporary folder with MediaServer and opens ArticleDetailActivity on it
 * through an ArticleModel extra. It then checks the HTML that ends up in the WebView. The second
 * test checks that an unreachable URL ends in the retry dialog.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import calvera.jushi.ship.activty.ArticleDetailActivity;
import calvera.jushi.ship.entity.ArticleModel;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import mediaserver.MediaServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ArticleTest extends AppTest {

    private static WebView open(String url) {
        ArticleModel model = new ArticleModel();
        model.url = url;
        // The extra must use the key "model", the one the activity reads the ArticleModel from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get().findViewById(R.id.webView);
    }

    @Test
    public void showsOnlyTheArticlesContentWithoutLinksOrReplies() throws Exception {
        File root = temp.getRoot();
        // Content sits inside single-content between a nav block and a reply-read block, with a
        // link, so the test can see what is kept.
        Files.writeString(new File(root, "a.html").toPath(), "<html><body><div class=\"nav\">导航</div>"
                + "<div class=\"single-content\"><p>守株待兔的故事</p><a href=\"/b.html\">下一篇</a>"
                + "<div class=\"reply-read\">回复可见</div></div></body></html>");
        // The port actually bound is read back from the server's address when the URL is built.
        HttpServer server = MediaServer.start(root, 0);
        try {
            WebView webView = open("http://127.0.0.1:" + server.getAddress().getPort() + "/a.html");
            // The page is fetched off the main thread, so the test waits until data has been
            // loaded into the WebView.
            waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
            // Only the single-content children remain: the nav and reply-read blocks are gone and
            // the link has lost its href.
            assertEquals("<p>守株待兔的故事</p><a>下一篇</a>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        } finally {
            // Stopped in finally so the server is shut down even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aFailedFetchAsksToRetry() throws Exception {
        // No server runs for this URL, so the fetch fails; waitFor polls until the latest dialog
        // shows exactly the retry text.
        open("http://127.0.0.1:9/a.html");
        waitFor(() -> latestDialogTexts().equals(List.of("加载失败，请重试！")));
    }
}
