package reactive;

import streams.RequestHandle;

/**
 * 可融合的订阅
 *
 */
public interface FuseableSubscription<T> extends FusionQueue<T>, RequestHandle {
}
