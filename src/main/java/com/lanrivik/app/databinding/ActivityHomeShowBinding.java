/*
 * Exposes typed references to the thirteen identified views of activity_home_show, the three tab
 * groups' layouts, images and labels among them, and offers static factories that inflate that
 * layout or bind to an existing view. Unlike layouts whose root is held privately, the root
 * ConstraintLayout is exposed here as rootLayout. The constructor's parameter order is fixed, and
 * the concrete subclass passes each view in that order. The overloads without a component argument
 * fill in the default component and delegate to the ones that take it.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHomeShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityMainFrameLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView mainTab1;

  @NonNull
  public final ImageView mainTab1Img;

  @NonNull
  public final LinearLayoutCompat mainTab1Layout;

  @NonNull
  public final RelativeLayout mainTab2;

  @NonNull
  public final ImageView mainTab2Img;

  @NonNull
  public final LinearLayoutCompat mainTab2Layout;

  @NonNull
  public final TextView mainTab3;

  @NonNull
  public final ImageView mainTab3Img;

  @NonNull
  public final LinearLayoutCompat mainTab3Layout;

  @NonNull
  public final TextView mainTabShopCar;

  @NonNull
  public final RelativeLayout tabLayout;

  /**
   * Arguments are positional: swapping two of the same type, such as mainTab1Img and mainTab2Img,
   * would compile and still wire the wrong view to each field.
   */
  public ActivityHomeShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityMainFrameLayout, ConstraintLayout rootLayout, TextView mainTab1,
      ImageView mainTab1Img, LinearLayoutCompat mainTab1Layout, RelativeLayout mainTab2,
      ImageView mainTab2Img, LinearLayoutCompat mainTab2Layout, TextView mainTab3,
      ImageView mainTab3Img, LinearLayoutCompat mainTab3Layout, TextView mainTabShopCar,
      RelativeLayout tabLayout) {
    // The base class receives the root and the local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainFrameLayout = activityMainFrameLayout;
    this.rootLayout = rootLayout;
    this.mainTab1 = mainTab1;
    this.mainTab1Img = mainTab1Img;
    this.mainTab1Layout = mainTab1Layout;
    this.mainTab2 = mainTab2;
    this.mainTab2Img = mainTab2Img;
    this.mainTab2Layout = mainTab2Layout;
    this.mainTab3 = mainTab3;
    this.mainTab3Img = mainTab3Img;
    this.mainTab3Layout = mainTab3Layout;
    this.mainTabShopCar = mainTabShopCar;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityHomeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever DataBindingUtil currently holds and may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout parameters unless attachToParent is true, in which case the
    // inflated root is added to it.
    return ViewDataBinding.<ActivityHomeShowBinding>inflateInternal(inflater, R.layout.activity_home_show, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityHomeShowBinding>inflateInternal(inflater, R.layout.activity_home_show, null, false, component);
  }

  public static ActivityHomeShowBinding bind(@NonNull View view) {
    // Looks up the default component at call time rather than caching it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_home_show layout; otherwise the
    // returned binding does not match this type.
    return (ActivityHomeShowBinding) ViewDataBinding.bind(component, view, R.layout.activity_home_show);
  }
}
