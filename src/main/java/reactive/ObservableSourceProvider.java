package reactive;

import rx.ObservableInput;

/**
 * Lets a type expose its ObservableInput source for the given element type.
 */
public interface ObservableSourceProvider<T> {
    ObservableInput<T> source();
}
