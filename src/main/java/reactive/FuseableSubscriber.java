package reactive;

import dispose.Releasable;

/**
 * 可融合的订阅者
 *
 */
public interface FuseableSubscriber<T> extends FusionQueue<T>, Releasable {
}
