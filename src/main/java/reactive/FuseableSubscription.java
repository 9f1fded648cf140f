package reactive;

import org.reactivestreams.Subscription;

/**
 * 可融合的订阅
 *
 */
public interface FuseableSubscription<T> extends FusionQueue<T>, Subscription {
}
