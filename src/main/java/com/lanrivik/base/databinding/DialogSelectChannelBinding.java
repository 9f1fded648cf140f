/*
 * Holds typed references to the views of the dialog_select_channel layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent() and delegate to the
 * overload that takes one. The constructor only stores the views it is handed, so the concrete
 * subclass decides which inflated view goes into which field.
 */
package com.lanrivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.base.R;

public abstract class DialogSelectChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final View numberLive;

  @NonNull
  public final TextView query;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final and set once here, so the caller must pass the views in exactly this
   * order. Several parameters share a type (query and tvTitle are both TextView), and swapping
   * them would still compile but point each field at the wrong view.
   */
  public DialogSelectChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout layout, LinearLayoutCompat rootContainer, View numberLive,
      TextView query, RecyclerView recyclerView, AppCompatEditText search, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.layout = layout;
    this.rootContainer = rootContainer;
    this.numberLive = numberLive;
    this.query = query;
    this.recyclerView = recyclerView;
    this.search = search;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters, and
    // the inflated view is not added to it.
    return ViewDataBinding.<DialogSelectChannelBinding>inflateInternal(inflater, R.layout.dialog_select_channel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root gets no parent layout
    // parameters and the caller must add it to a container itself.
    return ViewDataBinding.<DialogSelectChannelBinding>inflateInternal(inflater, R.layout.dialog_select_channel, null, false, component);
  }

  public static DialogSelectChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectChannelBinding)bind(component, view, R.layout.dialog_select_channel);
  }
}
