/*
 * Runs end-to-end checks of MainActivity under Robolectric through the AppTestBase helpers. A test
 * starts the activity, often after writing a real JPEG into Pictures and opening it through the
 * picker dialog. It then clicks, drags sliders or types into dialogs, and asserts on the texts,
 * bar weights, colours, cache files and started Intents that follow. Some tests recreate, restart
 * or cycle the activity to check what survives.
 */
package com.bellatia.photoresize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellatia.photoresize.util.CacheUtils;
import com.desasdk.controller.AppController;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/**
 * One test a job, driving MainActivity as a user does.
 */
public class MainActivityTest extends AppTestBase {

    /**
     * With this orientation writeJpeg adds no EXIF tag, so the shown sides are the pixel sides.
     */
    private static final int NORMAL = ExifInterface.ORIENTATION_NORMAL;

    @Test
    public void startShowsTheMainScreenOnTheSizeTab() {
        start();
        assertEquals(activity.getString(R.string.tap_to_open_photo), text(R.id.tv_empty));
        assertFalse(view(R.id.iv_reset).isEnabled());
        ViewPager pager = view(R.id.view_pager);
        // Three pages open on the middle one, index 1, which is the Size tab; only that tab
        // carries the app's main colour.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(AppController.getAppMainColor(activity), background(R.id.tv_size));
        assertEquals(activity.getColor(R.color.cream), background(R.id.tv_crop));
        assertEquals(View.VISIBLE, view(R.id.view_crystal).getVisibility());
    }

    @Test
    public void aRecreatedAppStillOpensAPhoto() throws Exception {
        // The photo is written and permission granted before start, so the picker can list it at
        // once.
        File photo = writeJpeg(new File(pictures(), "photo.jpg"), 400, 300, NORMAL);
        grant();
        start();
        // recreate builds a new activity instance, and the picker must still work through it; idle
        // runs the work queued by the rebuild on the paused looper.
        activity = controller.recreate().get();
        idle();
        pick(photo.getName());
        assertEquals("400/300", bar(R.id.pb_after, true));
        assertEquals("400 px", text(R.id.tv_width_value));
    }

    @Test
    public void openPhotoAsksPermissionThenShowsItsSizes() throws Exception {
        // No grant() before start, so tapping choose photo must first request permission.
        File photo = writeJpeg(new File(pictures(), "photo.jpg"), 400, 300, NORMAL);
        start();
        view(R.id.iv_choose_photo).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        grant();
        // The result is fed back by hand with the recorded request code, after granting in the
        // shadow so a recheck also passes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        click(dialog("DialogPhotoPicker"), photo.getName());
        waitDone();

        // Sizes read width/height: with nothing applied, Before and After match, and ratio and
        // compress show their neutral 100 % and 0.
        assertEquals("400/300", bar(R.id.pb_before, true));
        assertEquals("400/300", bar(R.id.pb_after, true));
        assertFalse(bar(R.id.pb_before, false).isEmpty());
        assertEquals("400 px", text(R.id.tv_width_value));
        assertEquals("100 %", text(R.id.tv_ratio_value));
        assertEquals("0", text(R.id.tv_compress_value));
        assertTrue(view(R.id.iv_reset).isEnabled());
        assertEquals(View.GONE, view(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, view(R.id.view_crystal).getVisibility());
    }

    @Test
    public void tabsFollowClicksAndSwipesAndAreRestored() {
        start();
        ViewPager pager = view(R.id.view_pager);
        int[] panels = {R.id.bt_ratio_default, R.id.seek_bar_ratio, R.id.seek_bar_compress};
        // getView is non-null only once the pager has built that page, so all three pages must
        // exist around the middle one.
        for (int i = 0; i < 3; i++)
            assertNotNull(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(panels[i]));
        // A tab click moves the pager at once, with no idle, and recolours both tabs.
        view(R.id.tv_compress).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(AppController.getAppMainColor(activity), background(R.id.tv_compress));
        assertEquals(activity.getColor(R.color.cream), background(R.id.tv_size));
        // setCurrentItem stands for a swipe; the tab colour must follow page changes too, not only
        // clicks.
        pager.setCurrentItem(0);
        assertEquals(AppController.getAppMainColor(activity), background(R.id.tv_crop));

        // restart destroys the activity and builds a new one; it must reopen on page 0, the last
        // page shown.
        restart();
        assertEquals(0, ((ViewPager) view(R.id.view_pager)).getCurrentItem());
        assertEquals(AppController.getAppMainColor(activity), background(R.id.tv_crop));
    }

    @Test
    public void cropStartsTheCropScreenAndShowsItsResult() throws Exception {
        openPhoto(400, 300, NORMAL);
        view(R.id.tv_ratio_169).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        assertEquals(16f, started.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(9f, started.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // Max output sides equal the photo's 400 x 300, so the crop never comes out larger than
        // the original.
        assertEquals(400, started.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(300, started.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));

        // Writes the file at the path the crop screen writes to and returns RESULT_OK with its
        // URI; After takes the cropped 320/180 while Before keeps the original.
        File cropped = writeJpeg(new File(CacheUtils.getPathPhotoCrop(activity)), 320, 180, NORMAL);
        shadowOf(activity).receiveResult(started.intent, MainActivity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        waitDone();
        assertEquals("320/180", bar(R.id.pb_after, true));
        assertEquals("400/300", bar(R.id.pb_before, true));
        assertEquals("320 px", text(R.id.tv_width_value));
    }

    @Test
    public void resizeSliderWritesTheSmallerPhoto() throws Exception {
        openPhoto(400, 300, NORMAL);
        // Level 50 halves each side: 400 x 300 becomes 200 x 150.
        slide(R.id.seek_bar_ratio, 50);
        assertEquals("200 px", text(R.id.tv_width_value));
        assertEquals("150 px", text(R.id.tv_height_value));
        assertEquals("200/150", bar(R.id.pb_after, true));
        // Decoding bounds only reads the written file's sides without loading its pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(activity.getCacheDir(), "photo_resize_compress.jpg").getPath(), options);
        assertEquals(200, options.outWidth);
        assertEquals(150, options.outHeight);
    }

    @Test
    public void compressWritesASmallerFileAndShowsItsSize() throws Exception {
        File photo = openPhoto(400, 300, NORMAL);
        // The After file size text before compressing, for comparison once the new file is
        // written.
        String before = bar(R.id.pb_after, false);
        slide(R.id.seek_bar_compress, 60);
        assertEquals("60", text(R.id.tv_compress_value));
        File out = new File(activity.getCacheDir(), "photo_resize_compress.jpg");
        // The noisy pattern makes the original JPEG large, so rewriting it at a lower quality must
        // give fewer bytes.
        assertTrue(out.length() < photo.length());
        assertFalse(before.equals(bar(R.id.pb_after, false)));
        assertEquals("400/300", bar(R.id.pb_after, true));
        // Compress keeps the sides, but After's share of the original file size drops below 100.
        assertTrue(barValue(R.id.pb_after) < 100);
    }

    @Test
    public void saveCopiesThePhotoUnderTheTypedNameAndShowsIt() throws Exception {
        File photo = openPhoto(400, 300, NORMAL);
        view(R.id.tv_save).performClick();
        idle();
        // An empty name is refused with a message, and the confirm dialog stays, so the second
        // type reaches it again.
        type(dialog("DialogConfirmSaveFile"), "");
        assertTrue(shows(latestDialog(), "Please enter a file name"));
        type(dialog("DialogConfirmSaveFile"), "mine");
        // Save writes into Pictures/PhotoResize and adds .jpg to the typed name.
        File saved = new File(pictures(), "PhotoResize/mine.jpg");
        // The media browser opens once the save is done; with no edits, the saved bytes equal the
        // original file.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogMediaBrowser") != null);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aRewardedAdClosedBeforeItsRewardLetsTheNextTapSave() throws Exception {
        openPhoto(400, 300, NORMAL);
        int[] shown = {0};
        // The private field is set by reflection to an ad whose show only counts calls and never
        // calls the listener, as when the user closes it before the reward.
        Field rewardedAd = MainActivity.class.getDeclaredField("rewardedAd");
        rewardedAd.setAccessible(true);
        rewardedAd.set(activity, new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                shown[0]++;
            }
        });
        // The first tap shows the ad instead of the save dialog.
        view(R.id.tv_save).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogConfirmSaveFile"));
        // The second tap must open the save dialog directly, and the count shows the ad was shown
        // only once.
        view(R.id.tv_save).performClick();
        idle();
        assertNotNull(dialog("DialogConfirmSaveFile"));
        assertEquals(1, shown[0]);
    }

    @Test
    public void resetAsksThenReloadsTheOriginal() throws Exception {
        openPhoto(400, 300, NORMAL);
        slide(R.id.seek_bar_ratio, 50);
        assertEquals("200/150", bar(R.id.pb_after, true));
        // Reset asks for confirmation first; after OK, After returns to the original sides and
        // file size.
        view(R.id.iv_reset).performClick();
        idle();
        assertTrue(shows(latestDialog(), activity.getString(R.string.confirm_reset_all)));
        click(latestDialog(), activity.getString(R.string.ok));
        waitDone();
        assertEquals("400/300", bar(R.id.pb_after, true));
        assertEquals(bar(R.id.pb_before, false), bar(R.id.pb_after, false));
        assertEquals("400 px", text(R.id.tv_width_value));
    }

    @Test
    public void libraryListsSavedPhotosAndOpensOne() throws Exception {
        // Placed in the folder Save writes to, before start, so the library lists it.
        writeJpeg(new File(pictures(), "PhotoResize/saved.jpg"), 100, 80, NORMAL);
        grant();
        start();
        view(R.id.iv_library).performClick();
        idle();
        click(dialog("DialogLibrary"), "saved.jpg");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DialogMediaBrowser"));
    }

    @Test
    public void menuColourChoiceRecoloursTheApp() {
        start();
        view(R.id.iv_menu).performClick();
        idle();
        RecyclerView menu = view(R.id.rv_left);
        // The drawer menu has two entries; the first opens the colour choice.
        assertEquals(2, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        click(latestDialog(), "Red");
        // The chosen colour must reach the selected tab, the stored main colour and the After
        // bar's fill.
        assertEquals(0xFFE53935, background(R.id.tv_size));
        assertEquals(0xFFE53935, AppController.getAppMainColor(activity));
        assertEquals(0xFFE53935, ((ColorDrawable) barFill(R.id.pb_after).getBackground()).getColor());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        start();
        DrawerLayout drawer = view(R.id.drawer_layout);
        view(R.id.iv_menu).performClick();
        // Opening slides the drawer, so the assertion only holds once the slide is stepped to its
        // end.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the open drawer and does not finish the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, back asks to exit, and only "Yes" finishes the activity.
        activity.onBackPressed();
        idle();
        click(latestDialog(), "Yes");
        assertTrue(activity.isFinishing());
    }

    /** The drawer slides as the screen draws, which Robolectric doesn't: step its animation by hand. */
    private static void settle(DrawerLayout drawer) {
        // Sixty steps of 16 ms give the slide about a second of looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Each step, computeScroll moves the drawer on as drawing would.
            drawer.computeScroll();
        }
    }

    @Test
    public void withNoAdServedTheAppWorksOnAfterAStop() throws Exception {
        openPhoto(400, 300, NORMAL);
        // A full stop-and-restart cycle; the activity must come back to RESUMED with no ad shown
        // in the way.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        view(R.id.tv_save).performClick();
        idle();
        // Save still opening its dialog shows that input was not blocked after the restart.
        assertNotNull(dialog("DialogConfirmSaveFile"));
    }
}
