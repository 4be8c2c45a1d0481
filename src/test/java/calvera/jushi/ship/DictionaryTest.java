/*
 * Drives the dictionary tab, index 2 of MainActivity. Text is typed into et_content and Enter is
 * pressed, then the rows of rv and the searchModel rows stored by LitePal are checked. The last
 * test starts IdiomDetailsActivity directly. Expected rows come from the bundled idiom.json, so
 * changing that asset changes these results.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import calvera.jushi.ship.activty.IdiomDetailsActivity;
import calvera.jushi.ship.data.CollectRepository;
import calvera.jushi.ship.entity.searchModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DictionaryTest extends AppTest {
    /**
     * Root view of the dictionary fragment, set by openDictionary; every helper looks up its views
     * under it.
     */
    private View screen;

    private void openDictionary() {
        Fragment fragment = tab(startMain(), 2);
        screen = fragment.getView();
    }

    private void search(String text) {
        EditText input = screen.findViewById(R.id.et_content);
        input.setText(text);
        // Sends a full Enter press, key down then key up, as a keyboard would, and idle then runs
        // the resulting work.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private List<String> rows() {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The same measure and layout as clickRow, so rows are bound before texts reads them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return texts(rv);
    }

    private static List<String> history() {
        List<String> queries = new ArrayList<>();
        for (searchModel model : LitePal.findAll(searchModel.class)) {
            queries.add(model.searchstr);
        }
        return queries;
    }

    @Test
    public void enterListsTheMatchingIdiomsAndStoresTheQueryOnce() {
        openDictionary();
        search("一");
        // Searching the same text twice checks that a repeated query is stored only once, while
        // the results still list every match.
        search("一");
        assertEquals(List.of("一鼓作气", "一箭双雕", "一心一意"), rows());
        assertEquals(List.of("一"), history());
    }

    @Test
    public void enterOnAnEmptyBoxOnlyToasts() {
        openDictionary();
        search("");
        assertEquals("请输入词语", ShadowToast.getTextOfLatestToast());
        // An empty box gives only a toast: no rows and nothing added to the history.
        assertEquals(List.of(), rows());
        assertEquals(List.of(), history());
    }

    @Test
    public void aWordWithNoMatchShowsTheEmptyView() {
        openDictionary();
        search("龙");
        // The empty view's text is the only text in the list when nothing matches.
        assertEquals(List.of("没有找到相关成语"), rows());
    }

    @Test
    public void tappingAResultShowsItsDetails() {
        openDictionary();
        search("意");
        clickRow(screen.findViewById(R.id.rv), 0);
        // Tapping a result hides the list, and the search area then shows the idiom with pinyin,
        // meaning and provenance labels.
        assertEquals(View.GONE, screen.findViewById(R.id.rv).getVisibility());
        assertTexts(screen.findViewById(R.id.search), "一心一意", "拼音", "yī xīn yī yì", "释义",
                "心思专一，没有别的念头。", "出处", "无");
    }

    @Test
    public void historyListsDeletesAndSearchesStoredQueries() {
        openDictionary();
        click(screen.findViewById(R.id.history));
        // Before any search, history shows its empty text.
        assertEquals(List.of("没有任何历史记录"), rows());
        search("马");
        search("一");
        click(screen.findViewById(R.id.history));
        // History rows keep the order in which the queries were stored.
        assertEquals(List.of("马", "一"), rows());
        // Position 1 is "一"; its delete control removes that query from both the database and the
        // shown list.
        click(((RecyclerView) screen.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.qibdel));
        assertEquals(List.of("马"), history());
        assertEquals(List.of("马"), rows());
        // Tapping a history row puts its query back into the box and runs the search again.
        clickRow(screen.findViewById(R.id.rv), 0);
        assertEquals("马", ((EditText) screen.findViewById(R.id.et_content)).getText().toString());
        assertEquals(List.of("塞翁失马", "马到成功", "走马观花"), rows());
    }

    @Test
    public void detailScreenShowsThePronunciationAndClosesWithoutAnIdiom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdiomDetailsActivity.class)
                .putExtra("IdiomModel", CollectRepository.searchIdioms("守株").get(0));
        IdiomDetailsActivity activity = Robolectric.buildActivity(IdiomDetailsActivity.class, intent).setup().get();
        assertTexts(activity.findViewById(R.id.tv_pronounce), "shǒu zhū dài tù");
        // Built with no IdiomModel extra, the activity finishes itself.
        assertTrue(Robolectric.buildActivity(IdiomDetailsActivity.class).setup().get().isFinishing());
    }
}
