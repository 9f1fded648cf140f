/*
 * Exposes the root ConstraintLayout and five text views of the item_adapter_recommend layout, and
 * supplies static factories that inflate it or wrap an existing view. Factories without a
 * component fetch the default binding component and forward to variants that take one. Those
 * variants pass the layout id to the ViewDataBinding helpers and cast the result to this type. The
 * concrete subclass supplies the actual views.
 */
package com.lanrivik.partnermy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.partnermy.R;

public abstract class ItemAdapterRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView typeIconText;

  @NonNull
  public final TextView typePhoneText;

  @NonNull
  public final TextView typeRoleText;

  @NonNull
  public final TextView typeStateText;

  @NonNull
  public final TextView typeTitleText;

  /**
   * The parameters follow alphabetical field order, and the subclass passes slots 0, 1, 4, 3, 5, 2
   * to match it. The parameter list and the subclass's casts must change together.
   */
  public ItemAdapterRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView typeIconText, TextView typePhoneText,
      TextView typeRoleText, TextView typeStateText, TextView typeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.typeIconText = typeIconText;
    this.typePhoneText = typePhoneText;
    this.typeRoleText = typeRoleText;
    this.typeStateText = typeStateText;
    this.typeTitleText = typeTitleText;
  }

  @NonNull
  public static ItemAdapterRecommendBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRecommendBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root joins parent during inflation, so the returned binding's
    // root is already in the view tree.
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRecommendBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRecommendBinding>inflateInternal(inflater, R.layout.item_adapter_recommend, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRecommendBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterRecommendBinding>inflateInternal(inflater, R.layout.item_adapter_recommend, null, false, component);
  }

  /**
   * Uses the default component; the view passed in should have been inflated from
   * item_adapter_recommend.
   */
  public static ItemAdapterRecommendBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterRecommendBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemAdapterRecommendBinding)bind(component, view, R.layout.item_adapter_recommend);
  }
}
