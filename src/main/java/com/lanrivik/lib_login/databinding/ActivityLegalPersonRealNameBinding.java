/*
 * Holds direct references to the fifteen id-carrying views of the activity_legal_person_real_name
 * layout, plus static entry points that inflate that layout or attach to a root that is already
 * inflated. The inflate overloads end in one of the two deprecated inflate forms, and the bind
 * overloads end in the deprecated bind form. Both hand the fixed layout id and a binding component
 * to ViewDataBinding, and the shorter overloads only supply DataBindingUtil.getDefaultComponent().
 * Instances come from a subclass that finds the views and passes them to the constructor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

/**
 * ActivityLegalPersonRealNameBindingImpl is the concrete subclass here; it fills these fields from
 * its slot array.
 */
public abstract class ActivityLegalPersonRealNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  /**
   * backLive, justLive, photoLive and state are plain View, and nine other fields are
   * AppCompatTextView, so the field type alone says little about which view a field is.
   */
  @NonNull
  public final View backLive;

  @NonNull
  public final AppCompatTextView backUploadPhoto;

  @NonNull
  public final View justLive;

  @NonNull
  public final AppCompatTextView justUploadPhoto;

  @NonNull
  public final AppCompatTextView license;

  @NonNull
  public final AppCompatTextView licenseTitle;

  @NonNull
  public final AppCompatTextView photo;

  @NonNull
  public final View photoLive;

  @NonNull
  public final AppCompatTextView photoTitle;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final View state;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The view parameters follow the alphabetical order of the field names. Nine of them share the
   * type AppCompatTextView, so arguments swapped among those nine would still compile while wiring
   * the wrong views.
   */
  public ActivityLegalPersonRealNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, View backLive,
      AppCompatTextView backUploadPhoto, View justLive, AppCompatTextView justUploadPhoto,
      AppCompatTextView license, AppCompatTextView licenseTitle, AppCompatTextView photo,
      View photoLive, AppCompatTextView photoTitle, AppCompatTextView realNameBackTitle,
      AppCompatTextView realNameJustTitle, AppCompatButton register, View state,
      AppCompatTextView title) {
    // A subclass passes 0 here, so the base class reserves no observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLive = backLive;
    this.backUploadPhoto = backUploadPhoto;
    this.justLive = justLive;
    this.justUploadPhoto = justUploadPhoto;
    this.license = license;
    this.licenseTitle = licenseTitle;
    this.photo = photo;
    this.photoLive = photoLive;
    this.photoTitle = photoTitle;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.register = register;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static ActivityLegalPersonRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on, so the layout inflates with no parent and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLegalPersonRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root, when given, supplies layout parameters, and the view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegalPersonRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is a constant, so this overload can only produce the binding for
    // activity_legal_person_real_name.
    return ViewDataBinding.<ActivityLegalPersonRealNameBinding>inflateInternal(inflater, R.layout.activity_legal_person_real_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLegalPersonRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLegalPersonRealNameBinding>inflateInternal(inflater, R.layout.activity_legal_person_real_name, null, false, component);
  }

  public static ActivityLegalPersonRealNameBinding bind(@NonNull View view) {
    // Used for a layout that was inflated elsewhere; view should be the root of
    // activity_legal_person_real_name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLegalPersonRealNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-type result of ViewDataBinding.bind, and the layout id selects
    // which binding is built.
    return (ActivityLegalPersonRealNameBinding)bind(component, view, R.layout.activity_legal_person_real_name);
  }
}
