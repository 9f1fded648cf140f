package reactive;

import io.reactivex.Observable;

/**
 * Lets a type hand out its Observable without exposing how it is built.
 */
public interface ObservableProvider<T> {
    Observable<T> getObservable();
}
