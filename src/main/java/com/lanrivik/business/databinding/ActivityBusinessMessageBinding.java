/*
 * Gives typed access to the views of the activity_business_message layout. It keeps 29 public
 * final widget fields, which a subclass such as ActivityBusinessMessageBindingImpl fills through
 * the constructor. The static factories either inflate the layout or wrap a root that was inflated
 * elsewhere. Each non-deprecated factory passes DataBindingUtil.getDefaultComponent() to a
 * deprecated overload, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_business_message and returns the result as this type.
 */
package com.lanrivik.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.lanrivik.business.R;

public abstract class ActivityBusinessMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agreement;

  @NonNull
  public final AppCompatTextView agreementTitle;

  @NonNull
  public final AppCompatImageView back;

  /**
   * backLive, faceLive, handHeldLive and justLive are typed as plain View, so callers need a cast
   * to use anything beyond View methods on them.
   */
  @NonNull
  public final View backLive;

  @NonNull
  public final AppCompatTextView backUploadPhoto;

  @NonNull
  public final AppCompatButton commit;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final View faceLive;

  @NonNull
  public final AppCompatTextView faceUploadPhoto;

  @NonNull
  public final View handHeldLive;

  @NonNull
  public final AppCompatTextView handHeldPhoto;

  @NonNull
  public final AppCompatTextView handHeldTitle;

  @NonNull
  public final AppCompatEditText idCard;

  @NonNull
  public final AppCompatEditText idCardAddress;

  @NonNull
  public final View justLive;

  @NonNull
  public final AppCompatTextView justUploadPhoto;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatTextView realNameBackTitle;

  @NonNull
  public final AppCompatTextView realNameFaceTitle;

  @NonNull
  public final AppCompatTextView realNameJustTitle;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final ImageView select;

  /**
   * ActivityBusinessMessageBindingImpl fills this EditText from the view with id select_iccid
   * (slot 16), and wellaNexRight below from select_iccid_right (slot 18). Renaming or retyping
   * those ids in the layout therefore affects these two fields.
   */
  @NonNull
  public final EditText wellaNex;

  @NonNull
  public final AppCompatImageView wellaNexRight;

  @NonNull
  public final AppCompatTextView selectWhiteIccid;

  @NonNull
  public final AppCompatImageView selectWhiteIccidRight;

  @NonNull
  public final AppCompatTextView sex;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView ts;

  /**
   * Each argument is stored in the field of the same name, in parameter order, with no null check.
   * A subclass must pass the views in exactly this order, because many neighbouring parameters
   * share a type; agreement and agreementTitle, for example, are both AppCompatTextView, so a swap
   * would compile yet wire the wrong widget. The first three arguments go unchanged to
   * ViewDataBinding, and the Impl passes 0 as the local field count.
   */
  public ActivityBusinessMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView agreement, AppCompatTextView agreementTitle,
      AppCompatImageView back, View backLive, AppCompatTextView backUploadPhoto,
      AppCompatButton commit, AppCompatEditText editPhone, View faceLive,
      AppCompatTextView faceUploadPhoto, View handHeldLive, AppCompatTextView handHeldPhoto,
      AppCompatTextView handHeldTitle, AppCompatEditText idCard, AppCompatEditText idCardAddress,
      View justLive, AppCompatTextView justUploadPhoto, AppCompatEditText name,
      AppCompatTextView realNameBackTitle, AppCompatTextView realNameFaceTitle,
      AppCompatTextView realNameJustTitle, ImageView scan, ImageView select, EditText wellaNex,
      AppCompatImageView wellaNexRight, AppCompatTextView selectWhiteIccid,
      AppCompatImageView selectWhiteIccidRight, AppCompatTextView sex, AppCompatTextView title,
      TextView ts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.agreementTitle = agreementTitle;
    this.back = back;
    this.backLive = backLive;
    this.backUploadPhoto = backUploadPhoto;
    this.commit = commit;
    this.editPhone = editPhone;
    this.faceLive = faceLive;
    this.faceUploadPhoto = faceUploadPhoto;
    this.handHeldLive = handHeldLive;
    this.handHeldPhoto = handHeldPhoto;
    this.handHeldTitle = handHeldTitle;
    this.idCard = idCard;
    this.idCardAddress = idCardAddress;
    this.justLive = justLive;
    this.justUploadPhoto = justUploadPhoto;
    this.name = name;
    this.realNameBackTitle = realNameBackTitle;
    this.realNameFaceTitle = realNameFaceTitle;
    this.realNameJustTitle = realNameJustTitle;
    this.scan = scan;
    this.select = select;
    this.wellaNex = wellaNex;
    this.wellaNexRight = wellaNexRight;
    this.selectWhiteIccid = selectWhiteIccid;
    this.selectWhiteIccidRight = selectWhiteIccidRight;
    this.sex = sex;
    this.title = title;
    this.ts = ts;
  }

  /**
   * Inflates a detached copy of the layout. It goes through inflateLayoutWithComponent, which
   * passes a null parent and attachToParent false to inflateInternal.
   */
  @NonNull
  public static ActivityBusinessMessageBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like inflateLayout, but the caller supplies the parent used for layout parameters and decides
   * whether the new root is attached to it. The default component is filled in by
   * inflateLayoutWithParentAndComponent.
   */
  @NonNull
  public static ActivityBusinessMessageBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads end in inflateInternal with the layout id fixed to
   * activity_business_message. The explicit type argument makes the returned binding this class.
   */
  @Deprecated
  @NonNull
  public static ActivityBusinessMessageBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ActivityBusinessMessageBinding.<ActivityBusinessMessageBinding>inflateInternal(inflater, R.layout.activity_business_message, parent, attachToParent, component);
  }

  /**
   * This is the parentless variant; null and false are hard-coded, so the caller cannot attach the
   * root here.
   */
  @Deprecated
  @NonNull
  public static ActivityBusinessMessageBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ActivityBusinessMessageBinding.<ActivityBusinessMessageBinding>inflateInternal(inflater, R.layout.activity_business_message, null, false, component);
  }

  public static ActivityBusinessMessageBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessMessageBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object component) {
    // bind receives the same layout id the inflate paths use, and its result is cast to this
    // class, so a binding of any other class would throw ClassCastException at this line.
    return (ActivityBusinessMessageBinding)bind(component, root, R.layout.activity_business_message);
  }
}
