// Stand-in for DesaSDK's file list dialogs: a titled, scrolling list of photo file names, newest first.
package com.desasdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.desasdk.view.ViewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public abstract class DialogFileList extends BaseDialog {
    protected abstract String getTitle();

    protected abstract String getEmptyText();

    protected abstract File[] getFolders();

    protected abstract void onFileClick(File file);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ArrayList<File> files = new ArrayList<>();
        for (File folder : getFolders())
            collectPhotos(folder, files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = ViewBuilder.column(context);
        root.addView(ViewBuilder.text(context, getTitle(), 20));
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (File file : files) {
            TextView row = ViewBuilder.text(context, file.getName(), 16);
            row.setMinHeight(ViewBuilder.dp(context, 48));
            row.setOnClickListener(v -> onFileClick(file));
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (files.isEmpty())
            rows.addView(ViewBuilder.text(context, getEmptyText(), 16));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(rows);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ViewBuilder.row(context, ViewBuilder.button(context, "Close", v -> dismiss())));
        return root;
    }

    protected static void collectPhotos(File folder, ArrayList<File> out) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null)
            return;
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.US);
            if (name.startsWith("."))
                continue;
            if (child.isDirectory())
                collectPhotos(child, out);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))
                out.add(child);
        }
    }
}
