// Stand-in for DesaSDK's photo picker: lists the device's photos (Pictures and DCIM) to pick one.
package com.desasdk.dialog.picker;

import android.os.Bundle;
import android.os.Environment;

import com.desasdk.callback.picker.OnPhotoPickerListener;
import com.desasdk.dialog.DialogFileList;
import com.desasdk.model.MediaInfo;

import java.io.File;

public class DialogPhotoPicker extends DialogFileList {
    private OnPhotoPickerListener listener;

    public DialogPhotoPicker() {
    }

    public DialogPhotoPicker(OnPhotoPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null)
            dismissAllowingStateLoss();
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
        if (listener != null)
            listener.onSuccessful(new MediaInfo(file));
        dismiss();
    }
}
