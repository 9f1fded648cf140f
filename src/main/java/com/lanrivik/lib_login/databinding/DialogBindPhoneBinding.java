/*
 * Typed holder for the views of the dialog_bind_phone layout, with one final field for each view
 * the layout marks with an id. Its static factories either inflate that layout or attach to a view
 * tree already inflated from it, and cast the library result to this type. Factories without a
 * component argument pass DataBindingUtil's current default component to the component variants.
 * So every inflation goes through ViewDataBinding.inflateInternal, and every bind goes through
 * ViewDataBinding.bind. A subclass must supply the concrete views through the constructor.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

@SuppressWarnings("unchecked")
public abstract class DialogBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    
    @NonNull
    public final TextView commitButton;

    
    @NonNull
    public final EditText passwordEdit;

    
    @NonNull
    public final EditText phoneEdit;

    
    @NonNull
    public final ImageView passIcon;

    
    @NonNull
    public final ImageView usernameIcon;

    
    @NonNull
    public final ConstraintLayout contentLayout;

    
    @NonNull
    public final View liveView;

    
    @NonNull
    public final TextView titleView;

    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final LinearLayoutCompat tsLayout;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then copies each
     * view into its final field. Several arguments share a type (three ImageViews, three
     * TextViews, two EditTexts), so a caller that swaps two of them still compiles but wires the
     * wrong views.
     */
    public DialogBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton, TextView commitButton, EditText passwordEdit, EditText phoneEdit
        , ImageView passIcon, ImageView usernameIcon, ConstraintLayout contentLayout
        , View liveView, TextView titleView, TextView subtitleView, LinearLayoutCompat tsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.commitButton = commitButton;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.passIcon = passIcon;
        this.usernameIcon = usernameIcon;
        this.contentLayout = contentLayout;
        this.liveView = liveView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tsLayout = tsLayout;
    }

    /**
     * Binds a view already inflated from dialog_bind_phone, using whatever default component
     * DataBindingUtil holds at call time, which may be null.
     */
    public static DialogBindPhoneBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout id and the caller's component, possibly null, to ViewDataBinding.bind and
     * casts what comes back to this type.
     */
    @Deprecated
    public static DialogBindPhoneBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogBindPhoneBinding)bind(component, view, R.layout.dialog_bind_phone);
    }

    /**
     * Inflates a detached tree, with no parent and no attach, using the default component.
     */
    @NonNull
    public static DialogBindPhoneBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null attach with attachToAttach true adds the new tree to that parent. With false, the
     * parent only supplies layout parameters and the tree stays detached.
     */
    @NonNull
    public static DialogBindPhoneBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach) {
        return inflateViewWithAttachAndComponent(inflater, attach, attachToAttach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Common inflation path for the attach-aware factory, always with this class's layout id.
     */
    @Deprecated
    @NonNull
    public static DialogBindPhoneBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach,
        @Nullable Object component) {
        return (DialogBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_phone, attach, attachToAttach, component);
    }

    /**
     * Same as the attach variant called with a null parent and attach false.
     */
    @Deprecated
    @NonNull
    public static DialogBindPhoneBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_phone, null, false, component);
    }

}
