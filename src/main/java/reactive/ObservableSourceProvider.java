package reactive;

import io.reactivex.ObservableSource;

/**
 * Lets a type expose its ObservableSource source for the given element type.
 */
public interface ObservableSourceProvider<T> {
    ObservableSource<T> source();
}
