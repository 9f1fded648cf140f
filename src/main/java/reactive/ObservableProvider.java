package reactive;

import rx.FlowSequence;

/**
 * Lets a type hand out its FlowSequence without exposing how it is built.
 */
public interface ObservableProvider<T> {
    FlowSequence<T> getObservable();
}
