/*
 * Declares typed handles for the views of the activity_reject layout, plus the static entry points
 * that inflate or bind that layout through the data binding library. The constructor only stores
 * the view references it receives; a concrete subclass finds those views in the inflated hierarchy
 * and passes them up. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin passes
 * R.layout.activity_reject to the library, which uses the layout id to choose the concrete class
 * to create.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

/**
 * Every field is final and assigned once in the constructor, so each view reference stays fixed
 * for the life of the binding and callers read it directly instead of calling findViewById.
 */
public abstract class ActivityRejectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatEditText addressDetail;

  @NonNull
  public final AppCompatImageView addressRight;

  @NonNull
  public final AppCompatImageView back;

  /**
   * backLive, faceLive and justLive are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View backLive;

  @NonNull
  public final AppCompatTextView backUploadPhoto;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final View faceLive;

  @NonNull
  public final AppCompatTextView faceUploadPhoto;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView idCardAddress;

  @NonNull
  public final TextView idCardAddressTitle;

  @NonNull
  public final TextView idCardTitle;

  @NonNull
  public final View justLive;

  @NonNull
  public final AppCompatTextView justUploadPhoto;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final AppCompatEditText newName;

  @NonNull
  public final AppCompatEditText newPhone;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final AppCompatTextView realNameFaceTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  @NonNull
  public final TextView reason;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments follow the alphabetical order of the fields, not their order in the layout, and
   * several share a type, such as the seven TextView ones; a reference passed in the wrong
   * position still compiles and lands in the wrong field.
   */
  public ActivityRejectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView address, AppCompatEditText addressDetail,
      AppCompatImageView addressRight, AppCompatImageView back, View backLive,
      AppCompatTextView backUploadPhoto, AppCompatButton commit, View faceLive,
      AppCompatTextView faceUploadPhoto, TextView idCard, TextView idCardAddress,
      TextView idCardAddressTitle, TextView idCardTitle, View justLive,
      AppCompatTextView justUploadPhoto, TextView name, TextView nameTitle,
      AppCompatEditText newName, AppCompatEditText newPhone, AppCompatTextView realNameBackTitle,
      AppCompatTextView realNameFaceTitle, AppCompatTextView realNameJustTitle, TextView reason,
      AppCompatTextView title) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressDetail = addressDetail;
    this.addressRight = addressRight;
    this.back = back;
    this.backLive = backLive;
    this.backUploadPhoto = backUploadPhoto;
    this.commit = commit;
    this.faceLive = faceLive;
    this.faceUploadPhoto = faceUploadPhoto;
    this.idCard = idCard;
    this.idCardAddress = idCardAddress;
    this.idCardAddressTitle = idCardAddressTitle;
    this.idCardTitle = idCardTitle;
    this.justLive = justLive;
    this.justUploadPhoto = justUploadPhoto;
    this.name = name;
    this.nameTitle = nameTitle;
    this.newName = newName;
    this.newPhone = newPhone;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.reason = reason;
    this.title = title;
  }

  @NonNull
  public static ActivityRejectBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was set process-wide through DataBindingUtil,
    // or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // place itself, for example through setContentView.
    return ViewDataBinding.<ActivityRejectBinding>inflateInternal(inflater, R.layout.activity_reject, null, false, component);
  }

  @NonNull
  public static ActivityRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view, and with attachToRoot true
    // the view is also added to root.
    return ViewDataBinding.<ActivityRejectBinding>inflateInternal(inflater, R.layout.activity_reject, root, attachToRoot, component);
  }

  public static ActivityRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRejectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type, so view should be the root of an inflated activity_reject layout.
    return (ActivityRejectBinding)bind(component, view, R.layout.activity_reject);
  }
}
