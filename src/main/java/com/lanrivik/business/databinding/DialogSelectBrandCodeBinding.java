/*
 * Gives typed access to the five views of the dialog_select_brand_code layout: a close icon, a
 * title, a list, a plain View and the ConstraintLayout root. Both inflate paths end in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view. In each
 * case the subclass finds the views, and the constructor fills the final fields once.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSelectBrandCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * rootLayout is the root view itself, slot 0 in the subclass's mapping, not a child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * numberLive is a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View numberLive;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view with id tv_title, according to the subclass mapping.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The subclass must pass the views in this order and with these types.
   */
  public DialogSelectBrandCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, ConstraintLayout rootLayout, View numberLive,
      RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.numberLive = numberLive;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogSelectBrandCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectBrandCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectBrandCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type. The views are added to root
    // only when attachToRoot is true.
    return (DialogSelectBrandCodeBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.dialog_select_brand_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectBrandCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSelectBrandCodeBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.dialog_select_brand_code, null, false, component);
  }

  public static DialogSelectBrandCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectBrandCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to create or return for the view.
    return (DialogSelectBrandCodeBinding)bind(component, view, com.lanrivik.business.R.layout.dialog_select_brand_code);
  }
}
