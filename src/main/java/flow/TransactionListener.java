package flow;

import android.content.Intent;

import java.util.List;

/**
 * <pre>
 *     desc   : 工作流数据
 * </pre>
 */
public interface TransactionListener {

    /**
     * 消息
     *
     * @param key
     * @param value
     */
    void onMessage(String key, String value);

    /**
     * 列表
     *
     * @param result
     */
    void onListLoaded(List result);

    /**
     * The status is a bare int with no constants in this interface, so callers and implementers
     * must agree on its values.
     */
    void onStatusChanged(boolean retry, int status);

    /**
     * 重试
     */
    void onRetry();

    /**
     * 校验失败
     *
     * @param result
     */
    void onResultFailed(int requestCode, Intent result);

    /**
     * 处理成功后返回数据
     *
     * @param result
     */
    void onResultReceived(int requestCode, Intent result);

    /**
     * 处理成功后返回其它应用数据
     *
     * @param result
     */
    void onIntentReceived(Intent result);

    /**
     * 支付
     *
     * @param result
     */
    void onPayment(Intent result);

    /**
     * 导航
     *
     * @param result
     */
    void onNavigate(Intent result);

    /**
     * 分享
     *
     * @param result
     */
    void onShare(Intent result);

    /**
     * 打开
     *
     * @param result
     */
    void onOpen(Intent result);

    /**
     * 完成
     */
    void onFinish();

}
