/*
 * Binds the activity_main layout to typed references for twenty-eight views, so callers avoid
 * repeated findViewById calls. Both inflate overloads load the layout and hand its root to bind.
 * bind looks each view up by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first view that is missing. The resulting object holds final
 * references and exposes its DrawerLayout root through getRoot, so the root passed to bind must be
 * a DrawerLayout that contains every required id.
 */
package com.bellatia.photoresize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.desasdk.view.PinchImageView;
import com.bellatia.photoresize.R;
import com.bellatia.photoresize.view.CustomProgressBar;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast rather than looked up, and exposed only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Found by the drawer_layout id; because findViewById also tests the view it is called on, this
   * can be the same object as the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Every public field is final and is assigned once in the constructor, and none is null, because
   * bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final PinchImageView iv;

  @NonNull
  public final ImageView ivChoosePhoto;

  @NonNull
  public final ImageView ivLibrary;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutMax;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final CustomProgressBar pbAfter;

  @NonNull
  public final CustomProgressBar pbBefore;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View viewBelowInfo;

  @NonNull
  public final View viewCrystal;

  @NonNull
  public final View viewHeaderCenter;

  /**
   * This is the last view bind looks up, so a missing view_pager is reported only after every
   * other id has resolved.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can only be built through bind, which guarantees every argument is
   * non-null. The parameter order must match the call in bind exactly; many parameters share a
   * type, so a swapped pair would still compile.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout footer, @NonNull RelativeLayout header, @NonNull PinchImageView iv,
      @NonNull ImageView ivChoosePhoto, @NonNull ImageView ivLibrary, @NonNull ImageView ivMenu,
      @NonNull ImageView ivReset, @NonNull ImageView ivSpinner, @NonNull RelativeLayout layoutEmpty,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutLeft,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutTab, @NonNull CustomProgressBar pbAfter,
      @NonNull CustomProgressBar pbBefore, @NonNull RecyclerView rvLeft, @NonNull TextView tvAfter,
      @NonNull TextView tvBefore, @NonNull TextView tvCompress, @NonNull TextView tvCrop,
      @NonNull TextView tvSave, @NonNull TextView tvSize, @NonNull View viewBelowInfo,
      @NonNull View viewCrystal, @NonNull View viewHeaderCenter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.header = header;
    this.iv = iv;
    this.ivChoosePhoto = ivChoosePhoto;
    this.ivLibrary = ivLibrary;
    this.ivMenu = ivMenu;
    this.ivReset = ivReset;
    this.ivSpinner = ivSpinner;
    this.layoutEmpty = layoutEmpty;
    this.layoutInfo = layoutInfo;
    this.layoutLeft = layoutLeft;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutTab = layoutTab;
    this.pbAfter = pbAfter;
    this.pbBefore = pbBefore;
    this.rvLeft = rvLeft;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvCompress = tvCompress;
    this.tvCrop = tvCrop;
    this.tvSave = tvSave;
    this.tvSize = tvSize;
    this.viewBelowInfo = viewBelowInfo;
    this.viewCrystal = viewCrystal;
    this.viewHeaderCenter = viewHeaderCenter;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding with the narrower DrawerLayout type, so callers get the drawer root
   * without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's XML layout parameters are not
   * applied from any parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for it, but attaching is
    // always left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    // Binds the inflated root whether or not it was attached, so attaching never changes which
    // views are found.
    return bind(root);
  }

  /**
   * Returns a binding only if all twenty-eight ids exist under rootView. For example, if header is
   * absent, the drawerLayout and footer lookups succeed, missingId is then set to "header", the
   * break skips the remaining lookups, and the exception message ends with "header".
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // In this labeled block, any break leaves early and falls through to the throw, while full
    // success returns from inside the block, so code after it runs only on failure.
    missing: {
      // Set before each lookup so that, at a break, it names exactly the view that failed.
      missingId = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missing;
      }

      missingId = "footer";
      RelativeLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missing;
      }

      missingId = "header";
      RelativeLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missing;
      }

      missingId = "iv";
      // findViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment rather than being reported as missing.
      PinchImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missing;
      }

      missingId = "ivChoosePhoto";
      ImageView ivChoosePhoto = rootView.findViewById(R.id.iv_choose_photo);
      if (ivChoosePhoto == null) {
        break missing;
      }

      missingId = "ivLibrary";
      ImageView ivLibrary = rootView.findViewById(R.id.iv_library);
      if (ivLibrary == null) {
        break missing;
      }

      missingId = "ivMenu";
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missing;
      }

      missingId = "ivReset";
      ImageView ivReset = rootView.findViewById(R.id.iv_reset);
      if (ivReset == null) {
        break missing;
      }

      missingId = "ivSpinner";
      ImageView ivSpinner = rootView.findViewById(R.id.iv_spinner);
      if (ivSpinner == null) {
        break missing;
      }

      missingId = "layoutEmpty";
      RelativeLayout layoutEmpty = rootView.findViewById(R.id.layout_empty);
      if (layoutEmpty == null) {
        break missing;
      }

      missingId = "layoutInfo";
      LinearLayout layoutInfo = rootView.findViewById(R.id.layout_info);
      if (layoutInfo == null) {
        break missing;
      }

      missingId = "layoutLeft";
      RelativeLayout layoutLeft = rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        break missing;
      }

      missingId = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(R.id.layout_max);
      if (layoutMax == null) {
        break missing;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missing;
      }

      missingId = "layoutTab";
      LinearLayout layoutTab = rootView.findViewById(R.id.layout_tab);
      if (layoutTab == null) {
        break missing;
      }

      missingId = "pbAfter";
      CustomProgressBar pbAfter = rootView.findViewById(R.id.pb_after);
      if (pbAfter == null) {
        break missing;
      }

      missingId = "pbBefore";
      CustomProgressBar pbBefore = rootView.findViewById(R.id.pb_before);
      if (pbBefore == null) {
        break missing;
      }

      missingId = "rvLeft";
      RecyclerView rvLeft = rootView.findViewById(R.id.rv_left);
      if (rvLeft == null) {
        break missing;
      }

      missingId = "tvAfter";
      TextView tvAfter = rootView.findViewById(R.id.tv_after);
      if (tvAfter == null) {
        break missing;
      }

      missingId = "tvBefore";
      TextView tvBefore = rootView.findViewById(R.id.tv_before);
      if (tvBefore == null) {
        break missing;
      }

      missingId = "tvCompress";
      TextView tvCompress = rootView.findViewById(R.id.tv_compress);
      if (tvCompress == null) {
        break missing;
      }

      missingId = "tvCrop";
      TextView tvCrop = rootView.findViewById(R.id.tv_crop);
      if (tvCrop == null) {
        break missing;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missing;
      }

      missingId = "tvSize";
      TextView tvSize = rootView.findViewById(R.id.tv_size);
      if (tvSize == null) {
        break missing;
      }

      missingId = "viewBelowInfo";
      View viewBelowInfo = rootView.findViewById(R.id.view_below_info);
      if (viewBelowInfo == null) {
        break missing;
      }

      missingId = "viewCrystal";
      View viewCrystal = rootView.findViewById(R.id.view_crystal);
      if (viewCrystal == null) {
        break missing;
      }

      missingId = "viewHeaderCenter";
      View viewHeaderCenter = rootView.findViewById(R.id.view_header_center);
      if (viewHeaderCenter == null) {
        break missing;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missing;
      }

      // The root is cast, not looked up, so a root that is not a DrawerLayout throws
      // ClassCastException here even after every id was found.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, footer, header, iv,
          ivChoosePhoto, ivLibrary, ivMenu, ivReset, ivSpinner, layoutEmpty, layoutInfo, layoutLeft,
          layoutMax, layoutParent, layoutTab, pbAfter, pbBefore, rvLeft, tvAfter, tvBefore,
          tvCompress, tvCrop, tvSave, tvSize, viewBelowInfo, viewCrystal, viewHeaderCenter,
          viewPager);
    }
    // Reached only through a break, with missingId holding the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
