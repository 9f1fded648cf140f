/*
 * Holds typed references to the views of the activity_new_store_manager layout so callers can
 * reach them without findViewById. Callers get an instance from the static factories:
 * inflateLayout and inflateLayoutAttached inflate the layout and build the binding, while bindView
 * wraps a hierarchy that is already inflated. Each factory passes DataBindingUtil's default
 * component to a WithComponent variant, which calls ViewDataBinding's inflateInternal or bind with
 * the same layout id. Only a concrete subclass can call the constructor, since the class is
 * abstract; the subclass resolves every view first and hands them in, and all fields are final
 * after that.
 */
package com.lanrivik.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.channel.R;

public abstract class ActivityDradaRenBinding extends ViewDataBinding {
  @NonNull
  public final TextView addText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatEditText addressDetailEdit;

  @NonNull
  public final AppCompatImageView addressRightImage;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * backLiveView and the other fields typed as plain View, such as stateView, expose only View
   * methods unless cast.
   */
  @NonNull
  public final View backLiveView;

  @NonNull
  public final AppCompatTextView backUploadPhotoText;

  @NonNull
  public final AppCompatTextView businessLicenseText;

  @NonNull
  public final View businessLicenseLiveView;

  @NonNull
  public final AppCompatTextView businessLicenseTitleText;

  @NonNull
  public final View channelLiveView;

  @NonNull
  public final TextView channelTsText;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final AppCompatEditText editChannelEdit;

  @NonNull
  public final View faceLiveView;

  @NonNull
  public final AppCompatTextView faceUploadPhotoText;

  @NonNull
  public final View justLiveView;

  @NonNull
  public final AppCompatTextView justUploadPhotoText;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final AppCompatTextView realNameBackTitleText;

  @NonNull
  public final AppCompatTextView realNameFaceTitleText;

  @NonNull
  public final AppCompatTextView realNameJustTitleText;

  @NonNull
  public final TextView selectTypeText;

  @NonNull
  public final TextView selectTypeTitleText;

  @NonNull
  public final View stateView;

  @NonNull
  public final AppCompatTextView storeNameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView userAddressText;

  @NonNull
  public final AppCompatTextView userIdcardText;

  @NonNull
  public final AppCompatEditText userNameEdit;

  @NonNull
  public final AppCompatEditText userPhoneEdit;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its array of observers for observable
   * local fields from it, and _root becomes the view getRoot returns. Views are stored in the
   * order received, so a subclass must pass them in exactly this parameter order. Swapping two of
   * the same type, such as addressText and backUploadPhotoText, still compiles but wires the wrong
   * views.
   */
  public ActivityDradaRenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addText, AppCompatTextView addressText, AppCompatEditText addressDetailEdit,
      AppCompatImageView addressRightImage, AppCompatImageView backImage, View backLiveView,
      AppCompatTextView backUploadPhotoText, AppCompatTextView businessLicenseText,
      View businessLicenseLiveView, AppCompatTextView businessLicenseTitleText, View channelLiveView,
      TextView channelTsText, AppCompatButton commitButton, AppCompatEditText editChannelEdit,
      View faceLiveView, AppCompatTextView faceUploadPhotoText, View justLiveView,
      AppCompatTextView justUploadPhotoText, ImageView locationImage,
      AppCompatTextView realNameBackTitleText, AppCompatTextView realNameFaceTitleText,
      AppCompatTextView realNameJustTitleText, TextView selectTypeText, TextView selectTypeTitleText,
      View stateView, AppCompatTextView storeNameText, AppCompatTextView titleText,
      AppCompatTextView userAddressText, AppCompatTextView userIdcardText,
      AppCompatEditText userNameEdit, AppCompatEditText userPhoneEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.addressText = addressText;
    this.addressDetailEdit = addressDetailEdit;
    this.addressRightImage = addressRightImage;
    this.backImage = backImage;
    this.backLiveView = backLiveView;
    this.backUploadPhotoText = backUploadPhotoText;
    this.businessLicenseText = businessLicenseText;
    this.businessLicenseLiveView = businessLicenseLiveView;
    this.businessLicenseTitleText = businessLicenseTitleText;
    this.channelLiveView = channelLiveView;
    this.channelTsText = channelTsText;
    this.commitButton = commitButton;
    this.editChannelEdit = editChannelEdit;
    this.faceLiveView = faceLiveView;
    this.faceUploadPhotoText = faceUploadPhotoText;
    this.justLiveView = justLiveView;
    this.justUploadPhotoText = justUploadPhotoText;
    this.locationImage = locationImage;
    this.realNameBackTitleText = realNameBackTitleText;
    this.realNameFaceTitleText = realNameFaceTitleText;
    this.realNameJustTitleText = realNameJustTitleText;
    this.selectTypeText = selectTypeText;
    this.selectTypeTitleText = selectTypeTitleText;
    this.stateView = stateView;
    this.storeNameText = storeNameText;
    this.titleText = titleText;
    this.userAddressText = userAddressText;
    this.userIdcardText = userIdcardText;
    this.userNameEdit = userNameEdit;
    this.userPhoneEdit = userPhoneEdit;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached and the
   * caller must attach getRoot(), for example with setContentView. LayoutInflater does not apply
   * the root's parent-dependent layout parameters when there is no parent.
   */
  @NonNull
  public static ActivityDradaRenBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component last set with DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());  }

  @NonNull
  @Deprecated
  public static ActivityDradaRenBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The cast assumes the binding the library builds for activity_new_store_manager is of this
    // type; if it is not, this line throws ClassCastException.
    return (ActivityDradaRenBinding)ViewDataBinding.<ActivityDradaRenBinding>inflateInternal(inflater, R.layout.activity_new_store_manager, null, false, component);  }

  /**
   * With a non-null root and attachToRoot true, the new hierarchy is added to root. With
   * attachToRoot false, root only supplies layout parameters. With a null root, attachToRoot has
   * no effect.
   */
  @NonNull
  public static ActivityDradaRenBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());  }

  @NonNull
  @Deprecated
  public static ActivityDradaRenBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityDradaRenBinding)ViewDataBinding.<ActivityDradaRenBinding>inflateInternal(inflater, R.layout.activity_new_store_manager, root, attachToRoot, component);  }

  /**
   * Wraps views that are already inflated, such as a tree set with setContentView, instead of
   * inflating new ones; view is expected to be the root of an activity_new_store_manager
   * hierarchy.
   */
  public static ActivityDradaRenBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());  }

  @Deprecated
  public static ActivityDradaRenBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDradaRenBinding)ViewDataBinding.<ActivityDradaRenBinding>bind(component, view, R.layout.activity_new_store_manager);
  }
}
