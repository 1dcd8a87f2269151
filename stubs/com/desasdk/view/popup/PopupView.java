// Stand-in for DesaSDK's PopupView: a busy popup that turns into a message or a question.
package com.desasdk.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.desasdk.util.ScreenUtils;
import com.desasdk.view.ViewBuilder;

public class PopupView {
    private final Activity activity;
    private final Dialog dialog;
    private final LinearLayout root;

    public PopupView(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = ViewBuilder.column(dialog.getContext());
        dialog.setContentView(root);
    }

    public void show() {
        Context context = dialog.getContext();
        root.removeAllViews();
        LinearLayout busy = ViewBuilder.row(context, new ProgressBar(context), ViewBuilder.text(context, "Please wait...", 16));
        busy.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(busy);
        open();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    public void setDone(String message) {
        setContent(message, ViewBuilder.button(dialog.getContext(), "OK", v -> dismiss()));
    }

    public void setDone(String message, String cancel, String ok, View.OnClickListener onOk) {
        Context context = dialog.getContext();
        setContent(message, ViewBuilder.button(context, cancel, v -> dismiss()), ViewBuilder.button(context, ok, onOk));
    }

    private void setContent(String message, View... buttons) {
        Context context = dialog.getContext();
        root.removeAllViews();
        root.addView(ViewBuilder.text(context, message, 16));
        root.addView(ViewBuilder.row(context, buttons));
        dialog.setCancelable(true);
        open();
    }

    private void open() {
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
            int width = (int) (ScreenUtils.getScreenWidth(activity) * 0.85f);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
