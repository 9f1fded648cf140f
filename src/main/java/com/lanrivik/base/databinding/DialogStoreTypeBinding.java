/*
 * Gives typed access to the views of the dialog_store_type layout, a close image, a title, a list
 * and two containers, and provides static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument looks up the default
 * binding component through DataBindingUtil and forwards it to the matching deprecated overload.
 * Those overloads hand the layout id to ViewDataBinding, which builds the binding. The layout
 * declares no bindable variables, so the binding is used only to reach the views directly.
 */
package com.lanrivik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.base.R;

public abstract class DialogStoreTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final View numberLiveView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Each view is assigned once to a final field. The caller passes views already resolved from the
   * inflated hierarchy. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DialogStoreTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, ConstraintLayout layout, LinearLayoutCompat rootLayout,
      View numberLiveView, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.layout = layout;
    this.rootLayout = rootLayout;
    this.numberLiveView = numberLiveView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along. root supplies layout parameters, and the new views
    // become its children only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.dialog_store_type is what ties this class to its layout. Every factory below ends
    // in a call that names the same id.
    return ViewDataBinding.<DialogStoreTypeBinding>inflateInternal(inflater, R.layout.dialog_store_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and gets no
    // container layout parameters.
    return ViewDataBinding.<DialogStoreTypeBinding>inflateInternal(inflater, R.layout.dialog_store_type, null, false, component);
  }

  public static DialogStoreTypeBinding bind(@NonNull View view) {
    // Expects a view that is the root of a dialog_store_type hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result to this type. The layout id selects which layout
    // the view must come from.
    return (DialogStoreTypeBinding)bind(component, view, R.layout.dialog_store_type);
  }
}
