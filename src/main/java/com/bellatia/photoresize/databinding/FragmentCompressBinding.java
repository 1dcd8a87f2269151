/*
 * Binds the fragment_compress layout, whose root is a ScrollView, to typed references for five
 * views. Both inflate overloads end in bind, which looks the views up in a fixed order. bind
 * builds the binding only when every view is present; otherwise it throws, naming the first
 * missing one.
 */
package com.bellatia.photoresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoresize.R;

public final class FragmentCompressBinding implements ViewBinding {
  /**
   * This is a cast of the view given to bind. layoutParent is a separate lookup by id and may be
   * this same object, since findViewById also tests the view it is called on.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout layoutKeepOriginalRatio;

  @NonNull
  public final ScrollView layoutParent;

  @NonNull
  public final SeekBar seekBarCompress;

  @NonNull
  public final TextView tvCompressInfo;

  @NonNull
  public final TextView tvCompressValue;

  /**
   * Private, so instances come only from bind, with all references non-null.
   */
  private FragmentCompressBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout layoutKeepOriginalRatio, @NonNull ScrollView layoutParent,
      @NonNull SeekBar seekBarCompress, @NonNull TextView tvCompressInfo,
      @NonNull TextView tvCompressValue) {
    this.rootView = rootView;
    this.layoutKeepOriginalRatio = layoutKeepOriginalRatio;
    this.layoutParent = layoutParent;
    this.seekBarCompress = seekBarCompress;
    this.tvCompressInfo = tvCompressInfo;
    this.tvCompressValue = tvCompressValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_compress, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // A failed lookup breaks out of this block to the throw, with missingId naming that view;
    // success returns from inside the block.
    missing: {
      missingId = "layoutKeepOriginalRatio";
      RelativeLayout layoutKeepOriginalRatio = rootView.findViewById(R.id.layout_keep_original_ratio);
      if (layoutKeepOriginalRatio == null) {
        break missing;
      }

      missingId = "layoutParent";
      ScrollView layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missing;
      }

      missingId = "seekBarCompress";
      SeekBar seekBarCompress = rootView.findViewById(R.id.seek_bar_compress);
      if (seekBarCompress == null) {
        break missing;
      }

      missingId = "tvCompressInfo";
      TextView tvCompressInfo = rootView.findViewById(R.id.tv_compress_info);
      if (tvCompressInfo == null) {
        break missing;
      }

      missingId = "tvCompressValue";
      TextView tvCompressValue = rootView.findViewById(R.id.tv_compress_value);
      if (tvCompressValue == null) {
        break missing;
      }

      // A root that is not a ScrollView throws ClassCastException here, even after all five
      // lookups have succeeded.
      return new FragmentCompressBinding((ScrollView) rootView, layoutKeepOriginalRatio,
          layoutParent, seekBarCompress, tvCompressInfo, tvCompressValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
