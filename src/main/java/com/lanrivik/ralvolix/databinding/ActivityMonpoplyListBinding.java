/*
 * Gives typed access to the views of the activity_monpoply_list layout, including an editable
 * search field, a city selector row, a pull-to-refresh container around a RecyclerView, and a
 * plain View named empty. All factories pass R.layout.activity_monpoply_list to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library returns the registered
 * subclass with all eleven views stored in final fields. The refresh layout comes from the
 * SmartRefresh library and the list from AndroidX RecyclerView, so both must be on the classpath
 * for the casts in the subclass. The default component fills in when no component is passed.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.ralvolix.R;

public abstract class ActivityMonpoplyListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final AppCompatTextView horn;

  /**
   * The RecyclerView sits in its own field apart from the refresh container, so a caller can set
   * the adapter and the refresh listeners separately.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText select;

  @NonNull
  public final AppCompatTextView selectCity;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView type;

  /**
   * The subclass passes its looked-up views positionally; select and selectCity differ in type,
   * but title, horn and selectCity share AppCompatTextView, so order matters for them.
   */
  public ActivityMonpoplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, View empty, AppCompatTextView horn,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatEditText select,
      AppCompatTextView selectCity, AppCompatImageView selectIcon,
      LinearLayoutCompat selectLayout, AppCompatTextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.empty = empty;
    this.horn = horn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.selectCity = selectCity;
    this.selectIcon = selectIcon;
    this.selectLayout = selectLayout;
    this.title = title;
    this.type = type;
  }

  @NonNull
  public static ActivityMonpoplyListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonpoplyListBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent applies its layout params to the root, whether or not attachToParent adds
    // the root to it.
    return inflateLayoutAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonpoplyListBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast succeeds because the library creates the binding that is registered for this layout
    // id.
    return (ActivityMonpoplyListBinding)ViewDataBinding.<ActivityMonpoplyListBinding>inflateInternal(inflater, R.layout.activity_monpoply_list, parent, attachToParent, component);
  }

  public static ActivityMonpoplyListBinding bindView(@NonNull View view) {
    // For a hierarchy that was already inflated from activity_monpoply_list, for example by
    // setContentView.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonpoplyListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMonpoplyListBinding)ViewDataBinding.bind(component, view, R.layout.activity_monpoply_list);
  }

  @Deprecated
  @NonNull
  public static ActivityMonpoplyListBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as the attached form with a null parent and no attaching.
    return (ActivityMonpoplyListBinding)ViewDataBinding.<ActivityMonpoplyListBinding>inflateInternal(inflater, R.layout.activity_monpoply_list, null, false, component);
  }
}
