/*
 * Typed holder for the three TextViews of the item_adapter_login_map layout, stored as first,
 * second and third in constructor order. Callers obtain it by binding an already-inflated item
 * view or by inflating the layout. Each path ends in ViewDataBinding.bind or inflateInternal with
 * this layout's id, cast back to this type. Factories without a component argument use
 * DataBindingUtil's default component.
 */
package com.lanrivik.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrivik.lib_login.R;

@SuppressWarnings("unchecked")
public abstract class ItemAdapterLoginMapBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;

    
    @NonNull
    public final TextView secondTextView;

    
    @NonNull
    public final TextView thirdTextView;

    /**
     * All three view parameters are TextViews, so only their order decides which view ends up in
     * firstTextView, secondTextView and thirdTextView. A swap compiles without error.
     */
    public ItemAdapterLoginMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView, TextView secondTextView, TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Binds an inflated item view using the default component, which may be null.
     */
    public static ItemAdapterLoginMapBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to ViewDataBinding.bind with this layout's id and casts the result.
     */
    @Deprecated
    public static ItemAdapterLoginMapBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemAdapterLoginMapBinding)bind(component, view, R.layout.item_adapter_login_map);
    }

    /**
     * Inflates a detached item view with no parent.
     */
    @NonNull
    public static ItemAdapterLoginMapBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToAttach is true the view is added to attach. When it is false, attach only
     * supplies layout parameters; item views built for a list usually need the parent's layout
     * parameters without being attached.
     */
    @NonNull
    public static ItemAdapterLoginMapBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach) {
        return inflateViewWithAttachAndComponent(inflater, attach, attachToAttach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every attach-aware inflation of this item layout passes through here.
     */
    @Deprecated
    @NonNull
    public static ItemAdapterLoginMapBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach,
        @Nullable Object component) {
        return (ItemAdapterLoginMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_adapter_login_map, attach, attachToAttach, component);
    }

    /**
     * Shortcut for a null parent and attach false.
     */
    @Deprecated
    @NonNull
    public static ItemAdapterLoginMapBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAdapterLoginMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_adapter_login_map, null, false, component);
    }

}
