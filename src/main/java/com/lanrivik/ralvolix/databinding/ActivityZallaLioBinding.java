/*
 * Declares typed handles for six views of the activity_select_set_meal layout, including a
 * RecyclerView and two TextViews, plus the static entry points that inflate or bind that layout
 * through the data binding library. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated twins. Those twins pass the
 * layout id to the library, which picks the concrete binding class. The constructor only stores
 * references resolved by that concrete class.
 */
package com.lanrivik.ralvolix.databinding;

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

import com.lanrivik.ralvolix.R;

/**
 * All six fields are final and set once, so each view reference is fixed for the binding's
 * lifetime.
 */
public abstract class ActivityZallaLioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView mealPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setMeal;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Argument order pairs with the bindings indices cast in ActivityZallaLioBindingImpl;
   * mealPhone and setMeal are both TextView, so swapping them would not be caught at compile time.
   */
  public ActivityZallaLioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, View empty, TextView mealPhone, RecyclerView recyclerView,
      TextView setMeal, AppCompatTextView title) {
    // The concrete subclass passes 0 here because the binding tracks no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.empty = empty;
    this.mealPhone = mealPhone;
    this.recyclerView = recyclerView;
    this.setMeal = setMeal;
    this.title = title;
  }

  @NonNull
  public static ActivityZallaLioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZallaLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view for the caller to place.
    return ViewDataBinding.<ActivityZallaLioBinding>inflateInternal(inflater, R.layout.activity_select_set_meal, null, false, component);
  }

  @NonNull
  public static ActivityZallaLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZallaLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view, and attachToRoot true also
    // adds the view to root.
    return ViewDataBinding.<ActivityZallaLioBinding>inflateInternal(inflater, R.layout.activity_select_set_meal, root, attachToRoot, component);
  }

  public static ActivityZallaLioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZallaLioBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root inflated from
    // activity_select_set_meal.
    return (ActivityZallaLioBinding)bind(component, view, R.layout.activity_select_set_meal);
  }
}
