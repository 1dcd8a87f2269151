// Stand-in for DesaSDK's ActionSheetInput: a bottom panel asking for one line of text.
package com.desasdk.view.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.desasdk.helper.PopupViewHelper;
import com.desasdk.view.ViewBuilder;
import com.desasdk.view.actionsheet.callback.OnInputActionListener;

public class ActionSheetInput {
    private final Activity activity;
    private final Dialog dialog;
    private final TextView tvTitle;
    private final EditText editText;
    private boolean checkNull, selectAll;
    private OnInputActionListener listener;

    public ActionSheetInput(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = dialog.getContext();
        LinearLayout root = ViewBuilder.column(context);
        tvTitle = ViewBuilder.text(context, "", 18);
        editText = new EditText(context);
        editText.setSingleLine(true);
        root.addView(tvTitle);
        root.addView(editText);
        root.addView(ViewBuilder.row(context,
                ViewBuilder.button(context, "Cancel", v -> {
                    dialog.dismiss();
                    if (listener != null)
                        listener.onCancel();
                }),
                ViewBuilder.button(context, "OK", v -> onOk())));
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null)
                listener.onCancel();
        });
    }

    private void onOk() {
        String text = editText.getText().toString();
        if (checkNull && text.trim().isEmpty()) {
            PopupViewHelper.showMessage(activity, "Please enter a value");
            return;
        }
        dialog.dismiss();
        if (listener != null)
            listener.onOk(text);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setDefaultText(String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    public void setInputTypeNumber() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setCheckNull(boolean checkNull) {
        this.checkNull = checkNull;
    }

    public void setSelectAllOnFocus() {
        editText.setSelectAllOnFocus(true);
        selectAll = true;
    }

    public void setOnInputActionListener(OnInputActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (activity.isFinishing())
            return;
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        editText.requestFocus();
        if (selectAll)
            editText.selectAll();
    }
}
