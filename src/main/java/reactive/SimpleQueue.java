package reactive;

import io.reactivex.annotations.Nullable;
import io.reactivex.annotations.NonNull;

/**
 * 简单队列
 *
 * @param <T>
 */
public interface SimpleQueue<T> {

    /**
     * 添加到队列
     *
     * @param value
     * @return 是否添加成功
     */
    boolean offer(@NonNull T value);

    /**
     * 添加两个到队列
     *
     * @param v1
     * @param v2
     * @return 是否添加成功
     */
    boolean offer(@NonNull T v1, @NonNull T v2);

    /**
     * 队列的开始
     *
     * @return
     */
    @Nullable
    T poll() throws Exception;

    /**
     * @return 是否为空队列
     */
    boolean isEmpty();

    /**
     * 清空队列
     */
    void clear();

}
