// Stand-in for DesaSDK's OnPhotoPickerListener: one or several photos picked.
package com.desasdk.callback.picker;

import com.desasdk.model.MediaInfo;

import java.util.ArrayList;

public interface OnPhotoPickerListener {
    void onSuccessful(MediaInfo mediaInfo);

    void onSuccessful(ArrayList<MediaInfo> arrMedia);
}
