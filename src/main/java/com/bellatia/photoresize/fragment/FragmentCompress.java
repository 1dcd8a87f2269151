/*
 * Shows a seek bar for a compression amount, mirrors its progress in a text label while the user
 * drags, and hands the final value to the listener given at construction only when the drag ends.
 * The last progress is kept in value, which isCompress and getValue read and reset sets back to
 * zero. The binding is created in onCreateView, so initTheme, reset and the seek-bar callbacks can
 * only run after the view exists.
 */
package com.bellatia.photoresize.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.desasdk.callback.OnIntActionListener;
import com.desasdk.helper.ThemeHelper;
import com.bellatia.photoresize.databinding.FragmentCompressBinding;

public class FragmentCompress extends Fragment implements View.OnClickListener {

    private Activity activity;
    private FragmentCompressBinding binding;
    /**
     * Last seek-bar progress; 0 means no compression, as isCompress shows.
     */
    private int value = 0;
    private final OnIntActionListener onIntActionListener;

    public FragmentCompress(OnIntActionListener onIntActionListener) {
        this.onIntActionListener = onIntActionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentCompressBinding.inflate(inflater);
        initUI();
        initTheme();
        initListener();
        return binding.getRoot();
    }

    private void initUI() {

    }

    public void initTheme() {
        ThemeHelper.setSeekBar(activity, binding.seekBarCompress);
    }

    private void initListener() {
        binding.seekBarCompress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored on every change, including programmatic ones such as reset, so getValue
                // follows the bar.
                value = progress;
                binding.tvCompressValue.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener hears the value once per drag, when the finger lifts, not on each
                // step.
                onIntActionListener.onAction(value);
            }
        });
    }

    public boolean isCompress() {
        return value > 0;
    }

    public int getValue() {
        return value;
    }

    /**
     * If the progress actually changes, setProgress goes through onProgressChanged, which updates
     * the label; the listener is not told.
     */
    public void reset() {
        value = 0;
        binding.seekBarCompress.setProgress(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
