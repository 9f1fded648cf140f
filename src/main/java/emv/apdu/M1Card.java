/*
 * Drives a Mifare-style contactless card through MasterClient. Every request is addressed to
 * packageName, and the uid passed through p_2.d is written as the last value of the request
 * parcel. Block and value operations come in pairs that share one request code. The async form
 * registers its callback with setCallbackForName and hands it to sendRequestInternal; when the
 * callback's handleParcel is given the reply, it reads a status int and calls onSuccess, onData or
 * onResult. The sync form passes a null callback and reads the status from the reply with
 * readResult. KeyA and KeyB authentication both funnel into authenticate or authenticateAsync,
 * which differ only in the key-type int.
 */
package emv.apdu;

import android.os.Parcel;

import app.ipc.MasterClient;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.j_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;

import exceptions.CardOperationException;

/**
 * (Mifare) M1型非接触式卡片。M1卡等
 *
 */
public class M1Card implements CardOperations<M1Card.M1ResultCallback, M1Card.M1DataCallback>, Card {

    /**
     * Taken once per instance from MasterClient.getInstance(). authenticate and authenticateAsync
     * call getInstance() again instead of using this field.
     */
    public MasterClient masterClient = MasterClient.getInstance();

    /**
     * uid and packageName are set in the constructor and read by every request; both are public
     * and can be reassigned.
     */
    public String uid;
    public String packageName;

    /**
     * readBlock compares the reply status against this value; it equals CardOperations.STATUS_OK.
     */
    public static final int STATUS_OK2 = 0;

    /**
     * 卡内不存在，也就是不接触该卡
     */
    public static final int ERR_NO_CARD = 25;

    /**
     * 参数错误，比如认证模式不是AUTH_MODE_A或AUTH_MODE_B
     */
    public static final int ERR_INVALID_PARAM = 139;

    /**
     * 不支持该操作
     */
    public static final int ERR_NOT_SUPPORTED = 143;

    /**
     * KeyA类型
     */
    public static final int KEY_TYPE_A = 0x01;

    /**
     * KeyB类型
     */
    public static final int KEY_TYPE_B = 0x02;

    /**
     * 扇区认证模式KEY A
     */
    public static final int AUTH_MODE_A = 0x01;
    /**
     * 扇区认证模式KEY B
     */
    public static final int AUTH_MODE_B = 0x02;

    /**
     * Defaults packageName to MasterClient's getPackageName2(), as CpuCard does for its device
     * name.
     */
    public M1Card(String uid) {
        this(MasterClient.getInstance().getPackageName2(), uid);
    }

    public M1Card(String packageName, String uid) {
        n_2.k(packageName);
        n_2.k(uid);
        this.uid = uid;
        this.packageName = packageName;
    }

    /**
     * 认证验证密钥；该操作是针对某个扇区的。
     *
     * @param sectorStartNumber M1密钥块，既是对扇区中特定块的密钥进行认证。
     * @param authMode          认证模式：KeyA和KeyB
     * @param key               密钥
     * @param callback          回调
     */
    @Override
    public void authenticateKeyBAsync(int sectorStartNumber, int authMode, byte[] key, M1ResultCallback callback) throws CardOperationException {
        // Passes KEY_TYPE_B (0x02) as the key type. authMode travels as a separate int, so the key
        // type and the auth mode are independent values in the request.
        authenticateAsync(KEY_TYPE_B, sectorStartNumber, authMode, key, callback);
    }

    /**
     * 认证验证密钥；该操作是针对某个扇区的。
     *
     * @param sectorStartNumber M1密钥块，既是对扇区中特定块的密钥进行认证。
     * @param authMode          认证模式：KeyA和KeyB
     * @param key               密钥
     * @param callback          回调
     */
    @Override
    public void authenticateKeyAAsync(int sectorStartNumber, int authMode, byte[] key, M1ResultCallback callback) throws CardOperationException {
        // Same as authenticateKeyBAsync, but with KEY_TYPE_A (0x01) as the first int.
        authenticateAsync(KEY_TYPE_A, sectorStartNumber, authMode, key, callback);
    }

    /**
     * 从M1卡中读取数值。
     *
     * @param blockNumber M1密钥块。
     */
    @Override
    public void readValueAsync(int blockNumber, M1ResultCallback callback) throws CardOperationException {
        // Request 0x0000020A carries the block number and then the uid. The callback is registered
        // under packageName before the send and is also passed to sendRequestInternal. Nothing is
        // read from result here; both parcels are recycled in finally once the send returns.
        n_2.p(callback);
        Parcel param = Parcel.obtain();
        Parcel result = Parcel.obtain();
        param.writeInt(blockNumber);
        param.writeByteArray(p_2.d(uid));
        masterClient.setCallbackForName(packageName, callback);
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020A, param, result, callback);
        } finally {
            param.recycle();
            result.recycle();
        }
    }

    /**
     * 在M1卡中写入数值。
     *
     * @param blockNumber M1密钥块。
     * @param value       要写入的数值
     */
    @Override
    public void writeValueAsync(int blockNumber, int value, M1ResultCallback callback) throws CardOperationException {
        // Request 0x0000020D carries the block number, the value and then the uid, the same layout
        // writeValue sends.
        n_2.p(callback);
        Parcel param = Parcel.obtain();
        Parcel result = Parcel.obtain();
        param.writeInt(blockNumber);
        param.writeInt(value);
        param.writeByteArray(p_2.d(uid));
        masterClient.setCallbackForName(packageName, callback);
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020D, param, result, callback);
        } finally {
            param.recycle();
            result.recycle();
        }
    }

    /**
     * Reads only the leading status int of a reply. Anything after it stays unread unless the
     * caller goes on reading, as readBlock does on success.
     */
    public final int readResult(Parcel result) {
        return result.readInt();
    }

    /**
     * 转账
     *
     * @param sourceBlock 源利用m1卡密钥块
     * @param value       要转换的数值
     */
    @Override
    public void transferValueAsync(int sourceBlock, int value, M1ResultCallback callback) throws CardOperationException {
        // Request 0x0000020C carries the source block, the value and then the uid; transferValue
        // sends the same layout.
        n_2.p(callback);
        Parcel param = Parcel.obtain();
        Parcel result = Parcel.obtain();
        param.writeInt(sourceBlock);
        param.writeInt(value);
        param.writeByteArray(p_2.d(uid));
        masterClient.setCallbackForName(packageName, callback);
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020C, param, result, callback);
        } finally {
            param.recycle();
            result.recycle();
        }
    }

    /**
     * 读取M1卡块。
     *
     * @param blockNumber M1密钥块
     */
    @Override
    public void readBlockAsync(int blockNumber, M1DataCallback callback) throws CardOperationException {
        // Registration happens before the try, while the parcel is filled inside it; the parcels
        // are recycled in finally either way. M1DataCallback receives a status int and, only when
        // it is 0, a byte array that goes to onData.
        n_2.p(callback);
        Parcel receive = Parcel.obtain();
        Parcel result = Parcel.obtain();
        masterClient.setCallbackForName(packageName, callback);
        try {
            receive.writeInt(blockNumber);
            receive.writeByteArray(p_2.d(uid));
            masterClient.sendRequestInternal(packageName, 0x00000208, receive, result, callback);
        } finally {
            receive.recycle();
            result.recycle();
        }
    }

    /**
     * 初始化M1卡值
     *
     * @param blockNumber M1密钥块。
     */
    @Override
    public void initValueAsync(int blockNumber, M1ResultCallback callback) throws CardOperationException {
        // Request 0x0000020B carries the block number and then the uid, matching initValue.
        n_2.p(callback);
        Parcel receive = Parcel.obtain();
        Parcel result = Parcel.obtain();
        receive.writeInt(blockNumber);
        receive.writeByteArray(p_2.d(uid));
        masterClient.setCallbackForName(packageName, callback);
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020B, receive, result, callback);
        } finally {
            receive.recycle();
            result.recycle();
        }
    }

    /**
     * 恢复数值，等同于readValueAsync。
     *
     * @param blockNumber M1密钥块。
     */
    @Override
    public void restoreValueAsync(int blockNumber, M1ResultCallback callback) throws CardOperationException {
        // Sends exactly the readValueAsync request 0x0000020A; this class has no separate restore
        // request.
        readValueAsync(blockNumber, callback);
    }

    /**
     * 创建数值，等同于initValueAsync。
     *
     * @param blockNumber M1密钥块。
     */
    @Override
    public void createValueAsync(int blockNumber, M1ResultCallback callback) throws CardOperationException {
        // Sends the initValueAsync request 0x0000020B unchanged.
        initValueAsync(blockNumber, callback);
    }

    /**
     * 写M1卡块
     *
     * @param blockNumber M1密钥块
     * @param data        要写入的数据
     */
    @Override
    public void writeBlockAsync(int blockNumber, byte[] data, M1ResultCallback callback) throws CardOperationException {
        // Request 0x00000209 carries the block number, the caller's bytes as given and then the
        // uid; no length is checked here.
        n_2.p(callback);
        Parcel receive = Parcel.obtain();
        Parcel result = Parcel.obtain();
        receive.writeInt(blockNumber);
        receive.writeByteArray(data);
        receive.writeByteArray(p_2.d(uid));
        masterClient.setCallbackForName(packageName, callback);
        try {
            masterClient.sendRequestInternal(packageName, 0x00000209, receive, result, callback);
        } finally {
            receive.recycle();
            result.recycle();
        }
    }

    /**
     * 获取卡片的UID
     */
    @Override
    public String getUid() {
        return uid;
    }

    /**
     * 是否挨近
     */
    @Override
    public boolean isPresent() throws CardOperationException {
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {

            data.writeByteArray(p_2.d(uid));
            masterClient.sendRequestWithReply(packageName, 0x00000203,
                    data, result);
            // Request 0x00000203 with the same rule as CpuCard.isPresent: only a reply int of 1
            // means present.
            return result.readInt() == 1;
        } finally {
            data.recycle();
            result.recycle();
        }

    }

    @Override
    public String getTypeName() {
        return "RF_M1";
    }

    /**
     * 用key-b验证该密钥块
     *
     * @return 操作是否成功的状态码
     * @see CardOperations#authenticateKeyB(int, int, byte[])
     */
    @Override
    public int authenticateKeyB(int sectorStartNumber, int authMode, byte[] key)
            throws CardOperationException {
        // Sync counterpart of authenticateKeyBAsync. Through authenticate, an authMode other than
        // AUTH_MODE_A or AUTH_MODE_B returns 139 before anything is sent.
        return authenticate(KEY_TYPE_B, sectorStartNumber, authMode, key);
    }

    /**
     * 用key-a验证该密钥块
     *
     * @return 操作是否成功
     * @see CardOperations#authenticateKeyA(int, int, byte[])
     */
    @Override
    public int authenticateKeyA(int sectorStartNumber, int authMode, byte[] key)
            throws CardOperationException {
        return authenticate(KEY_TYPE_A, sectorStartNumber, authMode, key);
    }

    /**
     * 写入数值
     *
     * @return 操作是否成功的状态码
     * @see CardOperations#writeValue(int, int)
     */
    @Override
    public int writeValue(int blockNumber, int value)
            throws CardOperationException {
        // With a null callback, the status is read from result right after sendRequestInternal
        // returns, using the same code 0x0000020D as writeValueAsync.
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        data.writeInt(blockNumber);
        data.writeInt(value);
        data.writeByteArray(p_2.d(uid));
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020D,
                    data, result, null);
            return readResult(result);
        } finally {
            data.recycle();
            result.recycle();
        }
    }

    @Override
    public void halt() throws CardOperationException {
        // Sends request 0x00000204 without a parcel, so, unlike CpuCard.halt, no uid is included
        // and nothing is cancelled first.
        masterClient.sendRequest(packageName, 0x00000204);
    }

    /**
     * 读取余额
     *
     * @param blockNumber 操作块号
     * @param balance     数据的值
     * @return 操作是否成功的状态码
     */
    @Override
    public int readBalance(int blockNumber, IntegerBuffer balance)
            throws CardOperationException {
        // Request 0x00000217 carries the block number and the uid. The reply is a status int and
        // then a balance int; the balance is passed to balance.b whatever the status, and only the
        // status is returned.
        n_2.p(balance);
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {
            data.writeInt(blockNumber);
            data.writeByteArray(p_2.d(uid));
            masterClient.sendRequestWithReply(packageName, 0x00000217,
                    data, result);
            int r = result.readInt();
            balance.b(result.readInt());
            return r;
        } finally {
            data.recycle();
            result.recycle();
        }
    }

    /**
     * 读取数值
     *
     * @return 数据的值
     * @see CardOperations#readValue(int)
     */
    @Override
    public int readValue(int blockNumber) throws CardOperationException {
        // Uses the same request 0x0000020A as readValueAsync and returns the reply's leading int
        // through readResult.
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        data.writeInt(blockNumber);
        data.writeByteArray(p_2.d(uid));
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020A,
                    data, result, null);
            return readResult(result);
        } finally {
            data.recycle();
            result.recycle();
        }
    }

    /**
     * 转换值
     *
     * @return 操作是否成功的状态码
     * @see CardOperations#transferValue(int, int)
     */
    @Override
    public int transferValue(int sourceBlock, int value)
            throws CardOperationException {
        // Same code 0x0000020C and parcel layout as transferValueAsync, with the status read from
        // the reply.
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        data.writeInt(sourceBlock);
        data.writeInt(value);
        data.writeByteArray(p_2.d(uid));
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020C,
                    data, result, null);
            return readResult(result);
        } finally {
            data.recycle();
            result.recycle();
        }
    }

    /**
     * 读取序列号
     *
     * @param number 序列号
     * @return 操作是否成功的状态码
     */
    @Override
    public int readSerialNumber(j_2 number)
            throws CardOperationException {
        // Request 0x00000218 carries only the uid. The reply is a status int followed by a long;
        // the long goes to number.b even when the status is non-zero.
        n_2.p(number);
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {
            data.writeByteArray(p_2.d(uid));
            masterClient.sendRequestWithReply(packageName, 0x00000218,
                    data, result);
            int r = result.readInt();
            number.b(result.readLong());
            return r;
        } finally {
            data.recycle();
            result.recycle();
        }
    }

    /**
     * 读取M1余额（数值）。
     *
     * @param sourceBlock 源区块
     * @param balance     余额buffer
     * @return 操作是否成功的状态码
     * @throws CardOperationException
     */
    @Override
    public int readLongBalance(long sourceBlock, IntegerBuffer balance)
            throws CardOperationException {
        // Same shape as readBalance, except that the block is written as a long and the code is
        // 0x00000219; the balance is still read as an int.
        n_2.p(balance);
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {
            data.writeLong(sourceBlock);
            data.writeByteArray(p_2.d(uid));
            masterClient.sendRequestWithReply(packageName, 0x00000219,
                    data, result);
            int r = result.readInt();
            balance.b(result.readInt());
            return r;
        } finally {
            data.recycle();
            result.recycle();
        }
    }

    /**
     * 写M1卡块。
     *
     * @param blockNumber 块号
     * @param data        数据
     * @return 操作是否成功的状态码
     * @see CardOperations#writeBlock(int, byte[])
     */
    @Override
    public int writeBlock(int blockNumber, byte[] data)
            throws CardOperationException {
        // Sync form of writeBlockAsync, with the same code 0x00000209 and the same parcel layout.
        Parcel sendData = Parcel.obtain();
        Parcel result = Parcel.obtain();
        sendData.writeInt(blockNumber);
        sendData.writeByteArray(data);
        sendData.writeByteArray(p_2.d(uid));
        try {
            masterClient.sendRequestInternal(packageName, 0x00000209,
                    sendData, result, null);
            return readResult(result);
        } finally {
            sendData.recycle();
            result.recycle();
        }
    }

    /**
     * 读M1卡块
     *
     * @param blockNumber 块号
     * @return 操作是否成功的状态码
     * @see CardOperations#readBlock(int, BytesBuffer)
     */
    @Override
    public int readBlock(int blockNumber, BytesBuffer data)
            throws CardOperationException {
        n_2.p(data);
        Parcel sendData = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {
            sendData.writeInt(blockNumber);
            sendData.writeByteArray(p_2.d(uid));
            masterClient.sendRequestInternal(packageName, 0x00000208,
                    sendData, result, null);
            // The byte array is read and passed to data only on status 0; otherwise data is left
            // as it was. Example: a reply status of 25 returns 25 and reads no array.
            int r = readResult(result);
            if (r == STATUS_OK2) {
                data.f(result.createByteArray());
            }
            return r;
        } finally {
            sendData.recycle();
            result.recycle();
        }
    }

    /**
     * 初始化值
     *
     * @return 操作是否成功的状态码
     * @see CardOperations#initValue(int)
     */
    @Override
    public int initValue(int blockNumber) throws CardOperationException {
        // Same code 0x0000020B and layout as initValueAsync; returns the reply's status int.
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        data.writeInt(blockNumber);
        data.writeByteArray(p_2.d(uid));
        try {
            masterClient.sendRequestInternal(packageName, 0x0000020B,
                    data, result, null);
            return readResult(result);
        } finally {
            data.recycle();
            result.recycle();
        }
    }

    /**
     * 同步认证
     */
    public final int authenticate(int mode, int sectorStartNumber, int authMode, byte[] key)
            throws CardOperationException {
        // authMode is checked before any parcel is obtained. Example: authMode 3 returns 139
        // (ERR_INVALID_PARAM) and no request is sent. The key-type mode is not checked.
        if (authMode != AUTH_MODE_A && authMode != AUTH_MODE_B) {
            return ERR_INVALID_PARAM;
        }
        Parcel sendData = Parcel.obtain();
        Parcel result = Parcel.obtain();
        // Request 0x00000207 layout: key type, sector start block, auth mode, key bytes, uid.
        // authenticateAsync writes the same sequence.
        sendData.writeInt(mode);
        sendData.writeInt(sectorStartNumber);
        sendData.writeInt(authMode);
        sendData.writeByteArray(key);
        sendData.writeByteArray(p_2.d(uid));
        try {
            MasterClient.getInstance().sendRequestInternal(packageName, 0x00000207,
                    sendData, result, null);
            return readResult(result);
        } finally {
            sendData.recycle();
            result.recycle();
        }
    }

    /**
     * 异步认证
     */
    public final void authenticateAsync(int mode, int sectorStartNumber, int authMode, byte[] key, M1ResultCallback callback)
            throws CardOperationException {
        // Unlike authenticate, this method does not check authMode, so any value is written into
        // the request.
        n_2.p(callback);
        Parcel sendData = Parcel.obtain();
        Parcel result = Parcel.obtain();
        sendData.writeInt(mode);
        sendData.writeInt(sectorStartNumber);
        sendData.writeInt(authMode);
        sendData.writeByteArray(key);
        sendData.writeByteArray(p_2.d(uid));
        MasterClient.getInstance().setCallbackForName(packageName, callback);
        try {
            MasterClient.getInstance().sendRequestInternal(packageName, 0x00000207,
                    sendData, result, callback);
        } finally {
            sendData.recycle();
            result.recycle();
        }
    }

    /**
     * M1回调 ，提供结果操作
     */
    public static abstract class M1ResultCallback extends ResultCallback {

        /**
         * Status codes for M1 operations. ERR_NO_CARD, ERR_INVALID_PARAM and ERR_NOT_SUPPORTED
         * repeat M1Card's values, and the literals 02 and 01 are octal, equal to 2 and 1.
         */
        public static final int ERR_NO_CARD = 25;
        public static final int CODE_231 = 231;
        public static final int CODE_162 = 162;
        public static final int CODE_163 = 163;
        public static final int CODE_164 = 164;
        public static final int CODE_165 = 165;
        public static final int CODE_166 = 166;
        public static final int CODE_167 = 167;
        public static final int CODE_179 = 179;
        public static final int ERR_INVALID_PARAM = 139;
        public static final int ERR_NOT_SUPPORTED = 143;
        public static final int CODE_2 = 02;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_20 = 20;
        public static final int CODE_1 = 01;
        public static final int CODE_22 = 22;
        public static final int CODE_23 = 23;
        public static final int CODE_24 = 24;

        /**
         * ResultCallback.handleParcel calls onSuccess when the reply's first int is 0; any other
         * value goes to onResult.
         */
        @Override
        public abstract void onSuccess();

        @Override
        public abstract void onResult(int errCode);

        @Override
        public final int getType() {
            return 0;
        }
    }

    /**
     * M1回调 ，提供数据操作
     */
    public static abstract class M1DataCallback extends DataCallback {

        /**
         * Same code table as M1ResultCallback.
         */
        public static final int ERR_NO_CARD = 25;
        public static final int CODE_231 = 231;
        public static final int CODE_162 = 162;
        public static final int CODE_163 = 163;
        public static final int CODE_164 = 164;
        public static final int CODE_165 = 165;
        public static final int CODE_166 = 166;
        public static final int CODE_167 = 167;
        public static final int CODE_179 = 179;
        public static final int ERR_INVALID_PARAM = 139;
        public static final int ERR_NOT_SUPPORTED = 143;
        public static final int CODE_2 = 02;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_20 = 20;
        public static final int CODE_1 = 01;
        public static final int CODE_22 = 22;
        public static final int CODE_23 = 23;
        public static final int CODE_24 = 24;

        /**
         * Receives the byte array that follows a 0 status; a non-zero status goes to onResult, and
         * then no array is read.
         */
        @Override
        public abstract void onData(byte[] data);

        @Override
        public abstract void onResult(int errCode);

        @Override
        public final int getType() {
            return 0;
        }
    }
}
