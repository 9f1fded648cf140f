package reactive;

import io.reactivex.FlowableSubscriber;

/**
 * 可尝试传递值的观测器
 *
 * @param <T>
 */
public interface TryNextObserver<T> extends FlowableSubscriber<T> {

    /**
     * 尝试处理下一个值
     *
     * @param value
     * @return
     */
    boolean tryOnNext(T value);

}
