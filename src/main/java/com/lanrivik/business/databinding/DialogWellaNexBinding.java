/*
 * Gives typed access to the six views of the dialog_select_iccid layout: a LinearLayoutCompat
 * root, a ConstraintLayout inside it, a close icon, a title, a list and a plain View. Both inflate
 * paths end in ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing
 * view. The subclass finds the views, and this constructor fills the final fields once.
 */
package com.lanrivik.business.databinding;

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

public abstract class DialogWellaNexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * layout is a child ConstraintLayout with id layout, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * rootLayout is the root view, slot 0 in the subclass mapping, and here it is a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * A plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View numberLive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order is fixed, and the subclass must supply each view at its matching position
   * and type.
   */
  public DialogWellaNexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ConstraintLayout layout, LinearLayoutCompat rootLayout,
      View numberLive, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.layout = layout;
    this.rootLayout = rootLayout;
    this.numberLive = numberLive;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogWellaNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWellaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWellaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type. The views are added to root
    // only when attachToRoot is true.
    return (DialogWellaNexBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.dialog_select_iccid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWellaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogWellaNexBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.dialog_select_iccid, null, false, component);
  }

  public static DialogWellaNexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWellaNexBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives the base this layout id so it can create or return the matching binding for view.
    return (DialogWellaNexBinding)bind(component, view, com.lanrivik.business.R.layout.dialog_select_iccid);
  }
}
