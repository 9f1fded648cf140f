package reactive;

/**
 * 融合队列
 *
 */
public interface FusionQueue<T> extends SimpleQueue<T> {
    /** 没有融合 */
    int NONE = 0;
    /** 同步 */
    int SYNC = 1;
    /** 异步 */
    int ASYNC = 2;

    /** 全部 */
    int ANY = SYNC | ASYNC;
    /** 边缘 */
    int BOUNDARY = 4;

    /**
     * @param requestedMode 请求时融合
     * @return 融合返回集合实体
     */
    int requestFusion(int requestedMode);
}
