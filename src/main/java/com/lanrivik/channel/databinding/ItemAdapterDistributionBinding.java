/*
 * Produces a binding for the item_adapter_distribution layout that exposes three TextViews as
 * firstText, secondText and thirdText. The binding comes from a view that is already inflated or
 * from inflating the layout. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated Object-typed overloads. Those overloads call
 * ViewDataBinding and cast the result to this class. The text views are set once in the
 * constructor and are never reassigned.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ItemAdapterDistributionBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Subclasses must pass the three TextViews in this order: first, second, third. Passing them out
   * of order would swap which view each field names.
   */
  public ItemAdapterDistributionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static ItemAdapterDistributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdapterDistributionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding is resolved by the layout id R.layout.item_adapter_distribution and cast to this
    // type.
    return (ItemAdapterDistributionBinding)bind(bindingComponent, view, R.layout.item_adapter_distribution);
  }

  @NonNull
  public static ItemAdapterDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters for the root, and the
    // root is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdapterDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflation goes through ViewDataBinding with this layout's id. The returned binding is cast
    // to this type.
    return (ItemAdapterDistributionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_adapter_distribution, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives a DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdapterDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and without attaching. The root keeps no parent layout
    // parameters, which matters for list items that are later added to a container.
    return (ItemAdapterDistributionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_adapter_distribution, null, false, bindingComponent);
  }
}
