/*
 * Edits a target pixel size for an image whose original size comes in through reset, and reports
 * each committed size as a Size to the listener given at construction. Three inputs change the
 * current width and height: a percent seek bar that scales both from the original, tapping a value
 * to type an exact width or height, and a keep-ratio checkbox that can rederive the height. The
 * original and current sizes are shared fields, so reset or resetAll must run before the inputs
 * are used; isResize, isKeepOriginalRatio and getCurrentImageSize let the caller read the result.
 */
package com.bellatia.photoresize.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.desasdk.callback.OnSizeListener;
import com.desasdk.helper.PopupViewHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.view.actionsheet.ActionSheetInput;
import com.desasdk.view.actionsheet.callback.OnInputActionListener;
import com.bellatia.photoresize.R;
import com.bellatia.photoresize.databinding.FragmentResizeBinding;

public class FragmentResize extends Fragment implements View.OnClickListener {

    private Activity activity;
    private FragmentResizeBinding binding;
    /**
     * When true, typing one side recomputes the other from the original ratio; the seek bar
     * ignores this flag and always scales both sides.
     */
    private boolean isKeepOriginalRatio = true;
    private final OnSizeListener onSizeListener;

    public FragmentResize(OnSizeListener onSizeListener) {
        this.onSizeListener = onSizeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentResizeBinding.inflate(inflater);
        initUI();
        initTheme();
        initListener();
        return binding.getRoot();
    }

    private void initUI() {
        // setMin exists only from API 26; below it the bar can reach 0, which the handlers skip or
        // snap back to 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarRatio.setMin(1);
        }
    }

    public void initTheme() {
        ThemeHelper.setTextViewColor(activity, binding.tvWidthValue);
        ThemeHelper.setTextViewColor(activity, binding.tvHeightValue);

        ThemeHelper.setSeekBar(activity, binding.seekBarRatio);
        ThemeHelper.setImageViewColor(activity, binding.ivKeepOriginalRatio);
    }

    private void initListener() {
        binding.tvWidthValue.setOnClickListener(this);
        binding.tvHeightValue.setOnClickListener(this);
        binding.layoutKeepOriginalRatio.setOnClickListener(this);

        binding.seekBarRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is a percent of the original; e.g. for 4000 x 3000 at 50 the width is
                // 4000 / 100 * 50 = 2000 and the height 3000 * 2000 / 4000 = 1500. The height is
                // derived from the truncated width, not from the percent.
                if (progress >= 1) {
                    binding.tvRatioValue.setText(progress + " %");
                    currentWidth = (int) ((float) originalWidth / 100 * progress);
                    currentHeight = (int) ((float) originalHeight * currentWidth / originalWidth);
                    binding.tvWidthValue.setText(currentWidth + " px");
                    binding.tvHeightValue.setText(currentHeight + " px");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release at 0 snaps to 1, and the size is reported once per drag, when the
                // finger lifts.
                if (seekBar.getProgress() < 1) {
                    seekBar.setProgress(1);
                }
                onSizeListener.onAction(new Size(currentWidth, currentHeight));
            }
        });
    }

    /**
     * Opens a numeric input prefilled with the current value of the chosen side; an accepted
     * number is applied and reported, while an out-of-range or unparsable one only shows an
     * invalid-value message and leaves the size as it was.
     */
    private void changeValue(boolean isSetWidth) {
        ActionSheetInput panel = new ActionSheetInput(activity);
        panel.setTitle(getString(isSetWidth ? R.string.width : R.string.height));
        panel.setHint(getString(isSetWidth ? R.string.width : R.string.height));
        panel.setDefaultText(String.valueOf(isSetWidth ? currentWidth : currentHeight));
        panel.setInputTypeNumber();
        panel.setCheckNull(true);
        panel.setSelectAllOnFocus();
        panel.setOnInputActionListener(new OnInputActionListener() {
            @Override
            public void onOk(String value) {
                try {
                    int newValue = Integer.parseInt(value);
                    // The bounds are 1 and twice the original width for both width and height
                    // input. Example: for an original width of 4000, 1 to 8000 is accepted.
                    if (newValue > 0 && newValue <= originalWidth * 2) {
                        if (isSetWidth) {
                            // Width typed with the ratio kept: height = original height * new
                            // width / original width, truncated; e.g. 4000 x 3000 with 2000 typed
                            // gives 1500.
                            if (isKeepOriginalRatio) {
                                currentWidth = newValue;
                                currentHeight = (int) ((float) originalHeight * newValue / originalWidth);
                                binding.tvWidthValue.setText(currentWidth + " px");
                                binding.tvHeightValue.setText(currentHeight + " px");
                            } else {
                                currentWidth = newValue;
                                binding.tvWidthValue.setText(currentWidth + " px");
                            }
                        } else {
                            // Height typed with the ratio kept: the width is derived the same way,
                            // e.g. 4000 x 3000 with 1500 typed gives 2000.
                            if (isKeepOriginalRatio) {
                                currentWidth = (int) ((float) originalWidth * newValue / originalHeight);
                                currentHeight = newValue;
                                binding.tvWidthValue.setText(currentWidth + " px");
                                binding.tvHeightValue.setText(currentHeight + " px");
                            } else {
                                currentHeight = newValue;
                                binding.tvHeightValue.setText(currentHeight + " px");
                            }
                        }
                        // Reported only after the labels are updated, with both sides even when
                        // just one changed.
                        onSizeListener.onAction(new Size(currentWidth, currentHeight));
                    } else {
                        PopupViewHelper.showMessage(activity, getString(R.string.invalid_value));
                    }
                } catch (NumberFormatException ex) {
                    PopupViewHelper.showMessage(activity, getString(R.string.invalid_value));
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        panel.show();
    }

    /**
     * The original size is set only by reset. All four are 0 until then.
     */
    private int originalWidth;
    private int originalHeight;
    private int currentWidth;
    private int currentHeight;

    /**
     * True once either side differs from the original; before any reset all four are 0, so it
     * returns false.
     */
    public boolean isResize() {
        return !(currentWidth == originalWidth && currentHeight == originalHeight);
    }

    public boolean isKeepOriginalRatio() {
        return isKeepOriginalRatio;
    }

    public Size getCurrentImageSize() {
        return new Size(currentWidth, currentHeight);
    }

    /**
     * Sets the original and current size together and moves the bar to 100 %; the keep-ratio flag
     * is left as it is, which resetAll turns back on.
     */
    public void reset(Size originalSize) {
        originalWidth = originalSize.getWidth();
        originalHeight = originalSize.getHeight();
        currentWidth = originalSize.getWidth();
        currentHeight = originalSize.getHeight();

        binding.tvWidthValue.setText(currentWidth + " px");
        binding.tvHeightValue.setText(currentHeight + " px");
        binding.tvRatioValue.setText("100 %");
        binding.seekBarRatio.setProgress(100);
    }

    public void resetAll(Size originalSize) {
        reset(originalSize);
        isKeepOriginalRatio = true;
        binding.ivKeepOriginalRatio.setImageResource(R.drawable.ic_checkbox_checked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_keep_original_ratio: {
                isKeepOriginalRatio = !isKeepOriginalRatio;
                binding.ivKeepOriginalRatio.setImageResource(isKeepOriginalRatio ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_uncheck);
                if (isKeepOriginalRatio) {
                    // Turning the checkbox on rederives the height from the current width only
                    // when the two ratios differ as floats; e.g. 4000 x 3000 with a current 2000 x
                    // 2000 becomes 2000 x 1500 and is reported. Turning it off changes no size and
                    // reports nothing.
                    if ((float) originalWidth / originalHeight != (float) currentWidth / currentHeight) {
                        currentHeight = (int) ((float) originalHeight * currentWidth / originalWidth);
                        binding.tvHeightValue.setText(currentHeight + " px");
                        onSizeListener.onAction(new Size(currentWidth, currentHeight));
                    }
                }
            }
            break;
            case R.id.tv_width_value: {
                changeValue(true);
            }
            break;
            case R.id.tv_height_value: {
                changeValue(false);
            }
            break;
        }
    }
}
