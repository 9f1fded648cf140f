/*
 * Keeps typed references to the ten id'd views of the activity_phone_distribution layout, plus
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each overload without a component fills in DataBindingUtil's default component and passes on
 * to a deprecated overload, which hands the layout id to ViewDataBinding. Subclasses such as
 * ActivityTorlaRoBindingImpl find the views and supply them through the constructor.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.channel.R;

/**
 * Abstract, so the view lookup lives in a subclass; all ten view fields are final and set once in
 * the constructor.
 */
public abstract class ActivityTorlaRoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final View empty;

  @NonNull
  public final EditText message;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText select;

  @NonNull
  public final ImageView selectIcm;

  @NonNull
  public final ImageView selectPay;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Positional: each view parameter is stored in the field of the same name, so a subclass must
   * pass views in this exact order. The component, root and local field count go unchanged to
   * ViewDataBinding.
   */
  public ActivityTorlaRoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, AppCompatButton commit, View empty,
      EditText message, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      EditText select, ImageView selectIcm, ImageView selectPay, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.empty = empty;
    this.message = message;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.selectIcm = selectIcm;
    this.selectPay = selectPay;
    this.title = title;
  }

  @NonNull
  public static ActivityTorlaRoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTorlaRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters, and a null root means neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTorlaRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTorlaRoBinding>inflateInternal(inflater, R.layout.activity_phone_distribution, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTorlaRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityTorlaRoBinding>inflateInternal(inflater, R.layout.activity_phone_distribution, null, false, component);
  }

  public static ActivityTorlaRoBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_phone_distribution instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTorlaRoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, narrowed here by the cast.
    return (ActivityTorlaRoBinding)bind(component, view, R.layout.activity_phone_distribution);
  }
}
