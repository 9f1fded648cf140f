/*
 * Typed holder for the views of the dialog_register_counter layout. It keeps the root
 * ConstraintLayout itself in the rootLayout field, alongside the close button, two plain Views,
 * and four TextViews (a cancel label, an ok button and two titles). Static factories inflate the
 * layout or bind an existing tree from it. Each resolves to ViewDataBinding.bind or
 * inflateInternal with this layout's id, using DataBindingUtil's default component unless the
 * caller passes one.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

@SuppressWarnings("unchecked")
public abstract class DialogRegisterCounterBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelText;

    
    @NonNull
    public final View cancelLiveView;

    
    @NonNull
    public final ImageView closeButton;

    
    @NonNull
    public final ConstraintLayout rootLayout;

    
    @NonNull
    public final View numberLiveView;

    
    @NonNull
    public final TextView okButton;

    
    @NonNull
    public final TextView titleView;

    
    @NonNull
    public final TextView titleTextView;

    /**
     * The constructor stores each view in the field of the same name. Four TextView parameters and
     * two View parameters share a type, so the caller must keep their order: a swap compiles but
     * rewires, for example, okButton and cancelText.
     */
    public DialogRegisterCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText, View cancelLiveView, ImageView closeButton, ConstraintLayout rootLayout
        , View numberLiveView, TextView okButton, TextView titleView, TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.cancelLiveView = cancelLiveView;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.numberLiveView = numberLiveView;
        this.okButton = okButton;
        this.titleView = titleView;
        this.titleTextView = titleTextView;
    }

    /**
     * Binds an inflated dialog_register_counter tree with the default component, which may be
     * null.
     */
    public static DialogRegisterCounterBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the view, the layout id and the possibly null component to ViewDataBinding.bind,
     * then casts the result.
     */
    @Deprecated
    public static DialogRegisterCounterBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogRegisterCounterBinding)bind(component, view, R.layout.dialog_register_counter);
    }

    /**
     * Produces a detached tree with no parent, through the default component.
     */
    @NonNull
    public static DialogRegisterCounterBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToAttach true adds the tree to attach. False keeps it detached and only borrows
     * attach's layout parameters.
     */
    @NonNull
    public static DialogRegisterCounterBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach) {
        return inflateViewWithAttachAndComponent(inflater, attach, attachToAttach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All attach-aware inflations of this layout pass through here.
     */
    @Deprecated
    @NonNull
    public static DialogRegisterCounterBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach,
        @Nullable Object component) {
        return (DialogRegisterCounterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_register_counter, attach, attachToAttach, component);
    }

    /**
     * Equivalent to the attach variant with a null parent and attach false.
     */
    @Deprecated
    @NonNull
    public static DialogRegisterCounterBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogRegisterCounterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_register_counter, null, false, component);
    }

}
