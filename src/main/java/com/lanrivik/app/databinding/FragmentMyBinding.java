/*
 * Exposes typed references to the fifteen identified views of fragment_my and offers static
 * factories that inflate that layout or bind to an existing root. The concrete subclass locates
 * each view once and passes it positionally to the constructor, which stores it in a final field.
 * The two overloads that omit the component look up DataBindingUtil.getDefaultComponent() at call
 * time and forward to the ones that take it. Those hand R.layout.fragment_my to ViewDataBinding,
 * which selects the concrete binding.
 */
package com.lanrivik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.app.R;
import com.lanrivik.base.view.LImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView bindPhone;

  /**
   * Typed as LImageView, so the view in the layout under this id must be that class or a subclass.
   */
  @NonNull
  public final LImageView hearIcm;

  @NonNull
  public final View hearLive;

  @NonNull
  public final View live;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final TextView pushTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView role;

  @NonNull
  public final AppCompatImageView selectRoleImg;

  @NonNull
  public final View state;

  @NonNull
  public final TextView title;

  /**
   * Fifteen positional view arguments follow the three base arguments. Several share a type
   * (TextView five times, View three times), so their order is the only thing tying each view to
   * its field.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView bindPhone, LImageView hearIcm, View hearLive, View live,
      Button login, TextView message, TextView name, SwitchCompat pushSwitch, TextView pushTv,
      RecyclerView recyclerView, TextView role, AppCompatImageView selectRoleImg, View state,
      TextView title) {
    // Called first, as Java requires, so the base class has the root before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bindPhone = bindPhone;
    this.hearIcm = hearIcm;
    this.hearLive = hearLive;
    this.live = live;
    this.login = login;
    this.message = message;
    this.name = name;
    this.pushSwitch = pushSwitch;
    this.pushTv = pushTv;
    this.recyclerView = recyclerView;
    this.role = role;
    this.selectRoleImg = selectRoleImg;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, which may be null if none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // contributes layout parameters.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout parameters come from no container.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library resolves view to the fragment_my binding, so view
    // should be the root of that layout.
    return (FragmentMyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my);
  }
}
