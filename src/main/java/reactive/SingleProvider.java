package reactive;

import io.reactivex.Single;

/**
 * 流动提供者
 *
 */
public interface SingleProvider<T> {
    /**
     * Lets a type hand out its Single without exposing how it is built.
     */
    Single<T> getSingle();
}
