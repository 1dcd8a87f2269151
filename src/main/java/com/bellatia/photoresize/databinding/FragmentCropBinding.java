/*
 * Gives typed references to the views of the fragment_crop layout. Both inflate overloads load
 * that layout, optionally add it to a parent, and pass the root to bind. bind looks up each
 * required child by its ID and hands all of them to the private constructor. Because bind is the
 * only caller of that constructor, an instance exists only when every lookup found a view, so each
 * public field is non-null. If any lookup returns null, bind throws a NullPointerException naming
 * the first missing field, and the root must be a RelativeLayout because bind casts it.
 */
package com.bellatia.photoresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoresize.R;

public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancelCustomRatio;

  @NonNull
  public final Button btOKCustomRatio;

  @NonNull
  public final Button btRatioCustom;

  @NonNull
  public final Button btRatioDefault;

  /**
   * Found by findViewById on R.id.layout_parent, which also tests the root view itself, so this
   * may be the same object as rootView when the root carries that ID.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutRatio;

  @NonNull
  public final LinearLayout layoutRatioCustom;

  @NonNull
  public final SeekBar seekBarCustomRatioHeight;

  @NonNull
  public final SeekBar seekBarCustomRatioWidth;

  @NonNull
  public final TextView tvRatio1016;

  @NonNull
  public final TextView tvRatio11;

  @NonNull
  public final TextView tvRatio12;

  @NonNull
  public final TextView tvRatio1610;

  @NonNull
  public final TextView tvRatio169;

  @NonNull
  public final TextView tvRatio21;

  @NonNull
  public final TextView tvRatio23;

  @NonNull
  public final TextView tvRatio32;

  @NonNull
  public final TextView tvRatio34;

  @NonNull
  public final TextView tvRatio43;

  @NonNull
  public final TextView tvRatio45;

  @NonNull
  public final TextView tvRatio54;

  @NonNull
  public final TextView tvRatio916;

  @NonNull
  public final TextView tvRatioCustomHeight;

  @NonNull
  public final TextView tvRatioCustomWidth;

  @NonNull
  public final View viewRatio;

  @NonNull
  public final View viewRatioCustomLeft;

  @NonNull
  public final View viewRatioCustomRight;

  private FragmentCropBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCancelCustomRatio, @NonNull Button btOKCustomRatio,
      @NonNull Button btRatioCustom, @NonNull Button btRatioDefault,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutRatio,
      @NonNull LinearLayout layoutRatioCustom, @NonNull SeekBar seekBarCustomRatioHeight,
      @NonNull SeekBar seekBarCustomRatioWidth, @NonNull TextView tvRatio1016,
      @NonNull TextView tvRatio11, @NonNull TextView tvRatio12, @NonNull TextView tvRatio1610,
      @NonNull TextView tvRatio169, @NonNull TextView tvRatio21, @NonNull TextView tvRatio23,
      @NonNull TextView tvRatio32, @NonNull TextView tvRatio34, @NonNull TextView tvRatio43,
      @NonNull TextView tvRatio45, @NonNull TextView tvRatio54, @NonNull TextView tvRatio916,
      @NonNull TextView tvRatioCustomHeight, @NonNull TextView tvRatioCustomWidth,
      @NonNull View viewRatio, @NonNull View viewRatioCustomLeft,
      @NonNull View viewRatioCustomRight) {
    this.rootView = rootView;
    this.btCancelCustomRatio = btCancelCustomRatio;
    this.btOKCustomRatio = btOKCustomRatio;
    this.btRatioCustom = btRatioCustom;
    this.btRatioDefault = btRatioDefault;
    this.layoutParent = layoutParent;
    this.layoutRatio = layoutRatio;
    this.layoutRatioCustom = layoutRatioCustom;
    this.seekBarCustomRatioHeight = seekBarCustomRatioHeight;
    this.seekBarCustomRatioWidth = seekBarCustomRatioWidth;
    this.tvRatio1016 = tvRatio1016;
    this.tvRatio11 = tvRatio11;
    this.tvRatio12 = tvRatio12;
    this.tvRatio1610 = tvRatio1610;
    this.tvRatio169 = tvRatio169;
    this.tvRatio21 = tvRatio21;
    this.tvRatio23 = tvRatio23;
    this.tvRatio32 = tvRatio32;
    this.tvRatio34 = tvRatio34;
    this.tvRatio43 = tvRatio43;
    this.tvRatio45 = tvRatio45;
    this.tvRatio54 = tvRatio54;
    this.tvRatio916 = tvRatio916;
    this.tvRatioCustomHeight = tvRatioCustomHeight;
    this.tvRatioCustomWidth = tvRatioCustomWidth;
    this.viewRatio = viewRatio;
    this.viewRatioCustomLeft = viewRatioCustomLeft;
    this.viewRatioCustomRight = viewRatioCustomRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, typed as RelativeLayout, without any new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached to anything and the inflater has
    // no parent from which to build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The inflater still uses parent to
    // build layout parameters, but it returns the inflated root rather than parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view is checked by bind, so a layout lacking any of the IDs fails here rather
    // than at a later use of the field.
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout's hierarchy, such as one inflated elsewhere,
   * and builds the binding from it without inflating anything.
   */
  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // Name of the field whose view was not found, reported in the exception below.
    String missingName;
    // Each step sets missingName before its lookup, and a null result breaks out of this labeled
    // block, skipping the return and reaching the throw. Lookups run in field order, so only the
    // first absent view is reported: if the cancel and OK buttons are found but bt_ratio_custom is
    // not, the message ends in btRatioCustom.
    missingId: {
      missingName = "btCancelCustomRatio";
      // findViewById searches the root and its descendants. The target type is inferred from the
      // local variable, so a view of another class under this ID throws ClassCastException here
      // rather than returning null.
      Button btCancelCustomRatio = rootView.findViewById(R.id.bt_cancel_custom_ratio);
      if (btCancelCustomRatio == null) {
        break missingId;
      }

      missingName = "btOKCustomRatio";
      Button btOKCustomRatio = rootView.findViewById(R.id.bt_OK_custom_ratio);
      if (btOKCustomRatio == null) {
        break missingId;
      }

      missingName = "btRatioCustom";
      Button btRatioCustom = rootView.findViewById(R.id.bt_ratio_custom);
      if (btRatioCustom == null) {
        break missingId;
      }

      missingName = "btRatioDefault";
      Button btRatioDefault = rootView.findViewById(R.id.bt_ratio_default);
      if (btRatioDefault == null) {
        break missingId;
      }

      missingName = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingName = "layoutRatio";
      RelativeLayout layoutRatio = rootView.findViewById(R.id.layout_ratio);
      if (layoutRatio == null) {
        break missingId;
      }

      missingName = "layoutRatioCustom";
      LinearLayout layoutRatioCustom = rootView.findViewById(R.id.layout_ratio_custom);
      if (layoutRatioCustom == null) {
        break missingId;
      }

      missingName = "seekBarCustomRatioHeight";
      SeekBar seekBarCustomRatioHeight = rootView.findViewById(R.id.seek_bar_custom_ratio_height);
      if (seekBarCustomRatioHeight == null) {
        break missingId;
      }

      missingName = "seekBarCustomRatioWidth";
      SeekBar seekBarCustomRatioWidth = rootView.findViewById(R.id.seek_bar_custom_ratio_width);
      if (seekBarCustomRatioWidth == null) {
        break missingId;
      }

      missingName = "tvRatio1016";
      TextView tvRatio1016 = rootView.findViewById(R.id.tv_ratio_1016);
      if (tvRatio1016 == null) {
        break missingId;
      }

      missingName = "tvRatio11";
      TextView tvRatio11 = rootView.findViewById(R.id.tv_ratio_11);
      if (tvRatio11 == null) {
        break missingId;
      }

      missingName = "tvRatio12";
      TextView tvRatio12 = rootView.findViewById(R.id.tv_ratio_12);
      if (tvRatio12 == null) {
        break missingId;
      }

      missingName = "tvRatio1610";
      TextView tvRatio1610 = rootView.findViewById(R.id.tv_ratio_1610);
      if (tvRatio1610 == null) {
        break missingId;
      }

      missingName = "tvRatio169";
      TextView tvRatio169 = rootView.findViewById(R.id.tv_ratio_169);
      if (tvRatio169 == null) {
        break missingId;
      }

      missingName = "tvRatio21";
      TextView tvRatio21 = rootView.findViewById(R.id.tv_ratio_21);
      if (tvRatio21 == null) {
        break missingId;
      }

      missingName = "tvRatio23";
      TextView tvRatio23 = rootView.findViewById(R.id.tv_ratio_23);
      if (tvRatio23 == null) {
        break missingId;
      }

      missingName = "tvRatio32";
      TextView tvRatio32 = rootView.findViewById(R.id.tv_ratio_32);
      if (tvRatio32 == null) {
        break missingId;
      }

      missingName = "tvRatio34";
      TextView tvRatio34 = rootView.findViewById(R.id.tv_ratio_34);
      if (tvRatio34 == null) {
        break missingId;
      }

      missingName = "tvRatio43";
      TextView tvRatio43 = rootView.findViewById(R.id.tv_ratio_43);
      if (tvRatio43 == null) {
        break missingId;
      }

      missingName = "tvRatio45";
      TextView tvRatio45 = rootView.findViewById(R.id.tv_ratio_45);
      if (tvRatio45 == null) {
        break missingId;
      }

      missingName = "tvRatio54";
      TextView tvRatio54 = rootView.findViewById(R.id.tv_ratio_54);
      if (tvRatio54 == null) {
        break missingId;
      }

      missingName = "tvRatio916";
      TextView tvRatio916 = rootView.findViewById(R.id.tv_ratio_916);
      if (tvRatio916 == null) {
        break missingId;
      }

      missingName = "tvRatioCustomHeight";
      TextView tvRatioCustomHeight = rootView.findViewById(R.id.tv_ratio_custom_height);
      if (tvRatioCustomHeight == null) {
        break missingId;
      }

      missingName = "tvRatioCustomWidth";
      TextView tvRatioCustomWidth = rootView.findViewById(R.id.tv_ratio_custom_width);
      if (tvRatioCustomWidth == null) {
        break missingId;
      }

      missingName = "viewRatio";
      View viewRatio = rootView.findViewById(R.id.view_ratio);
      if (viewRatio == null) {
        break missingId;
      }

      missingName = "viewRatioCustomLeft";
      View viewRatioCustomLeft = rootView.findViewById(R.id.view_ratio_custom_left);
      if (viewRatioCustomLeft == null) {
        break missingId;
      }

      missingName = "viewRatioCustomRight";
      View viewRatioCustomRight = rootView.findViewById(R.id.view_ratio_custom_right);
      if (viewRatioCustomRight == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new FragmentCropBinding((RelativeLayout) rootView, btCancelCustomRatio, btOKCustomRatio,
          btRatioCustom, btRatioDefault, layoutParent, layoutRatio, layoutRatioCustom,
          seekBarCustomRatioHeight, seekBarCustomRatioWidth, tvRatio1016, tvRatio11, tvRatio12,
          tvRatio1610, tvRatio169, tvRatio21, tvRatio23, tvRatio32, tvRatio34, tvRatio43, tvRatio45,
          tvRatio54, tvRatio916, tvRatioCustomHeight, tvRatioCustomWidth, viewRatio,
          viewRatioCustomLeft, viewRatioCustomRight);
    }
    // Reached only through a break. missingName is always assigned by then because it is set
    // before every lookup, so the message names the field, not the raw resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
