/*
 * Holds typed references to the eight views of the activity_register_complete layout and offers
 * static entry points that bind or inflate that layout. Both bind paths go through
 * bindWithComponent into the base class's bind. All the inflate paths end in inflateInternal with
 * the same layout id. Each path casts the result to this type, and the view fields are set once in
 * the constructor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

public abstract class ActivityRegisterCompleteBinding extends ViewDataBinding {
  /**
   * Field names need not match ids: the subclass fills backButton from id back (slot 1),
   * completeImage from complete_img (slot 3) and realName from real_name (slot 7).
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final AppCompatButton realName;

  @NonNull
  public final TextView registerTitle1;

  @NonNull
  public final TextView registerTitle2;

  @NonNull
  public final View registerTitle2Live;

  @NonNull
  public final AppCompatButton skip;

  @NonNull
  public final TextView title;

  /**
   * The view parameters come in alphabetical order of field name, and a subclass must pass its
   * views in exactly this order. _localFieldCount goes straight to the base class.
   */
  public ActivityRegisterCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, ImageView completeImage,
      AppCompatButton realName, TextView registerTitle1, TextView registerTitle2,
      View registerTitle2Live, AppCompatButton skip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.completeImage = completeImage;
    this.realName = realName;
    this.registerTitle1 = registerTitle1;
    this.registerTitle2 = registerTitle2;
    this.registerTitle2Live = registerTitle2Live;
    this.skip = skip;
    this.title = title;
  }

  /**
   * Passes whatever component is registered as DataBindingUtil's default, which is null unless the
   * app has set one.
   */
  public static ActivityRegisterCompleteBinding bind(@NonNull View rootView) {
    return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the view and this layout's id to the base class's bind. The cast assumes the binding
   * produced for that layout is of this class; if it is not, ClassCastException is thrown.
   */
  @Deprecated
  public static ActivityRegisterCompleteBinding bindWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (ActivityRegisterCompleteBinding)bind(bindingComponent, rootView, R.layout.activity_register_complete);
  }

  @NonNull
  public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterCompleteBinding inflateWithoutParent(
      @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // The null parent and false flag are fixed here, matching the one-argument inflate that calls
    // this.
    return (ActivityRegisterCompleteBinding)inflateInternal(inflater, R.layout.activity_register_complete, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterCompleteBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The same call as inflateWithoutParent, except that root and attachToRoot are passed through
    // from the caller.
    return (ActivityRegisterCompleteBinding)inflateInternal(inflater, R.layout.activity_register_complete, root, attachToRoot, bindingComponent);
  }
}
