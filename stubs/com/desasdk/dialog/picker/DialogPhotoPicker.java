// Stand-in for DesaSDK's photo picker: lists the device's photos (Pictures and DCIM) to pick one.
package com.desasdk.dialog.picker;

import android.os.Environment;

import com.desasdk.callback.picker.OnPhotoPickerListener;
import com.desasdk.dialog.DialogFileList;
import com.desasdk.model.MediaInfo;

import java.io.File;

public class DialogPhotoPicker extends DialogFileList {
    private final OnPhotoPickerListener listener;

    public DialogPhotoPicker(OnPhotoPickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected String getTitle() {
        return "Choose a photo";
    }

    @Override
    protected String getEmptyText() {
        return "No photos found";
    }

    @Override
    protected File[] getFolders() {
        return new File[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)};
    }

    @Override
    protected void onFileClick(File file) {
        listener.onSuccessful(new MediaInfo(file));
        dismiss();
    }
}
