/*
 * Typed holder for the views of the dialog_role layout: a close ImageView, the root
 * ConstraintLayout kept as rootLayout, a plain View, a RecyclerView and a title TextView, each
 * stored in a final field. Its static factories inflate that layout or bind an existing tree from
 * it. Each ends in ViewDataBinding.bind or inflateInternal with this layout's id. Factories
 * without a component argument use DataBindingUtil's default component.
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
public abstract class DialogRoleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    
    @NonNull
    public final ConstraintLayout rootLayout;

    
    @NonNull
    public final View numberLiveView;

    
    @NonNull
    public final RecyclerView recyclerView;

    
    @NonNull
    public final TextView titleView;

    /**
     * Stores the views after the ViewDataBinding constructor has run. Each parameter here has its
     * own type except numberLiveView, a plain View.
     */
    public DialogRoleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton, ConstraintLayout rootLayout, View numberLiveView, RecyclerView recyclerView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.numberLiveView = numberLiveView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Binds a view tree already inflated from dialog_role, using the default component, which can
     * be null.
     */
    public static DialogRoleBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the view, the layout id and the component to ViewDataBinding.bind and casts the
     * result.
     */
    @Deprecated
    public static DialogRoleBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogRoleBinding)bind(component, view, R.layout.dialog_role);
    }

    /**
     * Inflates a tree with no parent and no attach.
     */
    @NonNull
    public static DialogRoleBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToAttach true the tree joins attach. With false, attach only supplies layout
     * parameters.
     */
    @NonNull
    public static DialogRoleBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach) {
        return inflateViewWithAttachAndComponent(inflater, attach, attachToAttach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every attach-aware inflation of dialog_role ends here.
     */
    @Deprecated
    @NonNull
    public static DialogRoleBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup attach, boolean attachToAttach,
        @Nullable Object component) {
        return (DialogRoleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_role, attach, attachToAttach, component);
    }

    /**
     * Same as the attach variant with a null parent and attach false.
     */
    @Deprecated
    @NonNull
    public static DialogRoleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogRoleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_role, null, false, component);
    }

}
