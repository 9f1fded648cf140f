/*
 * Narrows SimpleQueue's poll to one that declares no checked exception.
 */
package reactive;

import io.reactivex.annotations.Nullable;

/**
 * 可轮询队列
 *
 */
public interface PollableQueue<T> extends SimpleQueue<T> {
    @Nullable
    @Override
    T poll();
}
