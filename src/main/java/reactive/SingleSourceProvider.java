package reactive;

import io.reactivex.SingleSource;

/**
 * 流动源提供者
 *
 */
public interface SingleSourceProvider<T> {
    /**
     * Lets a type expose a SingleSource source for the given element type.
     */
    SingleSource<T> source();
}
