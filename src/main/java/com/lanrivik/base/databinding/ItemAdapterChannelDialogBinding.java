/*
 * Binding for the item_adapter_channel_dialog layout, whose single exposed view is the channelName
 * text. Its static factories inflate that layout or attach to a view already inflated from it.
 * Overloads without a component argument take DataBindingUtil's default component and forward to
 * the deprecated versions, which hand the layout id to ViewDataBinding. There are no bindable
 * variables, so callers set the text directly.
 */
package com.lanrivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.base.R;

public abstract class ItemAdapterChannelDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelName;

  /**
   * The one view is kept in a final field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemAdapterChannelDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
  }

  @NonNull
  public static ItemAdapterChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. The row joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Names R.layout.item_adapter_channel_dialog, the layout every factory here uses.
    return ViewDataBinding.<ItemAdapterChannelDialogBinding>inflateInternal(inflater, R.layout.item_adapter_channel_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdapterChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the inflated view without a parent.
    return ViewDataBinding.<ItemAdapterChannelDialogBinding>inflateInternal(inflater, R.layout.item_adapter_channel_dialog, null, false, component);
  }

  public static ItemAdapterChannelDialogBinding bind(@NonNull View view) {
    // The view must be the root of this item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdapterChannelDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding result to this type for the item_adapter_channel_dialog id.
    return (ItemAdapterChannelDialogBinding)bind(component, view, R.layout.item_adapter_channel_dialog);
  }
}
