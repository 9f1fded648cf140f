package reactive;

import streams.PublisherSource;

/**
 * 发布者提供者
 *
 */
public interface PublisherProvider<T> {
    /**
     * Lets a type expose a PublisherSource carrying elements of type T.
     */
    PublisherSource<T> source();
}
