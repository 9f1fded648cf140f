package emv.apdu;

import android.os.Parcel;

import app.ipc.MasterClient;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.j_2;
import com.landicorp.android.eptapi.utils.m_2;
import device.events.EventDispatcher;
import exceptions.CardOperationException;

/**
 * 卡片基本操作接口。所有的 卡片操作接口必须要此接口。
 *
 *
 * @param <T1> ResultCallback 是ResultCallback的子类实现。
 */
public interface CardOperations<T1 extends CardOperations.ResultCallback, T2 extends CardOperations.DataCallback> {

    /**
     * 操作成功
     */
    int STATUS_OK = 0;

    /**
     * 出错，比如通讯超时等等。
     */
    int STATUS_ERROR = 1;

    /**
     * 只能回调结果，不能回调data
     */
    public static abstract class ResultCallback extends EventDispatcher {

        /**
         * The handler goes to EventDispatcher unchanged.
         */
        public ResultCallback(m_2 meanwhileExecuteHandler) {
            super(meanwhileExecuteHandler);
        }

        public ResultCallback() {

        }

        @Override
        public void handleParcel(Parcel data) {
            // A callback that handles a reply sets itself as the client's default callback before
            // dispatching.
            MasterClient.getInstance().setDefaultCallback(this);
            int r = data.readInt();
            // Only 0 counts as success; every other status, STATUS_ERROR included, goes to
            // onResult with that code.
            if (r == STATUS_OK) {
                onSuccess();
            } else {
                onResult(r);
            }
        }

        /**
         * Takes no arguments: a result-only reply carries nothing after the status.
         */
        public abstract void onSuccess();

        public abstract void onResult(int errCode);
    }

    /**
     * 既回调结果，也回调data
     */
    public static abstract class DataCallback extends EventDispatcher {

        public DataCallback(m_2 meanwhileExecuteHandler) {
            super(meanwhileExecuteHandler);
        }

        public DataCallback() {

        }

        @Override
        public final void handleParcel(Parcel data) {
            MasterClient.getInstance().setDefaultCallback(this);
            int result = data.readInt();
            if (result == STATUS_OK) {
                // The byte array is read only after a zero status; on error only the status is
                // read.
                byte[] arr = data.createByteArray();
                onData(arr);
            } else {
                // errCode is never STATUS_OK on this path.
                onResult(result);
            }
        }

        public abstract void onData(byte[] bs);

        public abstract void onResult(int errCode);
    }

    /**
     * 从M1卡中读取数值。
     *
     * @param blockNumber M1密钥块。
     */
    void readValueAsync(int blockNumber, T1 callback) throws CardOperationException;

    /**
     * 读取卡片块。
     *
     * @param blockNumber M1密钥块。
     */
    void readBlockAsync(int blockNumber, T2 callback) throws CardOperationException;

    /**
     * 认证验证密钥。
     *
     * @param blockNumber 指定用于验证的密钥块。
     * @param authMode    就是mode，KeyA和KeyB。
     * @param key         密钥
     * @return 操作是否成功的状态码
     */
    int authenticateKeyB(int blockNumber, int authMode, byte[] key)
            throws CardOperationException;

    /**
     * 认证验证密钥。
     *
     * @param blockNumber 指定用于验证的密钥块。
     * @param authMode    就是mode，KeyA和KeyB。
     * @param key         密钥
     * @return 操作是否成功的状态码
     */
    int authenticateKeyA(int blockNumber, int authMode, byte[] key)
            throws CardOperationException;

    /**
     * 在M1卡中写入数值
     *
     * @param blockNumber 需要写入值的密钥块。
     * @param value       要写入的数值
     * @return 操作是否成功的状态码
     */
    int writeValue(int blockNumber, int value) throws CardOperationException;

    /**
     * 写卡片块
     *
     * @param blockNumber 块号
     * @param data        数据
     */
    void writeBlockAsync(int blockNumber, byte[] data, T1 callback) throws CardOperationException;

    /**
     * 读余额，获取原数值数据
     *
     * @param balance     数据
     * @param blockNumber 块号
     * @return 操作是否成功的状态码
     */
    int readBalance(int blockNumber, IntegerBuffer balance)
            throws CardOperationException;

    /**
     * 认证验证密钥。ASYNC
     *
     * @param blockNumber 指定用于验证的密钥块。
     * @param authMode    就是mode，KeyA和KeyB。
     * @param key         密钥
     */
    void authenticateKeyBAsync(int blockNumber, int authMode, byte[] key, T1 callback) throws CardOperationException;

    /**
     * 读M1卡余额
     *
     * @param blockNumber 块号
     * @return 操作是否成功的状态码
     */
    int readValue(int blockNumber) throws CardOperationException;

    /**
     * 认证验证密钥。ASYNC
     *
     * @param blockNumber 指定用于验证的密钥块。
     * @param authMode    就是mode，KeyA和KeyB。
     * @param key         密钥
     */
    void authenticateKeyAAsync(int blockNumber, int authMode, byte[] key, T1 callback) throws CardOperationException;

    /**
     * 把一个区块的余额（数值）转到另一个区块
     *
     * @param sourceBlock 源区块
     * @param value       数值（余额）
     * @return 操作是否成功的状态码
     */
    int transferValue(int sourceBlock, int value) throws CardOperationException;

    /**
     * 恢复数值
     *
     * @param blockNumber
     */
    void restoreValueAsync(int blockNumber, T1 callback) throws CardOperationException;

    /**
     * 把一个区块的余额（数值）转到另一个区块
     *
     * @param sourceBlock 源区块
     * @param value       数值（余额）
     */
    void transferValueAsync(int sourceBlock, int value, T1 callback) throws CardOperationException;

    /**
     * 创建数值
     */
    void createValueAsync(int blockNumber, T1 callback) throws CardOperationException;

    /**
     * 获取对应卡的序列号
     *
     * @param serialNumber 序列号
     * @return 操作是否成功的状态码
     */
    int readSerialNumber(j_2 serialNumber) throws CardOperationException;

    /**
     * 初始化数值
     */
    void initValueAsync(int blockNumber, T1 callback) throws CardOperationException;

    /**
     * 读余额，获取原数值数据
     *
     * @param sourceBlock 源区块
     * @param balance     余额
     * @return 操作是否成功的状态码
     */
    int readLongBalance(long sourceBlock, IntegerBuffer balance)
            throws CardOperationException;

    /**
     * 写卡片块
     *
     * @param blockNumber 块号
     * @param data        数据
     * @return 操作是否成功的状态码
     */
    int writeBlock(int blockNumber, byte[] data) throws CardOperationException;

    /**
     * 写M1卡
     */
    void writeValueAsync(int blockNumber, int value, T1 callback) throws CardOperationException;

    /**
     * 读卡片块
     *
     * @param blockNumber 块号
     * @return 操作是否成功的状态码
     */
    int readBlock(int blockNumber, BytesBuffer data) throws CardOperationException;

    /**
     * 初始化数值
     *
     * @return 操作是否成功的状态码
     */
    int initValue(int blockNumber) throws CardOperationException;

}
