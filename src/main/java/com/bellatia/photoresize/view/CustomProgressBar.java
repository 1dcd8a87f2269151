/*
 * Draws a bar whose filled share is a percentage. A LinearLayout splits the full width between a
 * fill view and an empty view by weight, and setValue keeps those weights summing to 100. Two
 * TextViews are added after the bar so they sit over it at its two ends. setProgressColor
 * recolours only the fill, leaving the cream background behind the empty part.
 */
package com.bellatia.photoresize.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatia.photoresize.R;
import com.desasdk.controller.AppController;
import com.desasdk.util.ColorUtils;

/**
 * A bar filled to a share of its width, with one text at each end over the fill.
 */
public class CustomProgressBar extends FrameLayout {

    private final View viewFill, viewEmpty;
    private final TextView tvLeft, tvRight;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ColorUtils.getColor(context, R.color.cream));
        LinearLayout layoutBar = new LinearLayout(context);
        viewFill = new View(context);
        viewEmpty = new View(context);
        // Zero widths let the weights alone split the width; at 0 and 100 the bar starts empty
        // until setValue runs.
        layoutBar.addView(viewFill, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0));
        layoutBar.addView(viewEmpty, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 100));
        addView(layoutBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The fill is light enough for the texts over it to stay readable.
        viewFill.setAlpha(0.4f);
        setProgressColor(AppController.getAppMainColor(context));
        // Child order is fixed: index 0 is the bar, 1 the left text and 2 the right text, and code
        // that reads the texts by index relies on it.
        tvLeft = addText(context, Gravity.START | Gravity.CENTER_VERTICAL);
        tvRight = addText(context, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView addText(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setTextColor(ColorUtils.getColor(context, R.color.text));
        tv.setPadding(16, 0, 16, 0);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    /**
     * Fills value percent of the bar, 0..100.
     */
    public void setValue(int value) {
        // Clamping keeps both weights non-negative: 130 becomes 100, giving fill 100 and empty 0,
        // and -5 becomes 0.
        value = Math.max(0, Math.min(100, value));
        ((LinearLayout.LayoutParams) viewFill.getLayoutParams()).weight = value;
        ((LinearLayout.LayoutParams) viewEmpty.getLayoutParams()).weight = 100 - value;
        // New weights on existing params take effect only after another layout pass, which this
        // requests.
        viewFill.requestLayout();
    }

    public void setTextLeft(String text) {
        tvLeft.setText(text);
    }

    public void setTextRight(String text) {
        tvRight.setText(text);
    }

    public void setProgressColor(int color) {
        viewFill.setBackgroundColor(color);
    }
}
