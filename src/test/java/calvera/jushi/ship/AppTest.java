/*
 * The Robolectric base for the app's tests. The main looper does not run posted work by itself, so
 * every helper that triggers UI work ends with idle. tab relies on MainActivity hiding all other
 * fragments to find the shown one. texts walks the view tree depth-first and is how the tests read
 * a screen.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the app's tests share: MainActivity started as the launcher starts it, tabs tapped, the main
 * looper run, and the texts a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Files that a test serves; removed after each test. */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected static MainActivity startMain() {
        // setup drives the activity through create, start and resume, as a launch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps tab index of the tab bar and returns the fragment it shows. */
    protected static Fragment tab(MainActivity activity, int index) {
        ((RadioGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        idle();
        // The first fragment that is not hidden is taken as the current tab.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        throw new AssertionError("no fragment shown");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for work that comes back from another thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds, each running the looper. The final assert
        // makes a timeout fail the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void clickRow(RecyclerView list, int position) {
        // Measuring and laying the list out at 1080×1920 makes it create view holders. Without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The texts of the shown views under view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // QMUIQQFaceView is not a TextView, so its text is read separately.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        // Null and empty texts are left out, so a blank label adds nothing.
        if (text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static List<String> latestDialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog the result is empty; otherwise the texts under the dialog's decor view.
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    protected static void assertTexts(View view, String... expected) {
        // Compares the whole list, so order, count and any extra text all count.
        assertEquals(List.of(expected), texts(view));
    }
}
