/*
 * Holds typed references to the views of the check-pass dialog layout: a title, a price label and
 * input, two plain divider-like views and a commit button. It also provides static factories that
 * inflate that layout or bind an existing view. Each variant without a component argument fetches
 * DataBindingUtil's default component and calls the variant that takes one. That variant passes
 * R.layout.check_pass_dialog_layout to the ViewDataBinding base class and casts the result.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class CheckPassDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton commitButton;
    /**
     * The implementation fills this with slot 0, the layout's root, so it is the same view as the
     * binding's root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A plain EditText, so callers read its text through getText. Nothing here validates or binds
     * the entered value.
     */
    @NonNull
    public final EditText priceInput;
    /**
     * Typed as View, like titleLiveView, so only View methods are available without a cast.
     */
    @NonNull
    public final View priceLiveView;
    @NonNull
    public final TextView priceTitleText;
    @NonNull
    public final View titleLiveView;
    @NonNull
    public final TextView titleText;

    /**
     * Each view argument is stored as given. The superclass receives the component, the root and
     * the number of observable fields.
     */
    public CheckPassDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton commitButton
        , ConstraintLayout rootLayout
        , EditText priceInput
        , View priceLiveView
        , TextView priceTitleText
        , View titleLiveView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.rootLayout = rootLayout;
        this.priceInput = priceInput;
        this.priceLiveView = priceLiveView;
        this.priceTitleText = priceTitleText;
        this.titleLiveView = titleLiveView;
        this.titleText = titleText;
    }

    @NonNull
    public static CheckPassDialogLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attaching.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckPassDialogLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                                       @Nullable Object component) {
        // The null parent and false attach leave the inflated root outside any hierarchy until the
        // caller places it. The cast throws ClassCastException if a binding of another type is
        // returned.
        return (CheckPassDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_pass_dialog_layout,
            null, false, component);
    }

    @NonNull
    public static CheckPassDialogLayoutBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                                        boolean attachToParent) {
        // A non-null parent supplies layout parameters for the root, and the root is added to it
        // only when attachToParent is true.
        return inflateViewWithAttachAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckPassDialogLayoutBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater,
                                                                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                                                                    @Nullable Object component) {
        // Forwards the caller's parent and attach choice instead of null and false.
        return (CheckPassDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.check_pass_dialog_layout, parent,  attachToParent, component);
    }

    /**
     * Binds a view already inflated from check_pass_dialog_layout instead of inflating, using the
     * default component.
     */
    public static CheckPassDialogLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckPassDialogLayoutBinding bindViewWithComponent(@NonNull View view,
                                                                                   @Nullable Object component) {
        // bind resolves the binding for the view and this layout id. The cast throws
        // ClassCastException if the binding found is for another layout.
        return (CheckPassDialogLayoutBinding)bind(component, view, R.layout.check_pass_dialog_layout);
    }
}
