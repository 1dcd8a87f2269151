/*
 * Gives typed references to the views of the fragment_resize layout. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up twelve child views by
 * ID and builds the instance through the private constructor. An instance exists only if all
 * lookups succeed; otherwise bind throws a NullPointerException naming the first missing field.
 * The root must be a ScrollView.
 */
package com.bellatia.photoresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoresize.R;

public final class FragmentResizeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivKeepOriginalRatio;

  @NonNull
  public final RelativeLayout layoutKeepOriginalRatio;

  /**
   * Declared as a ScrollView, the same type as the root. findViewById also tests the root itself,
   * so if the root carries R.id.layout_parent this is the same object as rootView.
   */
  @NonNull
  public final ScrollView layoutParent;

  @NonNull
  public final SeekBar seekBarRatio;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvKeepOriginalRatio;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRatioValue;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvWidthValue;

  @NonNull
  public final View viewCenter;

  /**
   * Only bind calls this, after every lookup succeeded. Seven arguments are TextViews passed by
   * position, so keep this parameter order matching the call in bind.
   */
  private FragmentResizeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivKeepOriginalRatio,
      @NonNull RelativeLayout layoutKeepOriginalRatio, @NonNull ScrollView layoutParent,
      @NonNull SeekBar seekBarRatio, @NonNull TextView tvHeight, @NonNull TextView tvHeightValue,
      @NonNull TextView tvKeepOriginalRatio, @NonNull TextView tvRatio,
      @NonNull TextView tvRatioValue, @NonNull TextView tvWidth, @NonNull TextView tvWidthValue,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivKeepOriginalRatio = ivKeepOriginalRatio;
    this.layoutKeepOriginalRatio = layoutKeepOriginalRatio;
    this.layoutParent = layoutParent;
    this.seekBarRatio = seekBarRatio;
    this.tvHeight = tvHeight;
    this.tvHeightValue = tvHeightValue;
    this.tvKeepOriginalRatio = tvKeepOriginalRatio;
    this.tvRatio = tvRatio;
    this.tvRatioValue = tvRatioValue;
    this.tvWidth = tvWidth;
    this.tvWidthValue = tvWidthValue;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResizeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root instead of
    // parent while still using parent for layout parameters; the root is then added by hand.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResizeBinding bind(@NonNull View rootView) {
    // Name of the field whose view was not found, reported in the exception below.
    String missingName;
    // A null lookup breaks out of this block to the throw below, skipping the return, with
    // missingName set to that step's field. For example, if tv_ratio is absent but the seven views
    // before it exist, the message ends in tvRatio.
    missingId: {
      missingName = "ivKeepOriginalRatio";
      // The ImageView type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException rather than returning null.
      ImageView ivKeepOriginalRatio = rootView.findViewById(R.id.iv_keep_original_ratio);
      if (ivKeepOriginalRatio == null) {
        break missingId;
      }

      missingName = "layoutKeepOriginalRatio";
      RelativeLayout layoutKeepOriginalRatio = rootView.findViewById(R.id.layout_keep_original_ratio);
      if (layoutKeepOriginalRatio == null) {
        break missingId;
      }

      missingName = "layoutParent";
      ScrollView layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingName = "seekBarRatio";
      SeekBar seekBarRatio = rootView.findViewById(R.id.seek_bar_ratio);
      if (seekBarRatio == null) {
        break missingId;
      }

      missingName = "tvHeight";
      TextView tvHeight = rootView.findViewById(R.id.tv_height);
      if (tvHeight == null) {
        break missingId;
      }

      missingName = "tvHeightValue";
      TextView tvHeightValue = rootView.findViewById(R.id.tv_height_value);
      if (tvHeightValue == null) {
        break missingId;
      }

      missingName = "tvKeepOriginalRatio";
      TextView tvKeepOriginalRatio = rootView.findViewById(R.id.tv_keep_original_ratio);
      if (tvKeepOriginalRatio == null) {
        break missingId;
      }

      missingName = "tvRatio";
      TextView tvRatio = rootView.findViewById(R.id.tv_ratio);
      if (tvRatio == null) {
        break missingId;
      }

      missingName = "tvRatioValue";
      TextView tvRatioValue = rootView.findViewById(R.id.tv_ratio_value);
      if (tvRatioValue == null) {
        break missingId;
      }

      missingName = "tvWidth";
      TextView tvWidth = rootView.findViewById(R.id.tv_width);
      if (tvWidth == null) {
        break missingId;
      }

      missingName = "tvWidthValue";
      TextView tvWidthValue = rootView.findViewById(R.id.tv_width_value);
      if (tvWidthValue == null) {
        break missingId;
      }

      missingName = "viewCenter";
      View viewCenter = rootView.findViewById(R.id.view_center);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root throws ClassCastException
      // here, after all lookups have passed.
      return new FragmentResizeBinding((ScrollView) rootView, ivKeepOriginalRatio,
          layoutKeepOriginalRatio, layoutParent, seekBarRatio, tvHeight, tvHeightValue,
          tvKeepOriginalRatio, tvRatio, tvRatioValue, tvWidth, tvWidthValue, viewCenter);
    }
    // Reached only by a break, when missingName holds the first field whose view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
