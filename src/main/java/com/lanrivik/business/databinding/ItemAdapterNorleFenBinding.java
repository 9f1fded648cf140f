/*
 * Gives typed access to the views of the item_adapter_back_to_file layout: one plain View and five
 * TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind returns or creates the binding for a view that is already inflated. In either case the
 * constructor stores the views in final fields once.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAdapterNorleFenBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Five parameters share the TextView type, so callers must keep this order; a swap compiles but
   * binds the wrong view.
   */
  public ItemAdapterNorleFenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, TextView fifthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @NonNull
  public static ItemAdapterNorleFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterNorleFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false applies the parent's layout parameters without adding the
    // root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterNorleFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type. The views go into root only
    // when attachToRoot is true.
    return (ItemAdapterNorleFenBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.item_adapter_back_to_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterNorleFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attachment.
    return (ItemAdapterNorleFenBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.item_adapter_back_to_file, null, false, component);
  }

  public static ItemAdapterNorleFenBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterNorleFenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to create or return for the view.
    return (ItemAdapterNorleFenBinding)bind(component, view, com.lanrivik.business.R.layout.item_adapter_back_to_file);
  }
}
