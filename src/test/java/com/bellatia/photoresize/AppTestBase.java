package com.bellatia.photoresize;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bellatia.photoresize.util.PermissionUtils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Drives MainActivity as a user does: clicks, sliders, dialogs. The main looper is paused and the
 * app works on plain threads, so waits loop the looper until the expected state shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected MainActivity restart() {
        controller.pause().stop().destroy();
        return start();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the photo work that shows the spinner is done. */
    protected void waitDone() {
        idle();
        waitFor(() -> view(R.id.iv_spinner).getVisibility() == View.GONE);
    }

    protected static File pictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** A real JPEG with a noisy pattern, and an EXIF orientation when it is not normal. */
    protected static File writeJpeg(File file, int width, int height, int orientation) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(width * 31L + height);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | random.nextInt(256));
        ImageIO.write(image, "jpg", file);
        if (orientation != ExifInterface.ORIENTATION_NORMAL) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    protected static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getListPermission());
    }

    /** Starts the app, puts a photo in Pictures, taps the empty area and picks it. */
    protected File openPhoto(int width, int height, int orientation) throws IOException {
        File photo = writeJpeg(new File(pictures(), "photo.jpg"), width, height, orientation);
        grant();
        start();
        pick(photo.getName());
        return photo;
    }

    protected void pick(String name) {
        view(R.id.layout_empty).performClick();
        idle();
        click(dialog("DialogPhotoPicker"), name);
        waitDone();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The left (size) or right (file size) text of a CustomProgressBar. */
    protected String bar(int id, boolean left) {
        return ((TextView) ((ViewGroup) view(id)).getChildAt(left ? 1 : 2)).getText().toString();
    }

    /** The share of the bar that is filled. */
    protected float barValue(int id) {
        return ((LinearLayout.LayoutParams) barFill(id).getLayoutParams()).weight;
    }

    /** The view that fills a CustomProgressBar in its progress colour. */
    protected View barFill(int id) {
        return ((ViewGroup) ((ViewGroup) view(id)).getChildAt(0)).getChildAt(0);
    }

    protected int background(int id) {
        return ((ColorDrawable) view(id).getBackground()).getColor();
    }

    protected Dialog dialog(String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static View find(View root, Predicate<View> match) {
        if (match.test(root))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null)
                    return found;
            }
        return null;
    }

    protected static View find(View root, String text) {
        return find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    protected static boolean shows(Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    protected static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    /** Types into a dialog's text field and taps OK. */
    protected static void type(Dialog dialog, String value) {
        ((EditText) find(dialog.getWindow().getDecorView(), view -> view instanceof EditText)).setText(value);
        click(dialog, "OK");
    }

    /** Moves a slider as a drag does: progress, then release. */
    protected void slide(int id, int progress) {
        SeekBar seekBar = view(id);
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        waitDone();
    }

    /** Taps width or height on the resize panel and types the value. */
    protected void input(int id, String value) {
        view(id).performClick();
        idle();
        type(latestDialog(), value);
        waitDone();
    }
}
