/*
 * Lets the user pick a crop aspect ratio and reports it as a Size through the listener given at
 * construction. A grid of fixed ratios and a default button report at once, the default sending
 * null. A custom button cross-fades to a second panel whose two seek bars, from 1 to 16, edit a
 * width and height kept through Controller; its OK button reports that pair, and cancel fades back
 * to the grid. setCustomRatio keeps the custom button's label in step with the stored pair, and
 * reset returns to the grid when the custom panel is showing.
 */
package com.bellatia.photoresize.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.desasdk.callback.OnSizeListener;
import com.desasdk.helper.AnimationHelper;
import com.desasdk.helper.ThemeHelper;
import com.bellatia.photoresize.R;
import com.bellatia.photoresize.controller.Controller;
import com.bellatia.photoresize.databinding.FragmentCropBinding;

public class FragmentCrop extends Fragment implements View.OnClickListener {

    private Activity activity;
    private FragmentCropBinding binding;
    /**
     * Receives each chosen ratio; the default button sends it null instead of a Size.
     */
    private final OnSizeListener onSizeListener;

    public FragmentCrop(OnSizeListener onSizeListener) {
        this.onSizeListener = onSizeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentCropBinding.inflate(inflater);
        // initData runs before initListener, so setting the saved progress on the seek bars does
        // not fire their listeners and write the same values back through Controller.
        initData();
        initTheme();
        initListener();
        // Labels the custom button with the saved pair from the start, e.g. the custom text
        // followed by " . 4:3" for a stored 4 and 3.
        setCustomRatio();
        return binding.getRoot();
    }

    private void initData() {
        binding.tvRatioCustomWidth.setText(Controller.getCustomRatioWidth(activity) + "");
        binding.tvRatioCustomHeight.setText(Controller.getCustomRatioHeight(activity) + "");

        // setMin exists only from API 26; on older versions the bars start at 0, which the change
        // and stop-tracking handlers guard against.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarCustomRatioWidth.setMin(1);
        }
        // Each side is capped at 16, so the custom ratio ranges from 1:16 to 16:1.
        binding.seekBarCustomRatioWidth.setMax(16);
        binding.seekBarCustomRatioWidth.setProgress(Controller.getCustomRatioWidth(activity));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarCustomRatioHeight.setMin(1);
        }
        binding.seekBarCustomRatioHeight.setMax(16);
        binding.seekBarCustomRatioHeight.setProgress(Controller.getCustomRatioHeight(activity));
    }

    public void initTheme() {
        ThemeHelper.setButtonStroke(activity, binding.btRatioDefault);
        ThemeHelper.setButtonStroke(activity, binding.btRatioCustom);

        ThemeHelper.setButtonStroke(activity, binding.btOKCustomRatio);
        ThemeHelper.setButtonStroke(activity, binding.btCancelCustomRatio);

        ThemeHelper.setSeekBar(activity, binding.seekBarCustomRatioWidth);
        ThemeHelper.setSeekBar(activity, binding.seekBarCustomRatioHeight);
    }

    private void initListener() {
        binding.tvRatio11.setOnClickListener(this);
        binding.tvRatio43.setOnClickListener(this);
        binding.tvRatio34.setOnClickListener(this);

        binding.tvRatio169.setOnClickListener(this);
        binding.tvRatio916.setOnClickListener(this);

        binding.tvRatio54.setOnClickListener(this);
        binding.tvRatio45.setOnClickListener(this);

        binding.tvRatio32.setOnClickListener(this);
        binding.tvRatio23.setOnClickListener(this);

        binding.tvRatio1610.setOnClickListener(this);
        binding.tvRatio1016.setOnClickListener(this);

        binding.tvRatio21.setOnClickListener(this);
        binding.tvRatio12.setOnClickListener(this);

        binding.btRatioDefault.setOnClickListener(this);
        binding.btRatioCustom.setOnClickListener(this);

        binding.btOKCustomRatio.setOnClickListener(this);
        binding.btCancelCustomRatio.setOnClickListener(this);

        binding.seekBarCustomRatioWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 can only occur below API 26; it is neither stored nor shown, so
                // the stored side stays at least 1.
                if (progress > 0) {
                    Controller.setCustomRatioWidth(activity, progress);
                    binding.tvRatioCustomWidth.setText(progress + "");
                    setCustomRatio();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps a release at 0 back to 1, which fires onProgressChanged again and stores
                // the 1.
                if (seekBar.getProgress() < 1) {
                    seekBar.setProgress(1);
                }
            }
        });

        binding.seekBarCustomRatioHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress > 0) {
                    Controller.setCustomRatioHeight(activity, progress);
                    binding.tvRatioCustomHeight.setText(progress + "");
                    setCustomRatio();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < 1) {
                    seekBar.setProgress(1);
                }
            }
        });
    }

    /**
     * Reads both sides from Controller rather than from the seek bars, so it shows whatever was
     * last stored.
     */
    public void setCustomRatio() {
        binding.btRatioCustom.setText(getString(R.string.custom) + " . " + Controller.getCustomRatioWidth(activity) + ":" + Controller.getCustomRatioHeight(activity));
    }

    /**
     * Fades the custom panel out and, only when that animation ends, hides it and fades the ratio
     * grid back in, so the grid reappears only after the custom panel has gone.
     */
    private void cancelCustomRatio() {
        Animation animationOut = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutRatioCustom.setVisibility(View.GONE);
                binding.layoutRatio.setVisibility(View.VISIBLE);
                AnimationHelper.startAnimation(activity, binding.layoutRatio, android.R.anim.fade_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.layoutRatioCustom.startAnimation(animationOut);
    }

    /**
     * Does nothing when the ratio grid is already showing, and never reports a ratio to the
     * listener.
     */
    public void reset() {
        if (binding.layoutRatioCustom.getVisibility() == View.VISIBLE) {
            cancelCustomRatio();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Mirror of cancelCustomRatio: the grid fades out first, and the custom panel is made
            // visible only in the end callback.
            case R.id.bt_ratio_custom: {
                Animation animationOut = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.layoutRatio.setVisibility(View.GONE);
                        binding.layoutRatioCustom.setVisibility(View.VISIBLE);
                        AnimationHelper.startAnimation(activity, binding.layoutRatioCustom, android.R.anim.fade_in);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.layoutRatio.startAnimation(animationOut);
            }
            break;
            case R.id.bt_OK_custom_ratio: {
                // Reports the stored custom pair, e.g. a width bar at 3 and a height bar at 2 give
                // Size(3, 2); the custom panel stays open.
                onSizeListener.onAction(new Size(Controller.getCustomRatioWidth(activity), Controller.getCustomRatioHeight(activity)));
            }
            break;
            case R.id.bt_cancel_custom_ratio: {
                cancelCustomRatio();
            }
            break;
            case R.id.bt_ratio_default: {
                // null rather than a Size tells the listener that no fixed ratio was picked.
                onSizeListener.onAction(null);
            }
            break;
            // Each tile sends its ratio as width then height, so tv_ratio_916 gives a portrait
            // Size(9, 16) and tv_ratio_169 its landscape mirror Size(16, 9).
            case R.id.tv_ratio_11: {
                onSizeListener.onAction(new Size(1, 1));
            }
            break;
            case R.id.tv_ratio_12: {
                onSizeListener.onAction(new Size(1, 2));
            }
            break;
            case R.id.tv_ratio_21: {
                onSizeListener.onAction(new Size(2, 1));
            }
            break;
            case R.id.tv_ratio_23: {
                onSizeListener.onAction(new Size(2, 3));
            }
            break;
            case R.id.tv_ratio_32: {
                onSizeListener.onAction(new Size(3, 2));
            }
            break;
            case R.id.tv_ratio_34: {
                onSizeListener.onAction(new Size(3, 4));
            }
            break;
            case R.id.tv_ratio_45: {
                onSizeListener.onAction(new Size(4, 5));
            }
            break;
            case R.id.tv_ratio_43: {
                onSizeListener.onAction(new Size(4, 3));
            }
            break;
            case R.id.tv_ratio_54: {
                onSizeListener.onAction(new Size(5, 4));
            }
            break;
            case R.id.tv_ratio_916: {
                onSizeListener.onAction(new Size(9, 16));
            }
            break;
            case R.id.tv_ratio_169: {
                onSizeListener.onAction(new Size(16, 9));
            }
            break;
            case R.id.tv_ratio_1016: {
                onSizeListener.onAction(new Size(10, 16));
            }
            break;
            case R.id.tv_ratio_1610: {
                onSizeListener.onAction(new Size(16, 10));
            }
            break;
        }
    }
}
