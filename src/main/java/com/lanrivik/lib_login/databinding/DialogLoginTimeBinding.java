/*
 * Typed holder for the views of the dialog_login_time layout: two RecyclerViews, a close
 * ImageView, a container ConstraintLayout and two TextViews, each kept in a final field. Callers
 * get an instance either by binding a view tree already inflated from that layout or by inflating
 * it. Factories without a component argument forward DataBindingUtil's default component to the
 * component variants. Those variants call ViewDataBinding.bind or inflateInternal with this
 * layout's id and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivik.lib_login.R;

@SuppressWarnings("unchecked")
public abstract class DialogLoginTimeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cityRecyclerView;

    
    @NonNull
    public final ImageView closeButton;

    
    @NonNull
    public final ConstraintLayout layoutContainer;

    
    @NonNull
    public final RecyclerView provinceRecyclerView;

    
    @NonNull
    public final TextView nationwideTextView;

    
    @NonNull
    public final TextView titleTextView;

    /**
     * Stores the views after the ViewDataBinding constructor has run. The two RecyclerViews and
     * the two TextViews share types, so swapped arguments would compile and mix up the province
     * and city lists or the two labels.
     */
    public DialogLoginTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView cityRecyclerView, ImageView closeButton, ConstraintLayout layoutContainer
        , RecyclerView provinceRecyclerView, TextView nationwideTextView, TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityRecyclerView = cityRecyclerView;
        this.closeButton = closeButton;
        this.layoutContainer = layoutContainer;
        this.provinceRecyclerView = provinceRecyclerView;
        this.nationwideTextView = nationwideTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Binds an inflated dialog_login_time tree using DataBindingUtil's current default component,
     * which can be null.
     */
    public static DialogLoginTimeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the possibly null component and the layout id to ViewDataBinding.bind and casts the
     * returned binding.
     */
    @Deprecated
    public static DialogLoginTimeBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogLoginTimeBinding)bind(component, view, R.layout.dialog_login_time);
    }

    /**
     * Inflates a tree that is not attached to any parent, using the default component.
     */
    @NonNull
    public static DialogLoginTimeBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToAttach is true, the new tree is added to attach. When it is false, attach only
     * provides layout parameters.
     */
    @NonNull
    public static DialogLoginTimeBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach) {
        return inflateViewWithAttachAndComponent(inflater, attach, attachToAttach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every attach-aware inflation of this layout ends here, with the layout id fixed.
     */
    @Deprecated
    @NonNull
    public static DialogLoginTimeBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach,
        @Nullable Object component) {
        return (DialogLoginTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_time, attach, attachToAttach, component);
    }

    /**
     * Shortcut for a null parent and no attach.
     */
    @Deprecated
    @NonNull
    public static DialogLoginTimeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogLoginTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_login_time, null, false, component);
    }

}
