/*
 * Shows one article in a web view. The page at the url of the ArticleModel in the intent's "model"
 * extra is downloaded on a background thread with Jsoup. It is then trimmed: image inline styles
 * become full-width sizing, link targets are removed and "reply-read" blocks are dropped. Only the
 * HTML of the "single-content" elements is kept. Success and failure both come back to the UI
 * thread through topBar.post, which also ends the loading indicator.
 */
package calvera.jushi.ship.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import calvera.jushi.ship.R;
import calvera.jushi.ship.ad.AdActivity;
import calvera.jushi.ship.entity.ArticleModel;
import calvera.jushi.ship.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.this.finish();
            }
        });

        // The launching intent must carry an ArticleModel under "model", since its url is read
        // below without a check.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }

    private void loadArticle(final String url) {
        showLoading("加载中...");
        // Network I/O runs on a plain thread because Android forbids it on the main thread; views
        // are touched only inside the posted runnables.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();
                    // These elements are selected before the edits below, but they are nodes of
                    // the same doc, so elements.html() still sees the changed images and links.
                    Elements elements = doc.getElementsByClass("single-content");
                    Elements imgs = doc.getElementsByTag("img");
                    for(Element it: imgs){
                        it.removeAttr("style");
                        it.attr("width", "100%")
                                .attr("height", "auto");
                    }
                    Elements a = doc.getElementsByTag("a");
                    for(Element it: a){
                        it.removeAttr("href");
                    }
                    Elements extra = doc.getElementsByClass("reply-read");
                    if(extra != null){
                        extra.remove();
                    }
                    // If no element has the class, s is an empty string and the web view shows a
                    // blank page.
                    final String s = elements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // The failure path also clears the loading indicator before showing the retry
                    // tip.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
