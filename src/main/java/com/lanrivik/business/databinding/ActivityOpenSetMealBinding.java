/*
 * Gives typed access to the seven views of the activity_open_set_meal layout, among them three
 * TextViews, a plain divider View and a RecyclerView. A subclass passes the views in through the
 * constructor. The static factories inflate the layout or wrap an existing root; each
 * non-deprecated one passes DataBindingUtil.getDefaultComponent() to a deprecated overload, which
 * calls inflateInternal or bind with R.layout.activity_open_set_meal.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.business.R;

public abstract class ActivityOpenSetMealBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  /**
   * divider is typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Fields are assigned in parameter order with no null check. firstText, secondText and thirdText
   * share the TextView type, so a caller that swaps them compiles but wires the wrong views.
   */
  public ActivityOpenSetMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, View divider, TextView firstText, RecyclerView recyclerView,
      TextView secondText, TextView thirdText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.divider = divider;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }

  /**
   * Inflates a detached root through inflateLayoutWithComponent, which passes a null parent and
   * attachToParent false.
   */
  @NonNull
  public static ActivityOpenSetMealBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's parent and attach flag, with the default component filled in by
   * inflateLayoutWithParentAndComponent.
   */
  @NonNull
  public static ActivityOpenSetMealBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads reach inflateInternal with the layout id fixed. The explicit
   * type argument makes the returned binding this class.
   */
  @Deprecated
  @NonNull
  public static ActivityOpenSetMealBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ActivityOpenSetMealBinding.<ActivityOpenSetMealBinding>inflateInternal(inflater, R.layout.activity_open_set_meal, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOpenSetMealBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ActivityOpenSetMealBinding.<ActivityOpenSetMealBinding>inflateInternal(inflater, R.layout.activity_open_set_meal, null, false, component);
  }

  public static ActivityOpenSetMealBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenSetMealBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object component) {
    return (ActivityOpenSetMealBinding)bind(component, root, R.layout.activity_open_set_meal);
  }
}
