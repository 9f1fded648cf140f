package reactive;

import io.reactivex.Completable;

/**
 * Completable carries no element type, so T is not passed on to it.
 */
public interface CompletableProvider<T> {
    Completable getCompletable();
}
