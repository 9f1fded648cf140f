/*
 * Holds typed, final references to the order-commit screen's views and offers static ways to
 * obtain them. The inflate overloads build R.layout.activity_order_commit from a LayoutInflater,
 * and bind wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. ActivityOrderCommitBindingImpl supplies
 * the views through the constructor after mapping them from view ids.
 */
package com.lanrivik.business.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.business.R;

public abstract class ActivityOrderCommitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatEditText addressDetailInput;

  @NonNull
  public final AppCompatImageView addressRightIcon;

  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final AppCompatTextView agreementTitle;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Typed only as View, so only View methods are available without a cast; it is filled from the
   * view with id back_live.
   */
  @NonNull
  public final View backLiveView;

  @NonNull
  public final AppCompatTextView backUploadPhotoText;

  @NonNull
  public final AppCompatEditText editPhoneInput;

  @NonNull
  public final AppCompatTextView expressText;

  @NonNull
  public final View faceLiveView;

  @NonNull
  public final AppCompatTextView faceUploadPhotoText;

  @NonNull
  public final View handHeldLiveView;

  @NonNull
  public final AppCompatTextView handHeldPhotoText;

  @NonNull
  public final AppCompatTextView handHeldTitle;

  @NonNull
  public final AppCompatTextView iccidText;

  @NonNull
  public final AppCompatEditText idCardInput;

  @NonNull
  public final AppCompatEditText idCardAddressInput;

  @NonNull
  public final View justLiveView;

  @NonNull
  public final AppCompatTextView justUploadPhotoText;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final AppCompatTextView realNameFaceTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final AppCompatTextView selectExpressText;

  @NonNull
  public final AppCompatImageView selectExpressRightIcon;

  /**
   * Filled from slot 15, the view with id select_iccid, while wellaNexRightIcon comes from
   * select_iccid_right; the view with id iccid goes to iccidText instead.
   */
  @NonNull
  public final AppCompatTextView wellaNexText;

  @NonNull
  public final AppCompatImageView wellaNexRightIcon;

  @NonNull
  public final AppCompatTextView selectWhiteIccidText;

  @NonNull
  public final AppCompatImageView selectWhiteIccidRightIcon;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters are positional: ActivityOrderCommitBindingImpl passes casts from its bindings array
   * in exactly this order. Adding, removing or reordering a parameter means changing that call
   * too, and two neighbours of the same type could be swapped without any error. _localFieldCount
   * is how many observable fields the superclass tracks; the implementation passes 0.
   */
  public ActivityOrderCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addressText, AppCompatEditText addressDetailInput,
      AppCompatImageView addressRightIcon, AppCompatTextView agreementText,
      AppCompatTextView agreementTitle, AppCompatImageView backIcon, View backLiveView,
      AppCompatTextView backUploadPhotoText, AppCompatEditText editPhoneInput,
      AppCompatTextView expressText, View faceLiveView, AppCompatTextView faceUploadPhotoText,
      View handHeldLiveView, AppCompatTextView handHeldPhotoText,
      AppCompatTextView handHeldTitle, AppCompatTextView iccidText,
      AppCompatEditText idCardInput, AppCompatEditText idCardAddressInput, View justLiveView,
      AppCompatTextView justUploadPhotoText, ConstraintLayout messageLayout,
      AppCompatEditText nameInput, AppCompatButton payButton, AppCompatTextView realNameBackTitle,
      AppCompatTextView realNameFaceTitle, AppCompatTextView realNameJustTitle,
      ImageView selectImage, AppCompatTextView selectExpressText,
      AppCompatImageView selectExpressRightIcon, AppCompatTextView wellaNexText,
      AppCompatImageView wellaNexRightIcon, AppCompatTextView selectWhiteIccidText,
      AppCompatImageView selectWhiteIccidRightIcon, TextView sexText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.addressDetailInput = addressDetailInput;
    this.addressRightIcon = addressRightIcon;
    this.agreementText = agreementText;
    this.agreementTitle = agreementTitle;
    this.backIcon = backIcon;
    this.backLiveView = backLiveView;
    this.backUploadPhotoText = backUploadPhotoText;
    this.editPhoneInput = editPhoneInput;
    this.expressText = expressText;
    this.faceLiveView = faceLiveView;
    this.faceUploadPhotoText = faceUploadPhotoText;
    this.handHeldLiveView = handHeldLiveView;
    this.handHeldPhotoText = handHeldPhotoText;
    this.handHeldTitle = handHeldTitle;
    this.iccidText = iccidText;
    this.idCardInput = idCardInput;
    this.idCardAddressInput = idCardAddressInput;
    this.justLiveView = justLiveView;
    this.justUploadPhotoText = justUploadPhotoText;
    this.messageLayout = messageLayout;
    this.nameInput = nameInput;
    this.payButton = payButton;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.selectImage = selectImage;
    this.selectExpressText = selectExpressText;
    this.selectExpressRightIcon = selectExpressRightIcon;
    this.wellaNexText = wellaNexText;
    this.wellaNexRightIcon = wellaNexRightIcon;
    this.selectWhiteIccidText = selectWhiteIccidText;
    this.selectWhiteIccidRightIcon = selectWhiteIccidRightIcon;
    this.sexText = sexText;
    this.titleText = titleText;
  }

  /**
   * Same result as inflate(inflater, null, false): a new, unattached copy of the layout using the
   * default binding component.
   */
  @NonNull
  public static ActivityOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without layout params
    // from a parent.
    return (ActivityOrderCommitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_commit,
        null, false, component);
  }

  /**
   * Lets the caller choose the parent and whether the new root is added to it.
   */
  @NonNull
  public static ActivityOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.activity_order_commit resolving to this binding type.
    return (ActivityOrderCommitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_commit,
        root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_order_commit layout for the lookup by layout
   * id to yield this binding type.
   */
  public static ActivityOrderCommitBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id, and the cast assumes the result is
    // of this type.
    return (ActivityOrderCommitBinding) ViewDataBinding.bind(component, view, R.layout.activity_order_commit);
  }
}
