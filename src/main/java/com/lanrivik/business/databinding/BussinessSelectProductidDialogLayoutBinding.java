/*
 * Gives typed access to the views of the bussiness_select_productid_dialog_layout resource: a
 * close icon, two TextView titles, a list, four LinearLayoutCompat rows and four plain View
 * fields. Both inflate paths end in ViewDataBinding.inflateInternal with this layout id, and bind
 * wraps a view that already exists. In each case the concrete subclass finds the views and passes
 * them to the constructor, which fills the final fields once.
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

public abstract class BussinessSelectProductidDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat aiqiyiLayout;

  /**
   * aiqiyiLive, mangguoLive, tengxunLive and titleLive are typed as plain View, so only View
   * methods can be called on them without a cast.
   */
  @NonNull
  public final View aiqiyiLive;

  @NonNull
  public final ImageView closeButton;

  /**
   * layout is the child ConstraintLayout with id layout, not the root view; the subclass keeps the
   * root in its own rootLayout field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat mangguoLayout;

  @NonNull
  public final View mangguoLive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat tengxunLayout;

  @NonNull
  public final View tengxunLive;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLive;

  @NonNull
  public final TextView titleSm;

  @NonNull
  public final LinearLayoutCompat youkuLayout;

  /**
   * The parameters have a fixed order, and the subclass's super call must match it position by
   * position. Several parameters share a type, so a swapped pair still compiles but binds the
   * wrong view.
   */
  public BussinessSelectProductidDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat aiqiyiLayout, View aiqiyiLive,
      ImageView closeButton, ConstraintLayout layout, LinearLayoutCompat mangguoLayout,
      View mangguoLive, RecyclerView recyclerView, LinearLayoutCompat tengxunLayout,
      View tengxunLive, TextView title, View titleLive, TextView titleSm,
      LinearLayoutCompat youkuLayout) {
    // The base class must be built first; _localFieldCount tells it how many observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiqiyiLayout = aiqiyiLayout;
    this.aiqiyiLive = aiqiyiLive;
    this.closeButton = closeButton;
    this.layout = layout;
    this.mangguoLayout = mangguoLayout;
    this.mangguoLive = mangguoLive;
    this.recyclerView = recyclerView;
    this.tengxunLayout = tengxunLayout;
    this.tengxunLive = tengxunLive;
    this.title = title;
    this.titleLive = titleLive;
    this.titleSm = titleSm;
    this.youkuLayout = youkuLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
   * against any container.
   */
  @NonNull
  public static BussinessSelectProductidDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BussinessSelectProductidDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered with DataBindingUtil, and is
    // null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BussinessSelectProductidDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the cast holds because this
    // layout id maps to this binding type. The views are added to root only when attachToRoot is
    // true.
    return (BussinessSelectProductidDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.bussiness_select_productid_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BussinessSelectProductidDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (BussinessSelectProductidDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.lanrivik.business.R.layout.bussiness_select_productid_dialog_layout, null, false, component);
  }

  public static BussinessSelectProductidDialogLayoutBinding bind(@NonNull View view) {
    // Returns or creates the binding for a view inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BussinessSelectProductidDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to create or return for the view.
    return (BussinessSelectProductidDialogLayoutBinding)bind(component, view, com.lanrivik.business.R.layout.bussiness_select_productid_dialog_layout);
  }
}
