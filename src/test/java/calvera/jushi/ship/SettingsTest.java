/*
 * Tests the settings tab at index 5 and what it opens: the rows that start PrivacyActivity and
 * FeedbackActivity, the recommendation switch stored through AdSettings, the feedback form, the
 * about screen and the two privacy documents.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import calvera.jushi.ship.activty.AboutActivity;
import calvera.jushi.ship.activty.FeedbackActivity;
import calvera.jushi.ship.activty.PrivacyActivity;
import calvera.jushi.ship.ad.AdSettings;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    @Test
    public void rowsOpenTheAgreementThePrivacyPolicyAndFeedback() {
        MainActivity activity = startMain();
        View screen = tab(activity, 5).getView();
        click(screen.findViewById(R.id.policy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // The int extra type picks the document. The policy row sends 1, which the last test shows
        // as the agreement, and the privacy row sends 0; the -1 default makes a missing extra
        // fail.
        assertEquals(1, next.getIntExtra("type", -1));
        click(screen.findViewById(R.id.layoutPrivacy));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        click(screen.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchFlipsTheStoredSettingItsIconAndToasts() {
        ImageView toggle = tab(startMain(), 5).getView().findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The switch must start on, which holds only while the stored setting is personalised when
        // the test begins.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        click(toggle);
        // Each tap must change the stored value, the icon and the toast together.
        assertFalse(AdSettings.isPersonalized());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        click(toggle);
        assertTrue(AdSettings.isPersonalized());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        // a new start reads the stored setting
        AdSettings.setPersonalized(false);
        // The value was set straight in AdSettings with no tap, so the close icon proves the new
        // tab reads the store when it is built.
        toggle = tab(startMain(), 5).getView().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackSubmitsTextAndRefusesAnEmptyBox() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.etContent);
        // The first submit has an empty box and must keep the screen open; the second, with text,
        // must clear the box and finish, so the order of the two submits matters.
        click(activity.findViewById(R.id.btnSubmit));
        assertEquals(List.of("建议反馈不能为空"), latestDialogTexts());
        assertFalse(activity.isFinishing());
        content.setText("希望增加更多成语");
        click(activity.findViewById(R.id.btnSubmit));
        assertEquals(List.of("提交成功"), latestDialogTexts());
        assertEquals("", content.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndItsBackControlCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTexts(activity.findViewById(R.id.topbar), "关于我们");
        assertEquals("V1.1", ((TextView) activity.findViewById(R.id.version)).getText());
        // On this screen topbar_right_btn closes, while on the quotes tab the same id opens the
        // picker.
        click(activity.findViewById(R.id.topbar_right_btn));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyScreenShowsTheDocumentOfItsType() {
        MainActivity main = startMain();
        String[] shown = new String[2];
        for (int type = 0; type < 2; type++) {
            PrivacyActivity.start(main, type);
            // The screen is built from the intent start() launched from main, so whatever extras
            // start() set reach it.
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            shown[type] = ((TextView) activity.findViewById(R.id.content)).getText().toString();
        }
        assertTrue(shown[0].startsWith("隐私政策"));
        assertTrue(shown[1].startsWith("用户协议"));
        // Type 0 must give the privacy policy and type 1 the agreement, and the two texts must
        // differ.
        assertNotEquals(shown[0], shown[1]);
    }
}
