package reactive;

import rx.SingleValue;

/**
 * 流动提供者
 *
 */
public interface SingleProvider<T> {
    /**
     * Lets a type hand out its SingleValue without exposing how it is built.
     */
    SingleValue<T> getSingle();
}
