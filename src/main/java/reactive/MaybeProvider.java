package reactive;

import io.reactivex.Maybe;

/**
 * 可能提供者接口
 *
 */
public interface MaybeProvider<T> {

    /**
     * 获取可能
     *
     * @return 可能
     */
    Maybe<T> source();

}
