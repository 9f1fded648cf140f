package reactive;

import io.reactivex.Flowable;

/**
 * Not generic, so source returns a raw Flowable with no element type.
 */
public interface FlowableProvider {

    /**
     * 获取流
     *
     * @return 流
     */
    Flowable source();

}
