/*
 * Holds typed references to the views of the withdrawal list layout and offers static factories
 * that either inflate that layout or bind an already inflated view to it. Each variant without a
 * component argument fetches DataBindingUtil's default component and delegates to the matching
 * variant that takes one. That variant passes R.layout.activity_withdrawal_list to the
 * ViewDataBinding base class and casts the result to this type. The fields are final and are set
 * once in the constructor, which subclasses call with views found in the inflated tree.
 */
package com.lanrivik.ralvolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrivik.ralvolix.R;

public abstract class ActivityWithdrawalListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * Typed as plain View, as is typeLiveView, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View emptyView;
    /**
     * The list and the SmartRefreshLayout wrapping it are exposed separately so callers can set an
     * adapter on one and refresh handling on the other.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView tsIcon;
    @NonNull
    public final TextView selectTimeText;
    @NonNull
    public final AppCompatTextView selectTypeText;
    @NonNull
    public final View typeLiveView;

    /**
     * The view arguments are stored exactly as given. The base constructor receives the component,
     * the root and the number of observable fields the subclass will watch.
     */
    public ActivityWithdrawalListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backButton
        , View emptyView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , AppCompatTextView titleText
        , AppCompatImageView tsIcon
        , TextView selectTimeText
        , AppCompatTextView selectTypeText
        , View typeLiveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.tsIcon = tsIcon;
        this.selectTimeText = selectTimeText;
        this.selectTypeText = selectTypeText;
        this.typeLiveView = typeLiveView;
    }

    @NonNull
    public static ActivityWithdrawalListBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawalListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                                       @Nullable Object component) {
        // With a null parent and attach set to false, the inflated root is not added to any
        // hierarchy, and the caller decides where it goes. The cast throws ClassCastException if
        // the base class returns a binding of another type.
        return (ActivityWithdrawalListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_list,
            null, false, component);
    }

    @NonNull
    public static ActivityWithdrawalListBinding inflateViewWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                                        boolean attachToParent) {
        // When a parent is given, LayoutInflater uses it to build the root's layout parameters.
        // The root is added to the parent only when attachToParent is true.
        return inflateViewWithAttachAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawalListBinding inflateViewWithAttachAndComponent(@NonNull LayoutInflater inflater,
                                                                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                                                                    @Nullable Object component) {
        // Same as the detached path except that parent and attachToParent are forwarded instead of
        // null and false.
        return (ActivityWithdrawalListBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_withdrawal_list, parent,  attachToParent, component);
    }

    /**
     * Binds a view that was already inflated from activity_withdrawal_list instead of inflating a
     * new one, using the default component.
     */
    public static ActivityWithdrawalListBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawalListBinding bindViewWithComponent(@NonNull View view,
                                                                                   @Nullable Object component) {
        // bind resolves the binding for the given view and layout id. The cast throws
        // ClassCastException if the binding that comes back belongs to another layout type.
        return (ActivityWithdrawalListBinding)bind(component, view, R.layout.activity_withdrawal_list);
    }
}
