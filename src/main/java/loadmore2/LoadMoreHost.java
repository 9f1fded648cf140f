/*
 * Implemented by a component that accepts a load-more listener, or null to clear it.
 */
package loadmore2;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface LoadMoreHost {

    /**
     * 设置加载更多的监听器
     */
    void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);
}
