// Stand-in for DesaSDK's save dialog: asks for a file name in the saved folder.
package com.desasdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.desasdk.callback.OnFileActionListener;
import com.desasdk.controller.FileController;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.view.ViewBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DialogConfirmSaveFile extends BaseDialog {
    private final String extension;
    private final OnFileActionListener listener;

    public DialogConfirmSaveFile(String extension, OnFileActionListener listener) {
        this.extension = extension;
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        String saved = FileController.getSavedLocation(context);
        String folder = saved != null ? saved : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        LinearLayout root = ViewBuilder.column(context);
        root.addView(ViewBuilder.text(context, "Save photo", 20));
        root.addView(ViewBuilder.text(context, folder, 14));
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("File name");
        editText.setText("photo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
        root.addView(editText);
        root.addView(ViewBuilder.row(context,
                ViewBuilder.button(context, "Cancel", v -> dismiss()),
                ViewBuilder.button(context, "OK", v -> {
                    String name = editText.getText().toString().trim();
                    if (name.isEmpty()) {
                        PopupViewHelper.showMessage(requireActivity(), "Please enter a file name");
                        return;
                    }
                    dismiss();
                    listener.onAction(new File(folder, name + "." + extension));
                })));
        return root;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
