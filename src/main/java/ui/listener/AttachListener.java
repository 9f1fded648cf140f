/*
 * Callback that receives the RefreshLayout a component is attached to.
 */
package ui.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AttachListener {
    void onAttach(@NonNull RefreshLayout refreshLayout);
}
