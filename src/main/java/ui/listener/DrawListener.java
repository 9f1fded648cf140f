/*
 * Callback that reports a RefreshLayout moving from oldState to newState. @RestrictTo marks it for
 * the library, its group and subclasses rather than for general callers.
 */
package ui.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DrawListener {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onBindData(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
