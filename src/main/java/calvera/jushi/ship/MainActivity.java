/*
 * Builds the tab bar at runtime and swaps fragments in one container. Each tap hides every
 * fragment the manager holds. It then shows the fragment tagged with that tab's title, or creates
 * it through the fragment factory on first use, so a tab's state survives switching. The
 * transaction is committed synchronously.
 */
package calvera.jushi.ship;

import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import calvera.jushi.ship.base.BaseActivity;
import calvera.jushi.ship.fragment.HomeFrament;
import calvera.jushi.ship.fragment.SettingFragment;
import calvera.jushi.ship.fragment.Tab2Frament;
import calvera.jushi.ship.fragment.Tab3Fragment;
import calvera.jushi.ship.fragment.Tab4Fragment;
import calvera.jushi.ship.fragment.TestFragment;

/**
 * The launcher: a tab bar over the six tabs' fragments. A fragment is added on its first tap and
 * kept, hidden, while another tab shows.
 */
public class MainActivity extends BaseActivity {
    /**
     * TITLES and FRAGMENTS are read by the same index, and a title doubles as its fragment's tag,
     * so both arrays must keep the same length and order and the titles must stay distinct.
     */
    private static final String[] TITLES = {"首页", "视频", "词典", "语录", "测试", "我的"};
    private static final Class<?>[] FRAGMENTS = {HomeFrament.class, Tab2Frament.class, Tab3Fragment.class,
            Tab4Fragment.class, TestFragment.class, SettingFragment.class};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        RadioGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            RadioButton tab = new RadioButton(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // A null button drawable removes the radio circle, leaving only the text over the tab
            // background.
            tab.setButtonDrawable(null);
            tab.setBackgroundResource(R.drawable.tab_background);
            tab.setOnClickListener(v -> showTab(index));
            // Width 0 with weight 1 splits the bar into equal parts, one for each title.
            tabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        }
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
        showTab(0);
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment fragment = manager.findFragmentByTag(TITLES[index]);
        if (fragment == null) {
            // The default fragment factory builds the class from its name, so every class in
            // FRAGMENTS needs a public no-argument constructor.
            fragment = manager.getFragmentFactory().instantiate(getClassLoader(), FRAGMENTS[index].getName());
            transaction.add(R.id.container, fragment, TITLES[index]);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once, so the next tap's findFragmentByTag already sees
        // this fragment and never adds a second one.
        transaction.commitNow();
    }
}
