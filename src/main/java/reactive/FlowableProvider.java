package reactive;

import rx.FlowSource;

/**
 * Not generic, so source returns a raw FlowSource with no element type.
 */
public interface FlowableProvider {

    /**
     * 获取流
     *
     * @return 流
     */
    FlowSource source();

}
