/*
 * Holds typed references to the views of the activity_store_track layout: back button, empty-state
 * view, search field and icon, query text, refresh layout, list and title. Every static factory
 * ends in the library's inflateInternal or bind with that one layout id. The overloads without a
 * component argument only fill in DataBindingUtil's default component. The Impl subclass locates
 * each view and passes it to the constructor, which stores it once in a final field.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.channel.R;

public abstract class ActivityPelviRioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView query;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText select;

  @NonNull
  public final ImageView selectIcm;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only stores the views it is given. _localFieldCount tells the base class how many observable
   * fields to watch; the Impl subclass passes zero.
   */
  public ActivityPelviRioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, View empty, TextView query, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, EditText select, ImageView selectIcm,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.empty = empty;
    this.query = query;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.selectIcm = selectIcm;
    this.title = title;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is not added to any ViewGroup and
   * no parent layout params apply.
   */
  @NonNull
  public static ActivityPelviRioBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPelviRioBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses R.layout.activity_store_track, so the cast result matches this class only for
    // that layout.
    return ViewDataBinding.<ActivityPelviRioBinding>inflateInternal(inflater, R.layout.activity_store_track, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated, matching it against the activity_store_track
   * layout id instead of inflating again.
   */
  public static ActivityPelviRioBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bindView(View)}
   */
  @Deprecated
  public static ActivityPelviRioBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActivityPelviRioBinding)bind(component, view, R.layout.activity_store_track);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. The binding is returned in both
   * cases.
   */
  @NonNull
  public static ActivityPelviRioBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflateView(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityPelviRioBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPelviRioBinding>inflateInternal(inflater, R.layout.activity_store_track, root, attachToRoot, component);
  }
}
