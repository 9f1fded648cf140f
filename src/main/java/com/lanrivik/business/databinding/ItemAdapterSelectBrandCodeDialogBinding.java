/*
 * Exposes the single TextView brandCode of the item_adapter_select_brand_code_dialog layout and
 * offers static ways to inflate that layout or bind a view already inflated from it. Each overload
 * without a component forwards to one that takes DataBindingUtil's default component. The
 * component-taking overloads pass the layout id to ViewDataBinding, which returns the concrete
 * binding.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public abstract class ItemAdapterSelectBrandCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandCode;

  /**
   * brandCode is stored as given; the other arguments go to ViewDataBinding.
   */
  public ItemAdapterSelectBrandCodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandCode = brandCode;
  }

  @NonNull
  public static ItemAdapterSelectBrandCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the TextView gets no container layout params until it is attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterSelectBrandCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSelectBrandCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of the three places where the layout id is named, so inflation for this type goes
    // through it.
    return ViewDataBinding.<ItemAdapterSelectBrandCodeDialogBinding>inflateInternal(inflater, R.layout.item_adapter_select_brand_code_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSelectBrandCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdapterSelectBrandCodeDialogBinding>inflateInternal(inflater, R.layout.item_adapter_select_brand_code_dialog, null, false, component);
  }

  public static ItemAdapterSelectBrandCodeDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterSelectBrandCodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from item_adapter_select_brand_code_dialog.
    return (ItemAdapterSelectBrandCodeDialogBinding)bind(component, view, R.layout.item_adapter_select_brand_code_dialog);
  }
}
