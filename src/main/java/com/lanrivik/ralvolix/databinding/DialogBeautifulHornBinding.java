/*
 * Holds typed references to the views of the dialog_beautiful_horn layout and offers static
 * factories that inflate that layout or bind an existing view. The layout has two RecyclerViews, a
 * title, a close image and a plain View, all wrapped by a root ConstraintLayout. Each variant
 * without a component argument fetches DataBindingUtil's default component and delegates to the
 * variant that takes one. That variant passes R.layout.dialog_beautiful_horn to the
 * ViewDataBinding base class and casts the result.
 */
package com.lanrivik.ralvolix.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.ralvolix.R;

public abstract class DialogBeautifulHornBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    /**
     * The implementation fills this from slot 0, so it is the inflated root itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A separate list from recyclerView. Each one needs its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView nameRecyclerView;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View numberLiveView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * View arguments are stored as given. The superclass receives the component, the root and the
     * count of observable fields.
     */
    public DialogBeautifulHornBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , ConstraintLayout rootLayout
        , RecyclerView nameRecyclerView
        , View numberLiveView
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.nameRecyclerView = nameRecyclerView;
        this.numberLiveView = numberLiveView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogBeautifulHornBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attaching.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBeautifulHornBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                                       @Nullable Object component) {
        // With a null parent and attach set to false, the root is not added to any hierarchy, and
        // placing it is left to the caller. The cast throws ClassCastException if a binding of
        // another type is returned.
        return (DialogBeautifulHornBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_beautiful_horn,
            null, false, component);
    }

    @NonNull
    public static DialogBeautifulHornBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                                        boolean attachToParent) {
        // A non-null parent supplies layout parameters for the root, and the root is added to it
        // only when attachToParent is true.
        return inflateViewWithAttachAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBeautifulHornBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater,
                                                                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                                                                    @Nullable Object component) {
        // Forwards the caller's parent and attach flag instead of null and false.
        return (DialogBeautifulHornBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.dialog_beautiful_horn, parent,  attachToParent, component);
    }

    /**
     * Binds a view already inflated from dialog_beautiful_horn instead of inflating, using the
     * default component.
     */
    public static DialogBeautifulHornBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBeautifulHornBinding bindViewWithComponent(@NonNull View view,
                                                                                   @Nullable Object component) {
        // bind resolves the binding for the view and this layout id. The cast fails with
        // ClassCastException if the binding found belongs to another layout.
        return (DialogBeautifulHornBinding)bind(component, view, R.layout.dialog_beautiful_horn);
    }
}
