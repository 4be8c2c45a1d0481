/*
 * Drives the media pick buttons of tabs 4 and 3. Each tap must start a GET_CONTENT picker with the
 * right type and the right choice of one or several items. A result fed back must then show a path
 * or a count in a dialog. openTab sets the fields that pick and answer use, so it comes first in
 * each test.
 */
package calvera.jushi.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PickerTest extends AppTest {
    private MainActivity activity;
    private View screen;

    /** Taps the button and checks the picker it opened: its media type and whether it takes several. */
    private Intent pick(int button, String type, boolean several) {
        click(screen.findViewById(button));
        // Takes the next started-for-result intent off the shadow's queue, so several taps are
        // checked in the order they were made; a tap that started nothing gives null and fails
        // here.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        // The extra defaults to false, so a single pick passes whether the extra is false or
        // absent.
        assertEquals(several, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        return picker;
    }

    private void answer(Intent picker, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(picker, resultCode, data);
        // idle() follows so that the result's handling has run before the caller asserts.
        idle();
    }

    private void openTab(int index) {
        activity = startMain();
        screen = tab(activity, index).getView();
    }

    @Test
    public void testTabPicksOnePictureAndShowsItsPath() {
        openTab(4);
        assertTexts(screen.findViewById(R.id.topbar), "成语故事");
        Intent picker = pick(R.id.btn_image, "image/*", false);
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
        assertEquals(List.of("content://media/images/7"), latestDialogTexts());
    }

    @Test
    public void testTabPicksSeveralPicturesVideosAndAudioAndShowsTheCount() {
        openTab(4);
        pick(R.id.btn_images, "image/*", true);
        // Two pickers stay unanswered and only the video one gets a result, so the count must come
        // from the video button.
        pick(R.id.btn_audio, "audio/*", true);
        Intent picker = pick(R.id.btn_video, "video/*", true);
        ClipData clips = ClipData.newRawUri("", Uri.parse("content://media/video/1"));
        clips.addItem(new ClipData.Item(Uri.parse("content://media/video/2")));
        clips.addItem(new ClipData.Item(Uri.parse("content://media/video/3")));
        Intent data = new Intent();
        data.setClipData(clips);
        answer(picker, Activity.RESULT_OK, data);
        assertEquals(List.of("选择了3个视频"), latestDialogTexts());
    }

    @Test
    public void aCancelledPickShowsNothing() {
        openTab(4);
        // A cancel with no data must open no dialog at all.
        answer(pick(R.id.btn_image, "image/*", false), Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void quotesTabIsTitledAndItsChooseButtonPicksAPicture() {
        openTab(3);
        assertTexts(screen.findViewById(R.id.topbar), "语录", "选择");
        click(screen.findViewById(R.id.topbar_right_btn));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", picker.intent.getType());
    }
}
