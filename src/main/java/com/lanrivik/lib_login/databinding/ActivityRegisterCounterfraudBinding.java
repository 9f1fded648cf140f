/*
 * Holds typed references to the 59 views of the activity_register_counterfraud layout and provides
 * the static entry points that bind or inflate it. The bind and inflate paths converge on the base
 * class's bind and inflateInternal, each given this layout's id. Each result is cast to this type,
 * so a caller receives its views through the final fields without searching the tree. A subclass
 * fills those fields once through the constructor, and nothing here changes them afterwards.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

/**
 * Abstract, so a subclass supplies the views. The class only stores them and adds no binding logic
 * of its own.
 */
public abstract class ActivityRegisterCounterfraudBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 32, id address. Like every view field here, it is final, so
   * it cannot be repointed once the binding exists.
   */
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatEditText addressDetail;

  /**
   * This and every other field ending in Live is typed as a plain View, so anything beyond View
   * methods needs a cast.
   */
  @NonNull
  public final View addressDetailLive;

  @NonNull
  public final AppCompatImageView addressRight;

  @NonNull
  public final LinearLayoutCompat agreementLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View backLive;

  @NonNull
  public final AppCompatTextView backUploadPhoto;

  @NonNull
  public final View channelLive;

  @NonNull
  public final View channelRenLive;

  /**
   * The fields mix framework widgets (TextView, ImageView) with AppCompat ones. AppCompat-specific
   * methods are reachable only through the fields declared with an AppCompat type.
   */
  @NonNull
  public final TextView channelTs;

  /**
   * Filled from id edit_channel (slot 17), while editChannelRen comes from slot 15. The subclass's
   * slot numbers do not follow the alphabetical order of these fields.
   */
  @NonNull
  public final AppCompatEditText editChannel;

  @NonNull
  public final AppCompatEditText editChannelRen;

  @NonNull
  public final AppCompatEditText editPass;

  @NonNull
  public final AppCompatImageView editPassClean;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatImageView editPhoneClean;

  @NonNull
  public final AppCompatEditText editSms;

  @NonNull
  public final View faceLive;

  @NonNull
  public final AppCompatTextView faceUploadPhoto;

  @NonNull
  public final AppCompatTextView getSms;

  @NonNull
  public final View handHeldLive;

  @NonNull
  public final AppCompatTextView handHeldPhoto;

  @NonNull
  public final AppCompatTextView handHeldTitle;

  @NonNull
  public final View justLive;

  @NonNull
  public final AppCompatTextView justUploadPhoto;

  @NonNull
  public final View legalPersonBackLive;

  @NonNull
  public final AppCompatTextView legalPersonBackUploadPhoto;

  @NonNull
  public final View legalPersonJustLive;

  @NonNull
  public final AppCompatTextView legalPersonJustUploadPhoto;

  @NonNull
  public final AppCompatTextView legalPersonLicense;

  @NonNull
  public final AppCompatTextView legalPersonLicenseTitle;

  @NonNull
  public final AppCompatTextView legalPersonPhoto;

  @NonNull
  public final View legalPersonPhotoLive;

  @NonNull
  public final AppCompatTextView legalPersonPhotoTitle;

  @NonNull
  public final AppCompatTextView legalPersonRealNameBackTitle;

  @NonNull
  public final AppCompatTextView legalPersonRealNameJustTitle;

  /**
   * A framework ImageView filled from slot 35, between address_detail (34) and address_detail_live
   * (36) in the subclass's table.
   */
  @NonNull
  public final ImageView location;

  @NonNull
  public final View loginState;

  @NonNull
  public final View passLive;

  @NonNull
  public final View phoneLive;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final AppCompatTextView realNameFaceTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  /**
   * The only field typed as a button, filled from slot 54, id register.
   */
  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final LinearLayoutCompat registerLogin;

  @NonNull
  public final AppCompatTextView registerTitle;

  @NonNull
  public final TextView registerTxt;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final View selectTypeLive;

  @NonNull
  public final TextView selectTypeTitle;

  @NonNull
  public final View smsLive;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView ts;

  @NonNull
  public final LinearLayoutCompat tsLayout;

  @NonNull
  public final ImageView tsSelectImg;

  @NonNull
  public final TextView tsTxt;

  @NonNull
  public final TextView ysTxt;

  public ActivityRegisterCounterfraudBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView address, AppCompatEditText addressDetail,
      View addressDetailLive, AppCompatImageView addressRight,
      LinearLayoutCompat agreementLayout, AppCompatImageView back, View backLive,
      AppCompatTextView backUploadPhoto, View channelLive, View channelRenLive,
      TextView channelTs, AppCompatEditText editChannel, AppCompatEditText editChannelRen,
      AppCompatEditText editPass, AppCompatImageView editPassClean, AppCompatEditText editPhone,
      AppCompatImageView editPhoneClean, AppCompatEditText editSms, View faceLive,
      AppCompatTextView faceUploadPhoto, AppCompatTextView getSms, View handHeldLive,
      AppCompatTextView handHeldPhoto, AppCompatTextView handHeldTitle, View justLive,
      AppCompatTextView justUploadPhoto, View legalPersonBackLive,
      AppCompatTextView legalPersonBackUploadPhoto, View legalPersonJustLive,
      AppCompatTextView legalPersonJustUploadPhoto, AppCompatTextView legalPersonLicense,
      AppCompatTextView legalPersonLicenseTitle, AppCompatTextView legalPersonPhoto,
      View legalPersonPhotoLive, AppCompatTextView legalPersonPhotoTitle,
      AppCompatTextView legalPersonRealNameBackTitle,
      AppCompatTextView legalPersonRealNameJustTitle, ImageView location, View loginState,
      View passLive, View phoneLive, AppCompatTextView realNameBackTitle,
      AppCompatTextView realNameFaceTitle, AppCompatTextView realNameJustTitle,
      AppCompatButton register, LinearLayoutCompat registerLogin, AppCompatTextView registerTitle,
      TextView registerTxt, ImageView selectImg, TextView selectType, View selectTypeLive,
      TextView selectTypeTitle, View smsLive, AppCompatTextView title, ImageView ts,
      LinearLayoutCompat tsLayout, ImageView tsSelectImg, TextView tsTxt, TextView ysTxt) {
    // _localFieldCount goes to the base class unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressDetail = addressDetail;
    this.addressDetailLive = addressDetailLive;
    this.addressRight = addressRight;
    this.agreementLayout = agreementLayout;
    this.back = back;
    this.backLive = backLive;
    this.backUploadPhoto = backUploadPhoto;
    this.channelLive = channelLive;
    this.channelRenLive = channelRenLive;
    this.channelTs = channelTs;
    this.editChannel = editChannel;
    this.editChannelRen = editChannelRen;
    this.editPass = editPass;
    this.editPassClean = editPassClean;
    this.editPhone = editPhone;
    this.editPhoneClean = editPhoneClean;
    this.editSms = editSms;
    this.faceLive = faceLive;
    this.faceUploadPhoto = faceUploadPhoto;
    this.getSms = getSms;
    this.handHeldLive = handHeldLive;
    this.handHeldPhoto = handHeldPhoto;
    this.handHeldTitle = handHeldTitle;
    this.justLive = justLive;
    this.justUploadPhoto = justUploadPhoto;
    this.legalPersonBackLive = legalPersonBackLive;
    this.legalPersonBackUploadPhoto = legalPersonBackUploadPhoto;
    this.legalPersonJustLive = legalPersonJustLive;
    this.legalPersonJustUploadPhoto = legalPersonJustUploadPhoto;
    this.legalPersonLicense = legalPersonLicense;
    this.legalPersonLicenseTitle = legalPersonLicenseTitle;
    this.legalPersonPhoto = legalPersonPhoto;
    this.legalPersonPhotoLive = legalPersonPhotoLive;
    this.legalPersonPhotoTitle = legalPersonPhotoTitle;
    this.legalPersonRealNameBackTitle = legalPersonRealNameBackTitle;
    this.legalPersonRealNameJustTitle = legalPersonRealNameJustTitle;
    this.location = location;
    this.loginState = loginState;
    this.passLive = passLive;
    this.phoneLive = phoneLive;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.register = register;
    this.registerLogin = registerLogin;
    this.registerTitle = registerTitle;
    this.registerTxt = registerTxt;
    this.selectImg = selectImg;
    this.selectType = selectType;
    this.selectTypeLive = selectTypeLive;
    this.selectTypeTitle = selectTypeTitle;
    this.smsLive = smsLive;
    this.title = title;
    this.ts = ts;
    this.tsLayout = tsLayout;
    this.tsSelectImg = tsSelectImg;
    this.tsTxt = tsTxt;
    this.ysTxt = ysTxt;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app registers one.
   */
  public static ActivityRegisterCounterfraudBinding bind(@NonNull View rootView) {
    return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterCounterfraudBinding bindWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // The base class binds rootView as this layout's id. The cast assumes the binding it returns
    // was built for this class; if it was not, ClassCastException is thrown.
    return (ActivityRegisterCounterfraudBinding)bind(bindingComponent, rootView, R.layout.activity_register_counterfraud);
  }

  @NonNull
  public static ActivityRegisterCounterfraudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the returned root into a view
    // tree.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterCounterfraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. A null root leaves nothing to attach
    // to.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterCounterfraudBinding inflateWithoutParent(
      @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // Fixes the parent to null and attachment to false; only the component comes from the caller.
    return (ActivityRegisterCounterfraudBinding)inflateInternal(inflater, R.layout.activity_register_counterfraud, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterCounterfraudBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Identical to inflateWithoutParent except that root and attachToRoot come from the caller.
    return (ActivityRegisterCounterfraudBinding)inflateInternal(inflater, R.layout.activity_register_counterfraud, root, attachToRoot, bindingComponent);
  }
}
