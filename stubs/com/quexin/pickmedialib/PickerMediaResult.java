package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the picker library, which is not served here: the picked media, none when the pick
 * was cancelled.
 */
public class PickerMediaResult {
    private final int requestCode;
    private final List<MediaModel> resultData;

    PickerMediaResult(int requestCode, List<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
