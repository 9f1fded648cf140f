/*
 * Gives typed, final access to the 36 views of R.layout.activity_message, plus the static
 * factories that bind or inflate that layout. Most fields are AppCompatTextView. The rest are two
 * edit texts, one button, six image views, four bare Views, two plain TextViews and one nested
 * ConstraintLayout, so callers must use each field's declared type. Every factory overload ends in
 * ViewDataBinding.bind or inflateInternal with the activity_message layout id, taking the
 * component from DataBindingUtil when none is given. The subclass builds the view references, and
 * this type only stores them once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addressText;
    /**
     * Typed as AppCompatEditText. This is one of the two editable fields, with editPhoneEdit, and
     * its current text is read from the view itself.
     */
    @NonNull
    public final AppCompatEditText addressDetailEdit;
    @NonNull
    public final AppCompatImageView addressRightIcon;
    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final AppCompatTextView agreementTitleText;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final View backLiveView;
    @NonNull
    public final AppCompatTextView backUploadText;
    @NonNull
    public final AppCompatEditText editPhoneEdit;
    @NonNull
    public final AppCompatTextView expressText;
    /**
     * One of four fields typed as bare View, with backLiveView, handHeldLiveView and justLiveView.
     * Only View methods are available on it without a cast.
     */
    @NonNull
    public final View faceLiveView;
    @NonNull
    public final AppCompatTextView faceUploadText;
    @NonNull
    public final View handHeldLiveView;
    @NonNull
    public final AppCompatTextView handHeldPhotoText;
    @NonNull
    public final AppCompatTextView handHeldTitleText;
    @NonNull
    public final AppCompatTextView iccidText;
    @NonNull
    public final AppCompatTextView idCardText;
    @NonNull
    public final AppCompatTextView idCardAddressText;
    @NonNull
    public final View justLiveView;
    @NonNull
    public final AppCompatTextView justUploadText;
    /**
     * A ConstraintLayout inside the layout, separate from the root ConstraintLayout that the
     * subclass keeps in rootLayout.
     */
    @NonNull
    public final ConstraintLayout messageLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatTextView realNameBackTitleText;
    @NonNull
    public final AppCompatTextView realNameFaceTitleText;
    @NonNull
    public final AppCompatTextView realNameJustTitleText;
    @NonNull
    public final AppCompatImageView selectIcon;
    @NonNull
    public final AppCompatTextView selectExpressText;
    @NonNull
    public final AppCompatImageView selectExpressRightIcon;
    @NonNull
    public final AppCompatTextView wellaNexText;
    @NonNull
    public final AppCompatImageView wellaNexRightIcon;
    @NonNull
    public final AppCompatTextView selectWhiteIccidText;
    @NonNull
    public final AppCompatImageView selectWhiteIccidRightIcon;
    /**
     * Typed as plain TextView, like tsText, rather than the AppCompatTextView used by most other
     * text fields. Code must not assume it is the AppCompat subclass.
     */
    @NonNull
    public final TextView selectWhiteIccidTsText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView tsText;
    /**
     * The 36 view arguments are positional and mirror the field order. Swapping two of the same
     * type, such as two AppCompatTextView arguments, still compiles but binds the wrong view to
     * each field.
     */
    public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView addressText, AppCompatEditText addressDetailEdit,
        AppCompatImageView addressRightIcon, AppCompatTextView agreementText,
        AppCompatTextView agreementTitleText, AppCompatImageView backButton, View backLiveView,
        AppCompatTextView backUploadText, AppCompatEditText editPhoneEdit,
        AppCompatTextView expressText, View faceLiveView, AppCompatTextView faceUploadText,
        View handHeldLiveView, AppCompatTextView handHeldPhotoText,
        AppCompatTextView handHeldTitleText, AppCompatTextView iccidText,
        AppCompatTextView idCardText, AppCompatTextView idCardAddressText, View justLiveView,
        AppCompatTextView justUploadText, ConstraintLayout messageLayout,
        AppCompatTextView nameText, AppCompatButton payButton,
        AppCompatTextView realNameBackTitleText, AppCompatTextView realNameFaceTitleText,
        AppCompatTextView realNameJustTitleText, AppCompatImageView selectIcon,
        AppCompatTextView selectExpressText, AppCompatImageView selectExpressRightIcon,
        AppCompatTextView wellaNexText, AppCompatImageView wellaNexRightIcon,
        AppCompatTextView selectWhiteIccidText, AppCompatImageView selectWhiteIccidRightIcon,
        TextView selectWhiteIccidTsText, AppCompatTextView titleText, TextView tsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.addressDetailEdit = addressDetailEdit;
        this.addressRightIcon = addressRightIcon;
        this.agreementText = agreementText;
        this.agreementTitleText = agreementTitleText;
        this.backButton = backButton;
        this.backLiveView = backLiveView;
        this.backUploadText = backUploadText;
        this.editPhoneEdit = editPhoneEdit;
        this.expressText = expressText;
        this.faceLiveView = faceLiveView;
        this.faceUploadText = faceUploadText;
        this.handHeldLiveView = handHeldLiveView;
        this.handHeldPhotoText = handHeldPhotoText;
        this.handHeldTitleText = handHeldTitleText;
        this.iccidText = iccidText;
        this.idCardText = idCardText;
        this.idCardAddressText = idCardAddressText;
        this.justLiveView = justLiveView;
        this.justUploadText = justUploadText;
        this.messageLayout = messageLayout;
        this.nameText = nameText;
        this.payButton = payButton;
        this.realNameBackTitleText = realNameBackTitleText;
        this.realNameFaceTitleText = realNameFaceTitleText;
        this.realNameJustTitleText = realNameJustTitleText;
        this.selectIcon = selectIcon;
        this.selectExpressText = selectExpressText;
        this.selectExpressRightIcon = selectExpressRightIcon;
        this.wellaNexText = wellaNexText;
        this.wellaNexRightIcon = wellaNexRightIcon;
        this.selectWhiteIccidText = selectWhiteIccidText;
        this.selectWhiteIccidRightIcon = selectWhiteIccidRightIcon;
        this.selectWhiteIccidTsText = selectWhiteIccidTsText;
        this.titleText = titleText;
        this.tsText = tsText;
    }
    /**
     * Use this for a tree already inflated from activity_message, such as one set by
     * setContentView. The layout id passed down by the next overload is what ties the view to this
     * binding type.
     */
    public static ActivityMessageBinding bindView(@NonNull View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
      return (ActivityMessageBinding)bind(_bindingComponent, view, R.layout.activity_message);
    }
    /**
     * Inflates with no parent and no attach. It delegates to the two-argument overload, which
     * passes null and false to inflateInternal.
     */
    @NonNull
    public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater) {
      return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a non-null root and attachToRoot false, root only supplies layout params for the
     * inflated top view, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads taking an explicit component are the deprecated ones. The non-deprecated
     * overloads call them with DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
      return (ActivityMessageBinding)inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
      return (ActivityMessageBinding)inflateInternal(inflater, R.layout.activity_message, null, false, _bindingComponent);
    }
}
