/*
 * Holds a single text view reference for the item_adapter_recommend_pop layout and provides static
 * factories to inflate that layout or bind an existing view to it. Each public factory without a
 * component argument uses the default binding component and forwards to a component-taking
 * variant. That variant hands the layout id to the ViewDataBinding helpers and casts the result.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public abstract class ItemAdapterRecommendPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView recommendPopText;

  public ItemAdapterRecommendPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView recommendPopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendPopText = recommendPopText;
  }

  @NonNull
  public static ItemAdapterRecommendPopBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and nothing is attached, so the caller must place the
    // root view itself.
    return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRecommendPopBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRecommendPopBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRecommendPopBinding>inflateInternal(inflater, R.layout.item_adapter_recommend_pop, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRecommendPopBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end either here or in the attached variant, and both use the same layout
    // id, so changing the layout means changing both calls.
    return ViewDataBinding.<ItemAdapterRecommendPopBinding>inflateInternal(inflater, R.layout.item_adapter_recommend_pop, null, false, component);
  }

  public static ItemAdapterRecommendPopBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterRecommendPopBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout, using the given component rather than
    // inflating a new tree.
    return (ItemAdapterRecommendPopBinding)bind(component, view, R.layout.item_adapter_recommend_pop);
  }
}
