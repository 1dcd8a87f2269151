/*
 * Each test opens a photo of a given pixel size and changes one control of the resize panel. It
 * then reads back the width and height labels and the after bar through the inherited helpers.
 * assertSize checks the two labels and the bar together, so a mismatch between them fails the
 * test. assertInvalid expects the invalid-value dialog and closes it before the next input is
 * tried.
 */
package com.bellatia.photoresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.ExifInterface;
import android.widget.ImageView;

import org.junit.Test;

/**
 * The resize panel's arithmetic: slider %, width and height input with and without keep-ratio,
 * the bounds of 1 and twice the original width, and text that is not a number.
 */
public class ResizeRulesTest extends AppTestBase {

    /**
     * Both labels must read "<n> px", and the after bar's text, read with true, must be
     * "width/height".
     */
    private void assertSize(String width, String height) {
        assertEquals(width + " px", text(R.id.tv_width_value));
        assertEquals(height + " px", text(R.id.tv_height_value));
        assertEquals(width + "/" + height, bar(R.id.pb_after, true));
    }

    private void assertInvalid() {
        assertTrue(shows(latestDialog(), activity.getString(R.string.invalid_value)));
        // Closed here so the error dialog is not left open over the next input.
        latestDialog().dismiss();
    }

    @Test
    public void sliderKeepsTheOriginalRatioAndTruncates() throws Exception {
        openPhoto(333, 250, ExifInterface.ORIENTATION_NORMAL);
        slide(R.id.seek_bar_ratio, 50);
        assertEquals("50 %", text(R.id.tv_ratio_value));
        // 333 / 100 * 50 = 166.5 and 250 * 166 / 333 = 124.6
        assertSize("166", "124");
    }

    @Test
    public void inputFollowsTheKeepRatioToggle() throws Exception {
        openPhoto(400, 300, ExifInterface.ORIENTATION_NORMAL);
        input(R.id.tv_width_value, "200");
        assertSize("200", "150");
        // With keep-ratio on, the typed height sets the width: 600 * 400 / 300 = 800, exactly
        // twice the original width and still accepted.
        input(R.id.tv_height_value, "600");
        assertSize("800", "600");

        // Clicking the row turns keep-ratio off, shown by the unchecked drawable, and each input
        // then changes only its own side.
        view(R.id.layout_keep_original_ratio).performClick();
        ImageView checkbox = view(R.id.iv_keep_original_ratio);
        assertEquals(R.drawable.ic_checkbox_uncheck, shadowOf(checkbox.getDrawable()).getCreatedFromResId());
        input(R.id.tv_width_value, "100");
        assertSize("100", "600");
        input(R.id.tv_height_value, "50");
        assertSize("100", "50");

        // Turning keep-ratio back on recomputes the height from the current width: 100 * 300 / 400
        // = 75.
        view(R.id.layout_keep_original_ratio).performClick();
        waitDone();
        assertEquals(R.drawable.ic_checkbox_checked, shadowOf(checkbox.getDrawable()).getCreatedFromResId());
        assertSize("100", "75");
    }

    @Test
    public void inputMustBeANumberFrom1ToTwiceTheOriginalWidth() throws Exception {
        openPhoto(400, 300, ExifInterface.ORIENTATION_NORMAL);
        // 801 is one above twice the original width of 400, and 0 is below the minimum of 1.
        input(R.id.tv_width_value, "801");
        assertInvalid();
        input(R.id.tv_width_value, "0");
        assertInvalid();
        input(R.id.tv_height_value, "801");
        assertInvalid();
        input(R.id.tv_width_value, "12x");
        assertInvalid();
        // An empty entry gets its own message and keeps the input panel open, unlike the values
        // above.
        view(R.id.tv_width_value).performClick();
        idle();
        Dialog panel = latestDialog();
        type(panel, "");
        assertTrue(shows(latestDialog(), "Please enter a value"));
        assertTrue(panel.isShowing());
        panel.dismiss();
        // None of the rejected entries changed the size.
        assertSize("400", "300");

        input(R.id.tv_width_value, "800");
        assertSize("800", "600");
        // The bound is on the width for both inputs: a height of 750 passes.
        input(R.id.tv_height_value, "750");
        // The width follows as 750 * 400 / 300 = 1000, above 800, and is not rejected.
        assertSize("1000", "750");
    }
}
