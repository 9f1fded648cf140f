package reactive;

import rx.CompletableSequence;

/**
 * The type parameter is passed through to CompletableSequence unchanged.
 */
public interface CompletableProvider<T> {
    CompletableSequence<T> getCompletable();
}
