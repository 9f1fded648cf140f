package reactive;

import rx.SingleInput;

/**
 * 流动源提供者
 *
 */
public interface SingleSourceProvider<T> {
    /**
     * Lets a type expose a SingleInput source for the given element type.
     */
    SingleInput<T> source();
}
