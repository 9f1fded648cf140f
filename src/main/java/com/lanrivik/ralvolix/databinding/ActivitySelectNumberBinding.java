/*
 * Declares typed handles for the views of the activity_select_number layout, plus the static entry
 * points that inflate or bind it through the data binding library. Besides AppCompat widgets, it
 * exposes a RecyclerView and a SmartRefreshLayout from the scwang refresh library. The constructor
 * only stores references that a concrete subclass resolves from the inflated tree. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins. Those twins hand R.layout.activity_select_number to the library so it can choose the
 * concrete class.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.ralvolix.R;

/**
 * Fields are final and assigned only in the constructor, so each keeps the same view for the life
 * of the binding.
 */
public abstract class ActivitySelectNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allShare;

  @NonNull
  public final AppCompatImageView back;

  /**
   * empty and state are typed as plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final View guideBackground;

  @NonNull
  public final AppCompatImageView guideBackgroundImg;

  @NonNull
  public final AppCompatImageView guideBackgroundImg1;

  @NonNull
  public final AppCompatImageView guideBackgroundImg11;

  @NonNull
  public final AppCompatImageView guideBackgroundImg2;

  @NonNull
  public final LinearLayoutCompat guideBackgroundLayout;

  @NonNull
  public final LinearLayoutCompat guideBackgroundLayout1;

  @NonNull
  public final LinearLayoutCompat guideBackgroundLayout2;

  @NonNull
  public final TextView horn;

  @NonNull
  public final TextView monopolyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the third-party SmartRefreshLayout, so pull-to-refresh handling goes through that
   * library's API.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText select;

  @NonNull
  public final TextView selectCity;

  @NonNull
  public final AppCompatImageView selectIcm;

  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final View state;

  @NonNull
  public final TextView type;

  /**
   * Arguments come in alphabetical field order, and several share a type, such as the
   * AppCompatImageView and LinearLayoutCompat groups; a misplaced reference still compiles and
   * fills the wrong field.
   */
  public ActivitySelectNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView allShare, AppCompatImageView back, View empty,
      View guideBackground, AppCompatImageView guideBackgroundImg,
      AppCompatImageView guideBackgroundImg1, AppCompatImageView guideBackgroundImg11,
      AppCompatImageView guideBackgroundImg2, LinearLayoutCompat guideBackgroundLayout,
      LinearLayoutCompat guideBackgroundLayout1, LinearLayoutCompat guideBackgroundLayout2,
      TextView horn, TextView monopolyList, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatEditText select, TextView selectCity,
      AppCompatImageView selectIcm, LinearLayoutCompat selectLayout, View state, TextView type) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allShare = allShare;
    this.back = back;
    this.empty = empty;
    this.guideBackground = guideBackground;
    this.guideBackgroundImg = guideBackgroundImg;
    this.guideBackgroundImg1 = guideBackgroundImg1;
    this.guideBackgroundImg11 = guideBackgroundImg11;
    this.guideBackgroundImg2 = guideBackgroundImg2;
    this.guideBackgroundLayout = guideBackgroundLayout;
    this.guideBackgroundLayout1 = guideBackgroundLayout1;
    this.guideBackgroundLayout2 = guideBackgroundLayout2;
    this.horn = horn;
    this.monopolyList = monopolyList;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.selectCity = selectCity;
    this.selectIcm = selectIcm;
    this.selectLayout = selectLayout;
    this.state = state;
    this.type = type;
  }

  @NonNull
  public static ActivitySelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the process-wide component set through DataBindingUtil, or null
    // if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that the caller places
    // itself.
    return ViewDataBinding.<ActivitySelectNumberBinding>inflateInternal(inflater, R.layout.activity_select_number, null, false, component);
  }

  @NonNull
  public static ActivitySelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view, and attachToRoot true also
    // adds the view to root.
    return ViewDataBinding.<ActivitySelectNumberBinding>inflateInternal(inflater, R.layout.activity_select_number, root, attachToRoot, component);
  }

  public static ActivitySelectNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view and the result is cast here, so view
    // should be the root inflated from activity_select_number.
    return (ActivitySelectNumberBinding)bind(component, view, R.layout.activity_select_number);
  }
}
