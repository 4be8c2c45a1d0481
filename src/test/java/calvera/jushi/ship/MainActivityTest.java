/*
 * Checks the main screen's tab bar: it must have exactly six radio buttons, titled in order, and
 * each must show the fragment class that belongs at its position when tab() opens it.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import calvera.jushi.ship.fragment.HomeFrament;
import calvera.jushi.ship.fragment.SettingFragment;
import calvera.jushi.ship.fragment.Tab2Frament;
import calvera.jushi.ship.fragment.Tab3Fragment;
import calvera.jushi.ship.fragment.Tab4Fragment;
import calvera.jushi.ship.fragment.TestFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void eachOfTheSixTabsShowsItsFragment() {
        MainActivity activity = startMain();
        RadioGroup tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"首页", "视频", "词典", "语录", "测试", "我的"};
        Class<?>[] fragments = {HomeFrament.class, Tab2Frament.class, Tab3Fragment.class, Tab4Fragment.class,
                TestFragment.class, SettingFragment.class};
        // Checking the count first makes a short bar fail here, rather than with a null child
        // inside the loop.
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], ((RadioButton) tabs.getChildAt(i)).getText());
            // The classes must match exactly, so a subclass of the expected fragment fails.
            assertEquals(fragments[i], tab(activity, i).getClass());
        }
    }
}
