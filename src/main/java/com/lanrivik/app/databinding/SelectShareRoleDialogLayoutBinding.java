/*
 * Declares the typed view holders for the select_share_role_dialog_layout resource, with seven
 * non-null references from a background view to a commit button. The static factories either
 * inflate that layout or bind a view that is already inflated. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and the data binding library
 * supplies the concrete subclass that fills the fields. The overloads without a component argument
 * fall back to DataBindingUtil's default component.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.app.R;

public abstract class SelectShareRoleDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Holds the layout's top-level LinearLayoutCompat. Don't confuse it with the _root View
   * parameter of the constructor.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView title;

  /**
   * Takes views that have already been located and stores them. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the concrete subclass passes 0.
   */
  public SelectShareRoleDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, AppCompatButton commit, TextView content,
      TextView content1, ConstraintLayout layout, LinearLayoutCompat root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.commit = commit;
    this.content = content;
    this.content1 = content1;
    this.layout = layout;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static SelectShareRoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent
    // and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectShareRoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters for the top-level view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectShareRoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the binding it gets back to this
    // type.
    return ViewDataBinding.<SelectShareRoleDialogLayoutBinding>inflateInternal(inflater, R.layout.select_share_role_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectShareRoleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so LayoutInflater ignores the layout_ attributes of
    // the top-level element.
    return ViewDataBinding.<SelectShareRoleDialogLayoutBinding>inflateInternal(inflater, R.layout.select_share_role_dialog_layout, null, false, component);
  }

  /**
   * Use this for a view that was inflated from this layout. The view has to carry the tag the
   * binding library put there.
   */
  public static SelectShareRoleDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectShareRoleDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns a binding of this type.
    return (SelectShareRoleDialogLayoutBinding)bind(component, view, R.layout.select_share_role_dialog_layout);
  }
}
