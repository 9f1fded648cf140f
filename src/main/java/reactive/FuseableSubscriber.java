package reactive;

import io.reactivex.disposables.Disposable;

/**
 * 可融合的订阅者
 *
 */
public interface FuseableSubscriber<T> extends FusionQueue<T>, Disposable {
}
