// Stand-in for DesaSDK's layouts: builds the plain framework views its dialogs and popups use.
package com.desasdk.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewBuilder {
    public static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    public static TextView text(Context context, String text, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sizeSp);
        int padding = dp(context, 8);
        tv.setPadding(0, padding, 0, padding);
        return tv;
    }

    public static Button button(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static LinearLayout row(Context context, View... views) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        for (View view : views)
            row.addView(view);
        return row;
    }
}
