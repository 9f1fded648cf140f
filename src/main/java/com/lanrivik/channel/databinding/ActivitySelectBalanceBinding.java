/*
 * Holds typed references to the views of the activity_select_balance layout: add and query text
 * views, back button, search field and icon, title, list, and a text view named tsView. The static
 * factories all inflate or bind that single layout id through the library base class. The
 * overloads without a component delegate to their deprecated twins with DataBindingUtil's default
 * component. The Impl subclass resolves the views and passes them to the constructor, which
 * assigns each one final field.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.channel.R;

public abstract class ActivitySelectBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView query;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText select;

  @NonNull
  public final ImageView selectIcm;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tsView;

  /**
   * Assigns the given views in parameter order. _localFieldCount is the number of observable
   * fields the base class tracks; the Impl subclass passes zero.
   */
  public ActivitySelectBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, AppCompatImageView back, TextView query, RecyclerView recyclerView,
      EditText select, ImageView selectIcm, AppCompatTextView title, TextView tsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.query = query;
    this.recyclerView = recyclerView;
    this.select = select;
    this.selectIcm = selectIcm;
    this.title = title;
    this.tsView = tsView;
  }

  /**
   * No parent is supplied, so the inflated root stays detached and its parent layout params are
   * not applied.
   */
  @NonNull
  public static ActivitySelectBalanceBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectBalanceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-wired to R.layout.activity_select_balance. The generic parameter only fixes the return
    // type.
    return ViewDataBinding.<ActivitySelectBalanceBinding>inflateInternal(inflater, R.layout.activity_select_balance, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of building a new one, matching it against
   * activity_select_balance.
   */
  public static ActivitySelectBalanceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bindView(View)}
   */
  @Deprecated
  public static ActivitySelectBalanceBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectBalanceBinding)bind(component, view, R.layout.activity_select_balance);
  }

  /**
   * With attachToRoot true the root joins the given parent. Either way the binding is returned.
   */
  @NonNull
  public static ActivitySelectBalanceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySelectBalanceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectBalanceBinding>inflateInternal(inflater, R.layout.activity_select_balance, root, attachToRoot, component);
  }
}
