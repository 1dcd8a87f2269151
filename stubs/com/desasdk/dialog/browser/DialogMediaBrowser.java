// Stand-in for DesaSDK's media browser: shows one photo with its name and size.
package com.desasdk.dialog.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.desasdk.dialog.BaseDialog;
import com.desasdk.util.BitmapUtils;
import com.desasdk.util.FileSizeUtils;
import com.desasdk.util.ScreenUtils;
import com.desasdk.view.ViewBuilder;

import java.io.File;

public class DialogMediaBrowser extends BaseDialog {
    private final File file;

    public DialogMediaBrowser(File file) {
        this.file = file;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = ViewBuilder.column(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(decode(file.getPath(), ScreenUtils.getScreenWidth(context)));
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ViewBuilder.text(context, file.getName(), 16));
        root.addView(ViewBuilder.text(context, FileSizeUtils.getFileSizeString(file), 14));
        root.addView(ViewBuilder.row(context, ViewBuilder.button(context, "Close", v -> dismiss())));
        return root;
    }

    // Subsampled (inSampleSize) to about screen width and turned upright by BitmapUtils.
    private static Bitmap decode(String path, int maxWidth) {
        try {
            return BitmapUtils.createBitmapRightOrientation(path, maxWidth);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
