package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picker library, which is not served here: hands the pick on to the system's
 * content picker, for several items when max is over 1, and keeps at most max of those returned.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private PickerMediaParameter parameter = new PickerMediaParameter();

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        parameter = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> media = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && media.size() < parameter.max; i++) {
                    media.add(new MediaModel(clipData.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                media.add(new MediaModel(intent.getData().toString()));
            }
        }
        return new PickerMediaResult(parameter.requestCode, media);
    }
}
