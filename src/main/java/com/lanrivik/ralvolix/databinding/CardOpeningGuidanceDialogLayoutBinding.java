/*
 * Exposes the single ConstraintLayout of the card opening guidance dialog layout, plus static ways
 * to inflate that layout or bind an existing view to it. Variants without a component argument
 * fetch DataBindingUtil's default component and call the variant that takes one. That variant
 * passes R.layout.card_opening_guidance_dialog_layout to the ViewDataBinding base class and casts
 * the result.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.ralvolix.R;

public abstract class CardOpeningGuidanceDialogLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. The implementation fills it from the view with id layout, which
     * sits below the inflated root, so it is not the root itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public CardOpeningGuidanceDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
    ) {
        // The base class receives the component, the root and the count of observable fields. Only
        // the view reference is stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CardOpeningGuidanceDialogLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attaching.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardOpeningGuidanceDialogLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                                       @Nullable Object component) {
        // Because the parent is null and attach is false, the returned binding's root is not
        // placed in any hierarchy. The cast throws ClassCastException if a binding of another type
        // is returned.
        return (CardOpeningGuidanceDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_opening_guidance_dialog_layout,
            null, false, component);
    }

    @NonNull
    public static CardOpeningGuidanceDialogLayoutBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                                        boolean attachToParent) {
        // A non-null parent supplies layout parameters for the root, and the root is added to it
        // only when attachToParent is true.
        return inflateViewWithAttachAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardOpeningGuidanceDialogLayoutBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater,
                                                                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                                                                    @Nullable Object component) {
        return (CardOpeningGuidanceDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.card_opening_guidance_dialog_layout, parent,  attachToParent, component);
    }

    public static CardOpeningGuidanceDialogLayoutBinding bindView(@NonNull View view) {
        // Binds a view already inflated from card_opening_guidance_dialog_layout, using the
        // default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardOpeningGuidanceDialogLayoutBinding bindViewWithComponent(@NonNull View view,
                                                                                   @Nullable Object component) {
        // bind resolves the binding for the view and this layout id. The cast fails with
        // ClassCastException if the binding found belongs to another layout.
        return (CardOpeningGuidanceDialogLayoutBinding)bind(component, view, R.layout.card_opening_guidance_dialog_layout);
    }
}
