/*
 * Exposes six typed views of the item_adapter_my_open_card layout, the root ConstraintLayout and
 * five text views, and provides static factories to inflate or bind that layout. The factories
 * without a component argument look up the default binding component and forward to the
 * component-taking variants. Those variants pass the layout id to the ViewDataBinding inflate and
 * bind helpers. ItemAdapterMyOpenCardBindingImpl maps the inflated views into these fields.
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

public abstract class ItemAdapterMyOpenCardBinding extends ViewDataBinding {
  /**
   * Refers to the layout's own root view, which the subclass takes from slot 0 of its mapped
   * array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView typeConsumptionText;

  @NonNull
  public final TextView typeIconText;

  @NonNull
  public final TextView typeShareText;

  @NonNull
  public final TextView typeStateText;

  @NonNull
  public final TextView typeTitleText;

  /**
   * The views arrive in alphabetical order of field name, not in layout order. The subclass
   * matches this order by index, so adding a view means changing both this parameter list and the
   * subclass's casts.
   */
  public ItemAdapterMyOpenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView typeConsumptionText, TextView typeIconText,
      TextView typeShareText, TextView typeStateText, TextView typeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.typeConsumptionText = typeConsumptionText;
    this.typeIconText = typeIconText;
    this.typeShareText = typeShareText;
    this.typeStateText = typeStateText;
    this.typeTitleText = typeTitleText;
  }

  @NonNull
  public static ItemAdapterMyOpenCardBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterMyOpenCardBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterMyOpenCardBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterMyOpenCardBinding>inflateInternal(inflater, R.layout.item_adapter_my_open_card, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container itself.
   */
  @Deprecated
  @NonNull
  public static ItemAdapterMyOpenCardBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterMyOpenCardBinding>inflateInternal(inflater, R.layout.item_adapter_my_open_card, null, false, component);
  }

  public static ItemAdapterMyOpenCardBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterMyOpenCardBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemAdapterMyOpenCardBinding)bind(component, view, R.layout.item_adapter_my_open_card);
  }
}
