// Stand-in for DesaSDK's ThemeHelper: paints text, sliders, icons and button strokes in the app's main colour.
package com.desasdk.helper;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.desasdk.controller.AppController;

public class ThemeHelper {
    public static void setTextViewColor(Activity activity, TextView textView) {
        textView.setTextColor(AppController.getAppMainColor(activity));
    }

    public static void setSeekBar(Activity activity, SeekBar seekBar) {
        ColorStateList tint = ColorStateList.valueOf(AppController.getAppMainColor(activity));
        seekBar.setProgressTintList(tint);
        seekBar.setThumbTintList(tint);
    }

    public static void setImageViewColor(Activity activity, ImageView imageView) {
        ColorHelper.setTintColor(activity, imageView);
    }

    public static void setButtonStroke(Activity activity, Button button) {
        int color = AppController.getAppMainColor(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        background.setStroke(2, color);
        button.setBackground(background);
        button.setTextColor(color);
    }
}
