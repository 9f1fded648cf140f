package reactive;

import org.reactivestreams.Publisher;

/**
 * 发布者提供者
 *
 */
public interface PublisherProvider<T> {
    /**
     * Lets a type expose a Publisher carrying elements of type T.
     */
    Publisher<T> source();
}
