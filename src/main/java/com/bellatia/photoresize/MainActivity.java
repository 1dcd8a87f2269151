/*
 * Runs a one-screen photo editor: the user picks a photo, can crop it with UCrop, can resize and
 * compress it on worker threads, and can save a copy of the newest result. A ViewPager holds three
 * fragments (crop, size, compress) that report changes through listeners, and updatePhoto rebuilds
 * the output from the crop file if one exists, else from the original. The shared state is a chain
 * of three file paths plus decoded image sizes, written on background threads and read on the UI
 * thread. Interstitial, rewarded and app-open ads are shown around navigation and saving, limited
 * by a time gap and lifecycle flags.
 */
package com.bellatia.photoresize;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.desasdk.DesaSDK;
import com.desasdk.adapter.MenuAdapter;
import com.desasdk.ads.AdmobAds;
import com.desasdk.ads.callback.OnInterstitialAdLoaded;
import com.desasdk.callback.OnFileActionListener;
import com.desasdk.callback.OnIntActionListener;
import com.desasdk.callback.OnMenuCreateListener;
import com.desasdk.callback.OnRequestPermissionsListener;
import com.desasdk.callback.OnSizeListener;
import com.desasdk.callback.OnUpdateUIListener;
import com.desasdk.callback.picker.OnPhotoPickerListener;
import com.desasdk.controller.AppController;
import com.desasdk.controller.FileController;
import com.desasdk.dialog.DialogConfirmSaveFile;
import com.desasdk.dialog.DialogLibrary;
import com.desasdk.dialog.browser.DialogMediaBrowser;
import com.desasdk.dialog.picker.DialogPhotoPicker;
import com.desasdk.helper.AlphaHelper;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ColorHelper;
import com.desasdk.helper.FileHelper;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.model.MediaInfo;
import com.desasdk.model.MenuInfo;
import com.desasdk.util.AndroidUtils;
import com.desasdk.util.BitmapUtils;
import com.desasdk.util.ColorUtils;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.FileSizeUtils;
import com.desasdk.util.ScreenUtils;
import com.desasdk.util.StringUtils;
import com.desasdk.view.popup.PopupView;
import com.bellatia.photoresize.adapter.MainAdapter;
import com.bellatia.photoresize.controller.Controller;
import com.bellatia.photoresize.databinding.ActivityMainBinding;
import com.bellatia.photoresize.fragment.FragmentCompress;
import com.bellatia.photoresize.fragment.FragmentCrop;
import com.bellatia.photoresize.fragment.FragmentResize;
import com.bellatia.photoresize.helper.MethodHelper;
import com.bellatia.photoresize.util.CacheUtils;
import com.bellatia.photoresize.util.PermissionUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Anonymous listeners below use this field because inside them `this` means the inner object,
     * not the activity.
     */
    private final Activity activity = this;
    private ActivityMainBinding binding;
    private FragmentCrop fragmentCrop;
    private FragmentResize fragmentResize;
    private FragmentCompress fragmentCompress;

    /**
     * Each path is one stage of the chain: the picked file, the UCrop output, and the
     * resize/compress output. A null later stage makes readers fall back to the earlier one.
     */
    private String filePathOriginal, filePathCrop, filePathResizeCompress;

    /**
     * originalImageSize is set when the picked file loads, currentImageSize when a derived file
     * loads, and cropImageSize after a crop returns. Each is in display orientation.
     */
    private Size originalImageSize, currentImageSize, cropImageSize;

    //ads
    private RewardedAd rewardedAd = null;
    /**
     * The interstitial stays null until the first load callback arrives, and showFullAds does
     * nothing until then.
     */
    private InterstitialAd inAds;
    /**
     * Time in milliseconds of the last interstitial show. It starts at 0, so the first eligible
     * call always passes the 20-second gap.
     */
    private long timeClickInAds = 0;
    /**
     * Set in onStop and read in onResume, so an app-open ad is tried only after the activity has
     * been fully hidden.
     */
    private boolean showOpenAds = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is not handed on: the fragments take their listeners in constructors,
        // and the fragment manager can't recreate them, so every create starts fresh.
        super.onCreate(null);
        // Fixes the screen to portrait before any layout is inflated.
        DesaSDK.setupScreen(activity, Configuration.ORIENTATION_PORTRAIT);

        //init folder
        if (AndroidUtils.isAndroid30())
            FileController.updateSavedLocation(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "PhotoResize");
        else
            FileController.setSavedLocation(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "PhotoResize");

        // Order matters: initUI creates the binding that every later step touches, and initData
        // builds the fragments that the menu color callback calls into.
        initUI();
        initColor();
        initData();
        initListener();

        //init menu
        DesaSDK.initMenu(this, binding.layoutLeft, null, "ExampleDev", new OnUpdateUIListener() {
            @Override
            public void onThemeChanged(int id) {
            }

            // Re-tints the toolbar icons, the tab strip, each fragment and the after-bar with the
            // new main color. This works only because initData has already created all three
            // fragments.
            @Override
            public void onColorChanged(int color) {
                initColor();
                initTab();
                fragmentCrop.initTheme();
                fragmentResize.initTheme();
                fragmentCompress.initTheme();
                binding.pbAfter.setProgressColor(color);
            }
        }, new OnMenuCreateListener() {
            @Override
            public void onCreated(ArrayList<MenuInfo> list, MenuAdapter menuAdapter) {
                // Drops the second default menu entry as soon as the menu is built, and notifies
                // the adapter so the list and its views stay in step.
                list.remove(1);
                menuAdapter.notifyItemRemoved(1);
            }

            @Override
            public void onItemClick(int position, ArrayList<MenuInfo> list, MenuAdapter menuAdapter) {
            }
        });

        // Consent gathering is started with a callback that ignores any error it reports.
        GoogleMobileAdsConsentManager.getInstance(activity).gatherConsent(activity,
                consentError -> {
                });
        //load ads full
        loadRewardedAd();
        // Loads the first interstitial. showFullAds loads each next one after a show.
        AdmobAds.loadAdmobInterstitial(activity, new OnInterstitialAdLoaded() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                inAds = interstitialAd;
            }
        });
    }

    /**
     * Inflates the layout and sets up the empty-state prompt. The reset icon stays disabled and
     * dimmed until loadPhoto shows a first image.
     */
    private void initUI() {
        //layout
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivReset.setEnabled(false);
        AlphaHelper.setAlpha(binding.ivReset);
        ImageView ivEmpty = binding.layoutEmpty.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.drawable.ic_xl_upload);
        ColorHelper.setTintColor(ivEmpty, ColorUtils.getColor(activity, R.color.gray));
        TextView tvEmpty = binding.layoutEmpty.findViewById(R.id.tv_empty);
        tvEmpty.setText(getString(R.string.tap_to_open_photo));
        tvEmpty.setTextColor(ColorUtils.getColor(activity, R.color.gray));
    }

    private void initColor() {
        ColorHelper.setTintColor(activity, binding.ivMenu);
        ColorHelper.setTintColor(activity, binding.ivReset);
        ColorHelper.setTintColor(activity, binding.ivChoosePhoto);
        ColorHelper.setTintColor(activity, binding.ivLibrary);
    }

    /**
     * Styles the strip from the pager's current item. An item outside 0 to 2 leaves the strip as
     * it is.
     */
    private void initTab() {
        if (binding.viewPager.getCurrentItem() == 0) {
            //Crop
            initTab1();
        } else if (binding.viewPager.getCurrentItem() == 1) {
            //Size
            initTab2();
        } else if (binding.viewPager.getCurrentItem() == 2) {
            //Compress
            initTab3();
        }
    }

    /**
     * The selected tab gets white text on the app's main color. The other two get the text color
     * on cream. initTab2 and initTab3 follow the same pattern for their own tab.
     */
    private void initTab1() {
        binding.tvCrop.setTextColor(Color.WHITE);
        binding.tvSize.setTextColor(ColorUtils.getColor(activity, R.color.text));
        binding.tvCompress.setTextColor(ColorUtils.getColor(activity, R.color.text));
        binding.tvCrop.setBackgroundColor(AppController.getAppMainColor(activity));
        binding.tvSize.setBackgroundColor(ColorUtils.getColor(activity, R.color.cream));
        binding.tvCompress.setBackgroundColor(ColorUtils.getColor(activity, R.color.cream));
    }

    private void initTab2() {
        binding.tvCrop.setTextColor(ColorUtils.getColor(activity, R.color.text));
        binding.tvSize.setTextColor(Color.WHITE);
        binding.tvCompress.setTextColor(ColorUtils.getColor(activity, R.color.text));
        binding.tvCrop.setBackgroundColor(ColorUtils.getColor(activity, R.color.cream));
        binding.tvSize.setBackgroundColor(AppController.getAppMainColor(activity));
        binding.tvCompress.setBackgroundColor(ColorUtils.getColor(activity, R.color.cream));
    }

    private void initTab3() {
        binding.tvCrop.setTextColor(ColorUtils.getColor(activity, R.color.text));
        binding.tvSize.setTextColor(ColorUtils.getColor(activity, R.color.text));
        binding.tvCompress.setTextColor(Color.WHITE);
        binding.tvCrop.setBackgroundColor(ColorUtils.getColor(activity, R.color.cream));
        binding.tvSize.setBackgroundColor(ColorUtils.getColor(activity, R.color.cream));
        binding.tvCompress.setBackgroundColor(AppController.getAppMainColor(activity));
    }

    /**
     * Builds the three pages. Crop launches UCrop, while resize and compress both just re-run
     * updatePhoto so the output reflects the fragments' current settings.
     */
    private void initData() {
        //init fragment
        fragmentCrop = new FragmentCrop(new OnSizeListener() {
            @Override
            public void onAction(Size size) {
                // The UCrop toolbar and active widgets use the app's main color. With a null size
                // no aspect ratio is fixed. Otherwise the ratio is width:height, for example a
                // 16x9 size gives 16:9. Either way the output is capped at the original's
                // dimensions.
                UCrop.Options options = new UCrop.Options();
                options.setToolbarWidgetColor(AppController.getAppMainColor(activity));
                options.setActiveWidgetColor(AppController.getAppMainColor(activity));
                if (size == null)
                    UCrop.of(Uri.fromFile(new File(filePathOriginal)), Uri.fromFile(new File(CacheUtils.getPathPhotoCrop(activity))))
                            .withOptions(options)
                            .withMaxResultSize(originalImageSize.getWidth(), originalImageSize.getHeight())
                            .start(activity);
                else
                    UCrop.of(Uri.fromFile(new File(filePathOriginal)), Uri.fromFile(new File(CacheUtils.getPathPhotoCrop(activity))))
                            .withAspectRatio(size.getWidth(), size.getHeight())
                            .withOptions(options)
                            .withMaxResultSize(originalImageSize.getWidth(), originalImageSize.getHeight())
                            .start(activity);
                // The interstitial is attempted right after the crop screen is launched.
                showFullAds();
            }
        });
        fragmentResize = new FragmentResize(new OnSizeListener() {
            @Override
            public void onAction(Size size) {
                updatePhoto();
            }
        });

        fragmentCompress = new FragmentCompress(new OnIntActionListener() {
            @Override
            public void onAction(int value) {
                updatePhoto();
            }
        });

        ArrayList<Fragment> arrFragments = new ArrayList<>();
        arrFragments.add(fragmentCrop);
        arrFragments.add(fragmentResize);
        arrFragments.add(fragmentCompress);

        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), arrFragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three fragments alive, so theme and reset calls can reach pages
        // that are not on screen.
        binding.viewPager.setOffscreenPageLimit(3);
        // Restores the tab saved by Controller.setCurrentTab in onPageSelected, then styles the
        // strip to match.
        binding.viewPager.setCurrentItem(Controller.getCurrentTab(activity));
        initTab();
    }

    /**
     * Every tappable view goes to the single onClick dispatcher below.
     */
    private void initListener() {
        binding.ivMenu.setOnClickListener(this);
        binding.ivReset.setOnClickListener(this);
        binding.ivChoosePhoto.setOnClickListener(this);
        binding.ivLibrary.setOnClickListener(this);
        binding.iv.setOnClickListener(this);
        binding.tvCrop.setOnClickListener(this);
        binding.tvSize.setOnClickListener(this);
        binding.tvCompress.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.viewCrystal.setOnClickListener(this);
        binding.layoutEmpty.setOnClickListener(this);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Tab taps only move the pager. This callback does the styling and saves the position
            // for the next launch.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        //crop
                        initTab1();
                        break;
                    case 1:
                        //resize
                        initTab2();
                        break;
                    case 2:
                        //compress
                        initTab3();
                        break;
                }
                Controller.setCurrentTab(activity, position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * After the permission flow, opens a single-photo picker unless one is already allowed to be
     * shown under its tag.
     */
    private void choosePhoto() {
        requestPermissions(new OnRequestPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean isAllPermissionGranted) {
                if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName())) {
                    new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {
                            // A new pick clears both derived paths, so updatePhoto and savePhoto
                            // fall back to the new original.
                            filePathOriginal = mediaInfo.getFile().getPath();
                            filePathCrop = null;
                            filePathResizeCompress = null;
                            loadPhoto(filePathOriginal);
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> arrMedia) {

                        }
                    }).show(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }
            }
        });
    }

    /**
     * Decodes filePath for display on a worker thread, reads its true pixel size, and updates the
     * before/after bars on the UI thread. Loading the original also resets the compress and resize
     * fragments, while loading a derived file only updates the after-bar.
     */
    private void loadPhoto(String filePath) {
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The path is compared with the field value at run time, so a derived file is
                // never treated as the original.
                boolean isOriginal = filePath.equals(filePathOriginal);

                // The display bitmap is scaled to the screen width and has its orientation
                // applied. It also serves the orientation check below.
                Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(filePath, ScreenUtils.getScreenWidth(activity));

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inInputShareable = true;
                options.inPurgeable = true;
                // inJustDecodeBounds fills outWidth/outHeight from the file header without
                // allocating pixels, so this reads the stored size, not the oriented one.
                BitmapFactory.decodeFile(filePath, options);

                // swap width/height when the decoded bitmap is rotated by its orientation
                if (isOriginal) {
                    originalImageSize = new Size(options.outWidth, options.outHeight);
                    // Example: the header says 4000x3000 but the oriented bitmap is 1080x1440, so
                    // the photo is rotated and the size becomes 3000x4000.
                    if (originalImageSize.getWidth() > originalImageSize.getHeight() && bitmap != null && bitmap.getWidth() < bitmap.getHeight())
                        originalImageSize = new Size(originalImageSize.getHeight(), originalImageSize.getWidth());
                } else {
                    currentImageSize = new Size(options.outWidth, options.outHeight);
                    if (currentImageSize.getWidth() > currentImageSize.getHeight() && bitmap != null && bitmap.getWidth() < bitmap.getHeight())
                        currentImageSize = new Size(currentImageSize.getHeight(), currentImageSize.getWidth());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        // A null bitmap means decoding failed, so only a general error is shown
                        // and the current image stays.
                        if (bitmap != null) {
                            if (isOriginal) {
                                // The original is the 100% reference for both bars, and the size
                                // fragment restarts from its dimensions.
                                binding.pbBefore.setValue(100);
                                binding.pbBefore.setTextLeft(originalImageSize.getWidth() + "/" + originalImageSize.getHeight());
                                binding.pbBefore.setTextRight(FileSizeUtils.getFileSizeString(new File(filePath)));
                                binding.pbAfter.setValue(100);
                                binding.pbAfter.setTextLeft(originalImageSize.getWidth() + "/" + originalImageSize.getHeight());
                                fragmentCompress.reset();
                                fragmentResize.reset(originalImageSize);
                            } else {
                                // Both sizes are cut to whole kilobytes before dividing. Example:
                                // 512 KB output from a 2048 KB original gives 512/2048*100 = 25.
                                float percent = (float) (new File(filePath).length() / 1024) / (new File(filePathOriginal).length() / 1024) * 100;
                                binding.pbAfter.setValue((int) percent);
                                binding.pbAfter.setTextLeft(currentImageSize.getWidth() + "/" + currentImageSize.getHeight());
                            }
                            binding.pbAfter.setTextRight(FileSizeUtils.getFileSizeString(new File(filePath)));
                            binding.iv.setImageBitmap(bitmap);
                            // Enables reset once any image is on screen. initUI disabled it.
                            binding.ivReset.setEnabled(true);
                            AlphaHelper.setAlpha(binding.ivReset);
                            binding.layoutEmpty.setVisibility(View.GONE);
                            binding.viewCrystal.setVisibility(View.GONE);
                        } else
                            PopupViewHelper.showMessageErrorGeneral(activity);
                    }
                });
            }
        }).start();
    }

    /**
     * Chooses the source (the crop file if present, else the original) and either re-encodes it or
     * just reloads it. Example: with a crop present and resize on, it calls
     * loadPhotoResizeCompress(filePathCrop, true).
     */
    private void updatePhoto() {
        if (filePathCrop == null) {
            if (fragmentResize.isResize() || fragmentCompress.isCompress())
                loadPhotoResizeCompress(filePathOriginal, fragmentResize.isResize());
            else {
                // With neither resize nor compress active, the old derived file is dropped so
                // saving falls back to the crop or original.
                filePathResizeCompress = null;
                loadPhoto(filePathOriginal);
            }
        } else {
            if (fragmentResize.isResize() || fragmentCompress.isCompress())
                loadPhotoResizeCompress(filePathCrop, fragmentResize.isResize());
            else {
                filePathResizeCompress = null;
                loadPhoto(filePathCrop);
            }
        }
    }

    /**
     * Decodes filePath at full size, scales it when isResize is set, and writes it through
     * MethodHelper at the compress quality. On success it hands the saved file to loadPhoto for
     * display and size readout.
     */
    private void loadPhotoResizeCompress(String filePath, boolean isResize) {
        showSpinner();
        new Thread(new Runnable() {
            // Each run keeps its own bitmap, so a run that ends first can't recycle another's.
            private Bitmap bitmapResizeCompress;

            @Override
            public void run() {
                try {
                    bitmapResizeCompress = BitmapUtils.createBitmapRightOrientation(filePath);
                    if (isResize) {
                        // Keep-ratio scaling is given only the target width. Otherwise the bitmap
                        // is stretched to the exact width and height with no filtering.
                        if (fragmentResize.isKeepOriginalRatio())
                            bitmapResizeCompress = BitmapUtils.scaleBitmapKeepAspectRatio(bitmapResizeCompress, fragmentResize.getCurrentImageSize().getWidth());
                        else
                            bitmapResizeCompress = Bitmap.createScaledBitmap(bitmapResizeCompress, fragmentResize.getCurrentImageSize().getWidth(), fragmentResize.getCurrentImageSize().getHeight(), false);
                    }
                    // Quality is 100 minus the compress value minus 5. Example: value 30 gives 65,
                    // and value 0 still gives 95.
                    filePathResizeCompress = MethodHelper.savePhotoResizeCompress(activity, bitmapResizeCompress, 100 - fragmentCompress.getValue() - 5);
                } catch (OutOfMemoryError error) {
                    bitmapResizeCompress = null;
                    filePathResizeCompress = null;
                    error.printStackTrace();
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmapResizeCompress != null) {
                            // The bitmap is recycled once written, because the preview comes from
                            // re-reading the saved file in loadPhoto.
                            bitmapResizeCompress.recycle();
                            if (filePathResizeCompress != null) {
                                loadPhoto(filePathResizeCompress);
                            } else {
                                hideSpinner();
                                PopupViewHelper.showMessageErrorStorage(activity);
                            }
                        } else {
                            hideSpinner();
                            PopupViewHelper.showMessageErrorRAM(activity);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Asks for a jpg destination, then copies the most processed file there on a worker thread:
     * the resize/compress output, else the crop, else the original.
     */
    private void savePhoto() {
        if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            new DialogConfirmSaveFile("jpg", new OnFileActionListener() {
                @Override
                public void onAction(File file) {
                    String filePath = file.getPath();
                    PopupView popup = new PopupView(activity);
                    // The progress popup cannot be dismissed while the copy runs. It is either
                    // dismissed on success or switched to an error message.
                    popup.setCancelable(false);
                    popup.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Creates the configured save folder before copying, whatever path the
                            // dialog returned.
                            FileHelper.createFolder(new File(FileController.getSavedLocation(activity)));
                            if (filePathResizeCompress != null)
                                FileHelper.copyFile(new File(filePathResizeCompress), new File(filePath));
                            else if (filePathCrop != null)
                                FileHelper.copyFile(new File(filePathCrop), new File(filePath));
                            else
                                FileHelper.copyFile(new File(filePathOriginal), new File(filePath));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Success is judged only by the target existing and being
                                    // non-empty. The file is then scanned into the media store and
                                    // shown in a browser dialog.
                                    if (new File(filePath).exists() && new File(filePath).length() > 0) {
                                        popup.dismiss();
                                        FileHelper.scanAddedFile(activity, new File(filePath));
                                        if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogMediaBrowser.class.getSimpleName()))
                                            new DialogMediaBrowser(new File(filePath)).show(getSupportFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                    } else
                                        popup.setDone(getString(R.string.error_storage));
                                }
                            });
                        }
                    }).start();
                }
            }).show(getSupportFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }
    }

    /**
     * showSpinner and hideSpinner are paired around each background job. Overlapping jobs share
     * the one spinner.
     */
    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }

    /**
     * Wraps the storage-permission request and passes its result straight to the caller's
     * listener.
     */
    private void requestPermissions(OnRequestPermissionsListener onRequestPermissionsListener) {
        DesaSDK.requestPermissions(activity, getSupportFragmentManager(),
                StringUtils.getPermissionInfoStorage(activity),
                true,
                PermissionUtils.getListPermission(),
                new OnRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionGranted(boolean isAllPermissionGranted) {
                        onRequestPermissionsListener.onAllPermissionGranted(isAllPermissionGranted);
                    }
                });
        // The interstitial is attempted right after the request starts, whatever its outcome.
        showFullAds();
    }

    /**
     * Shows an interstitial only when ads are enabled, one is loaded, and more than 20 s have
     * passed since the last show. Example: after a show at t, a call at t+15 s does nothing and
     * one at t+25 s shows. Each show starts loading the next ad.
     */
    private void showFullAds() {
        if (AppController.enableShowAds(activity) && inAds != null && (System.currentTimeMillis() - timeClickInAds) > 20 * 1000) {
            inAds.show(activity);
            AdmobAds.loadAdmobInterstitial(activity, new OnInterstitialAdLoaded() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    inAds = interstitialAd;
                }
            });
            // The gap is measured from this show, not from the moment the ad is closed.
            timeClickInAds = System.currentTimeMillis();
        }
    }

    /**
     * Handles the UCrop result: on success it reads the crop's real size, resets the size fragment
     * to it, and re-runs updatePhoto, so resize and compress now apply to the crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UCrop.REQUEST_CROP) {
            // onStop set this flag while the crop screen covered the activity. Clearing it here,
            // before onResume runs, keeps the return from cropping from counting as a return from
            // the background.
            showOpenAds = false;
            if (resultCode == RESULT_OK) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    showSpinner();
                    // The crop path is set before the worker starts, so updatePhoto and savePhoto
                    // pick up the crop from here on.
                    filePathCrop = resultUri.getPath();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmap is decoded at a third of the screen width, because it is
                            // used only for the orientation check below.
                            Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(filePathCrop, ScreenUtils.getScreenWidth(activity) / 3);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            options.inInputShareable = true;
                            options.inPurgeable = true;
                            BitmapFactory.decodeFile(filePathCrop, options);
                            cropImageSize = new Size(options.outWidth, options.outHeight);
                            if (cropImageSize.getWidth() > cropImageSize.getHeight() && bitmap.getWidth() < bitmap.getHeight())
                                cropImageSize = new Size(cropImageSize.getHeight(), cropImageSize.getWidth());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideSpinner();
                                    // The size fragment must be reset to the crop's dimensions
                                    // before updatePhoto reads its target size.
                                    fragmentResize.reset(cropImageSize);
                                    updatePhoto();
                                }
                            });
                        }
                    }).start();
                } else
                    PopupViewHelper.showMessageErrorGeneral(activity);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // A UCrop error shows its message if one is present, else a general error.
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null)
                    PopupViewHelper.showMessage(activity, cropError.getMessage());
                else
                    PopupViewHelper.showMessageErrorGeneral(activity);
            }
        }
        // The superclass is called for every request code, so results for other requests still
        // reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One dispatcher for every tappable view, matched by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_menu) {
            AnimationHelper.setAnimationClick(v);
            binding.drawerLayout.openDrawer(GravityCompat.START);
            showFullAds();
        } else if (id == R.id.iv_reset) {
            AnimationHelper.setAnimationClick(v);
            PopupView popupView = new PopupView(activity);
            popupView.show();
            // On confirm, both derived paths are cleared and the original reloads. Its load path
            // also resets the compress and resize fragments.
            popupView.setDone(getString(R.string.confirm_reset_all), getString(R.string.cancel), getString(R.string.ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupView.dismiss();
                            filePathCrop = null;
                            filePathResizeCompress = null;
                            loadPhoto(filePathOriginal);
                        }
                    });
        } else if (id == R.id.layout_empty || id == R.id.iv || id == R.id.iv_choose_photo || id == R.id.view_crystal) {
            // The empty prompt, the preview, the choose icon and the overlay all open the picker.
            choosePhoto();
        } else if (id == R.id.iv_library) {
            AnimationHelper.setAnimationClick(v);
            requestPermissions(new OnRequestPermissionsListener() {
                @Override
                public void onAllPermissionGranted(boolean isAllPermissionGranted) {
                    if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogLibrary.class.getSimpleName()))
                        new DialogLibrary().show(getSupportFragmentManager(), DialogLibrary.class.getSimpleName());
                }
            });
        } else if (id == R.id.tv_crop) {
            // Tab labels only move the pager. onPageSelected restyles the strip and saves the tab.
            binding.viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_size) {
            binding.viewPager.setCurrentItem(1);
        } else if (id == R.id.tv_compress) {
            binding.viewPager.setCurrentItem(2);
        } else if (id == R.id.tv_save) {
            AnimationHelper.setAnimationClick(v);
            // With a rewarded ad loaded, saving happens only when the reward is earned. The ad is
            // nulled once shown, earned or not, and since loadRewardedAd runs only in onCreate,
            // later saves take the else branch.
            if (rewardedAd != null) {
                rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        savePhoto();
                        rewardedAd = null;
                    }
                });
                rewardedAd = null;
            } else {
                // Without a rewarded ad, saving starts at once and an interstitial may follow
                // under the 20-second rule.
                savePhoto();
                showFullAds();
            }
        }
    }

    /**
     * Back closes the drawer if it is open. Otherwise it goes to the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawers();
        else
            DesaSDK.confirmExit(activity);
    }

    /**
     * Loads one rewarded ad into rewardedAd. A failed load leaves it null, so the save button
     * saves directly.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }

    /**
     * After a return from the background with ads enabled, tries the application's app-open ad
     * once. The flag is cleared first, so each return makes at most one attempt.
     */
    @Override
    public void onResume() {
        if (AppController.enableShowAds(activity) && showOpenAds) {
            showOpenAds = false;
            Application application = getApplication();
            if (!(application instanceof MyApplication)) {
                return;
            }
            ((MyApplication) application).showAdIfAvailable(
                    activity, new MyApplication.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
        }
        super.onResume();
    }

    /**
     * Marks that the activity has left the screen, so the next onResume may try an app-open ad.
     */
    @Override
    public void onStop() {
        showOpenAds = true;
        super.onStop();
    }
}
