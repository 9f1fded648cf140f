/*
 * Callable whose call throws no checked exception, so callers need no try.
 */
package reactive;

import java.util.concurrent.Callable;

/**
 * 值可调用对象
 *
 */
public interface ValueCallable<T> extends Callable<T> {
    @Override
    T call();
}
