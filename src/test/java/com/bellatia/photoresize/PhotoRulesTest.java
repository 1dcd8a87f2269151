/*
 * Checks the exact rules behind each photo job, driven as a user would. cropIntent taps a ratio
 * control and returns the Intent started for the crop screen. cropResult feeds a result back for
 * that Intent and waits for the work it starts. crop combines both with a freshly written JPEG.
 * save types a name, waits for the media browser that follows a save, removes it so later taps
 * reach the activity, and returns the saved bytes.
 */
package com.bellatia.photoresize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import com.bellatia.photoresize.util.CacheUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * The rules the photo jobs rest on: orientation, compress quality and the After percentage, the
 * crop Intent, crop results, the file that Save copies, and a file that does not decode.
 */
public class PhotoRulesTest extends AppTestBase {

    /**
     * With this orientation no EXIF tag is written, so the shown sides are the pixel sides.
     */
    private static final int NORMAL = ExifInterface.ORIENTATION_NORMAL;

    private Intent cropIntent(int id) {
        view(id).performClick();
        // getNextStartedActivityForResult takes the queued Intent off the queue, so each tap's
        // Intent is read once, in order.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private void cropResult(Intent intent, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(intent, resultCode, data);
        // The result may start photo work that shows the spinner, so later assertions must wait
        // for it to finish.
        waitDone();
    }

    private File crop(int width, int height) throws Exception {
        File cropped = writeJpeg(new File(CacheUtils.getPathPhotoCrop(activity)), width, height, NORMAL);
        // The 1:1 button only supplies an Intent; the written file's own sides, such as 200 x 100,
        // are what the activity takes.
        cropResult(cropIntent(R.id.tv_ratio_11), MainActivity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        return cropped;
    }

    private byte[] save(String name) throws Exception {
        view(R.id.tv_save).performClick();
        idle();
        type(dialog("DialogConfirmSaveFile"), name);
        // The typed name plus .jpg inside the PhotoResize folder of Pictures.
        File saved = new File(pictures(), "PhotoResize/" + name + ".jpg");
        FragmentManager fm = activity.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("DialogMediaBrowser") != null);
        // commitNow removes the browser at once, so a second save in the same test can tap Save
        // again.
        fm.beginTransaction().remove(fm.findFragmentByTag("DialogMediaBrowser")).commitNow();
        return Files.readAllBytes(saved.toPath());
    }

    @Test
    public void aRotatedPhotoShowsUprightWithSwappedSides() throws Exception {
        // ROTATE_90 on a 400 x 300 file must show upright as 300/400.
        openPhoto(400, 300, ExifInterface.ORIENTATION_ROTATE_90);
        assertEquals("300/400", bar(R.id.pb_before, true));
        assertEquals("300 px", text(R.id.tv_width_value));
        slide(R.id.seek_bar_ratio, 50);
        // Resizing works on the upright sides: half of 300 x 400 is 150/200.
        assertEquals("150/200", bar(R.id.pb_after, true));
    }

    @Test
    public void compressWritesAtQuality95LessTheLevelAndShowsItsShare() throws Exception {
        File photo = openPhoto(400, 300, NORMAL);
        // Level 20 should write at quality 95 - 20 = 75.
        slide(R.id.seek_bar_compress, 20);
        File out = new File(activity.getCacheDir(), "photo_resize_compress.jpg");
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // Re-encoding the decoded original at 75 gives the byte count the written file must match.
        BitmapFactory.decodeFile(photo.getPath()).compress(Bitmap.CompressFormat.JPEG, 75, expected);
        assertEquals(expected.size(), out.length());
        // The share uses whole KiB from integer division: 9300 and 20600 bytes give 9 / 20 * 100 =
        // 45.
        assertEquals((int) ((float) (out.length() / 1024) / (photo.length() / 1024) * 100), barValue(R.id.pb_after), 0);

        // At level 0, After must match the original's file size text and fill the whole bar.
        slide(R.id.seek_bar_compress, 0);
        assertEquals(bar(R.id.pb_before, false), bar(R.id.pb_after, false));
        assertEquals(100, barValue(R.id.pb_after), 0);
    }

    @Test
    public void eachRatioStartsTheCropScreenCappedAtTheOriginal() throws Exception {
        // After rotation the upright sides are 300 x 400, so the caps are checked against those
        // sides rather than the raw 400 x 300.
        openPhoto(400, 300, ExifInterface.ORIENTATION_ROTATE_90);
        int[][] ratios = {{R.id.tv_ratio_11, 1, 1}, {R.id.tv_ratio_12, 1, 2}, {R.id.tv_ratio_21, 2, 1},
                {R.id.tv_ratio_23, 2, 3}, {R.id.tv_ratio_32, 3, 2}, {R.id.tv_ratio_34, 3, 4},
                {R.id.tv_ratio_43, 4, 3}, {R.id.tv_ratio_45, 4, 5}, {R.id.tv_ratio_54, 5, 4},
                {R.id.tv_ratio_916, 9, 16}, {R.id.tv_ratio_169, 16, 9}, {R.id.tv_ratio_1016, 10, 16},
                {R.id.tv_ratio_1610, 16, 10}};
        for (int[] ratio : ratios) {
            Intent intent = cropIntent(ratio[0]);
            assertEquals(ratio[1], intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
            assertEquals(ratio[2], intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        }
        // The free button sends no ratio, so the crop screen lets the user choose the shape.
        Intent free = cropIntent(R.id.bt_ratio_default);
        assertFalse(free.hasExtra(UCrop.EXTRA_ASPECT_RATIO_X));
        // The caps are the upright sides: 300 wide and 400 tall.
        assertEquals(300, free.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(400, free.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
    }

    @Test
    public void theCustomRatioIsStoredAndSent() throws Exception {
        openPhoto(400, 300, NORMAL);
        // Setting progress from code must update the button text even without a drag.
        view(R.id.bt_ratio_custom).performClick();
        ((SeekBar) view(R.id.seek_bar_custom_ratio_width)).setProgress(3);
        ((SeekBar) view(R.id.seek_bar_custom_ratio_height)).setProgress(2);
        assertEquals(activity.getString(R.string.custom) + " . 3:2", text(R.id.bt_ratio_custom));
        Intent intent = cropIntent(R.id.bt_OK_custom_ratio);
        assertEquals(3f, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(2f, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);

        // After a restart, the custom ratio must come back into the button text and both seek
        // bars.
        restart();
        assertEquals(activity.getString(R.string.custom) + " . 3:2", text(R.id.bt_ratio_custom));
        assertEquals("3", text(R.id.tv_ratio_custom_width));
        assertEquals(2, ((SeekBar) view(R.id.seek_bar_custom_ratio_height)).getProgress());
    }

    @Test
    public void aCancelledCropChangesNothingAndAnErrorShowsItsMessage() throws Exception {
        openPhoto(400, 300, NORMAL);
        // A cancelled crop leaves After at the original sides.
        cropResult(cropIntent(R.id.tv_ratio_11), MainActivity.RESULT_CANCELED, new Intent());
        assertEquals("400/300", bar(R.id.pb_after, true));
        // The last dialog is the picker, now closed; a cancel must open no message.
        assertFalse(latestDialog().isShowing());
        // On an error result, the Throwable in EXTRA_ERROR supplies the message the activity
        // shows.
        cropResult(cropIntent(R.id.tv_ratio_11), UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("crop failed")));
        assertTrue(shows(latestDialog(), "crop failed"));
    }

    @Test
    public void saveCopiesTheMostProcessedFile() throws Exception {
        openPhoto(400, 300, NORMAL);
        // After a crop, Save must copy the cropped file byte for byte.
        File cropped = crop(200, 100);
        assertEquals("200/100", bar(R.id.pb_after, true));
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), save("cropped"));
        // Once compressed, the compress output replaces the crop as the file Save copies.
        slide(R.id.seek_bar_compress, 30);
        File out = new File(activity.getCacheDir(), "photo_resize_compress.jpg");
        assertArrayEquals(Files.readAllBytes(out.toPath()), save("compressed"));
    }

    @Test
    public void aFileThatDoesNotDecodeGivesTheGeneralError() throws Exception {
        File bad = new File(pictures(), "bad.jpg");
        bad.getParentFile().mkdirs();
        // Plain text under a .jpg name, so only decoding can reject it.
        Files.write(bad.toPath(), "not a photo".getBytes());
        // As on a device: data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        grant();
        start();
        pick(bad.getName());
        // The general error is shown, and the screen stays in its empty state with reset disabled.
        assertTrue(shows(latestDialog(), "Something went wrong. Please try again."));
        assertFalse(view(R.id.iv_reset).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.layout_empty).getVisibility());
    }
}
