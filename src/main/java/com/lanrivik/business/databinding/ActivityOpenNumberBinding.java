/*
 * Gives typed access to the eleven views of the activity_open_number layout, including an EditText
 * named select, a SmartRefreshLayout with a RecyclerView, and two plain Views named empty and
 * state. A subclass passes the views in through the constructor. The static factories inflate the
 * layout or wrap an existing root; each non-deprecated one passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls inflateInternal or
 * bind with R.layout.activity_open_number.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.business.R;

public abstract class ActivityOpenNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * empty and state are typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView horn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText select;

  @NonNull
  public final TextView selectCity;

  @NonNull
  public final ImageView selectIcm;

  /**
   * selectLayout is a LinearLayoutCompat, so child views can be added to or read from it through
   * the ViewGroup API.
   */
  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final View state;

  @NonNull
  public final TextView type;

  /**
   * Fields are assigned in parameter order without null checks. Several neighbouring parameters
   * share a type (horn, selectCity and type are all TextView), so a subclass passing them out of
   * order would compile but wire the wrong views.
   */
  public ActivityOpenNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, View empty, TextView horn, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, EditText select, TextView selectCity, ImageView selectIcm,
      LinearLayoutCompat selectLayout, View state, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.empty = empty;
    this.horn = horn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.selectCity = selectCity;
    this.selectIcm = selectIcm;
    this.selectLayout = selectLayout;
    this.state = state;
    this.type = type;
  }

  /**
   * Inflates a detached root through inflateLayoutWithComponent, which passes a null parent and
   * attachToParent false.
   */
  @NonNull
  public static ActivityOpenNumberBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's parent and attach flag, with the default component added by the deprecated
   * overload.
   */
  @NonNull
  public static ActivityOpenNumberBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenNumberBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this class for the fixed layout id.
    return ActivityOpenNumberBinding.<ActivityOpenNumberBinding>inflateInternal(inflater, R.layout.activity_open_number, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOpenNumberBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ActivityOpenNumberBinding.<ActivityOpenNumberBinding>inflateInternal(inflater, R.layout.activity_open_number, null, false, component);
  }

  public static ActivityOpenNumberBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenNumberBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object component) {
    return (ActivityOpenNumberBinding)bind(component, root, R.layout.activity_open_number);
  }
}
