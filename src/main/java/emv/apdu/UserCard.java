/*
 * Drives a chip user card through MasterClient: each method writes the bytes from p_2.d(cardName)
 * first, then its own ints or byte arrays, sends them to deviceName under a fixed request code,
 * and reads the reply positionally, an int code first and then any value or data. Results come
 * back as int codes, with extra output written into caller-supplied BytesBuffer or IntegerBuffer
 * holders, and whether a holder is touched on failure differs by method. exchangeEncrypted chains
 * getChallenge, a caller's CipherOperation and submitCipherText into one call. The range helpers
 * return 139 for short arrays before any request, and every Parcel is recycled in finally.
 */
package emv.apdu;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;
import exceptions.CardOperationException;
import app.ipc.MasterClient;

/**
 * 用户卡。该类管理一枚在卡槽中的芯片用户卡。
 */
public class UserCard implements CardChannel
{

	/**
	 * CODE_A through CODE_G take consecutive values 0xd9 to 0xdf; CODE_H breaks the run with 0x8f.
	 */
	public static final int CODE_A = 0xd9;

	public static final int CODE_B = 0xda;

	public static final int CODE_C = 0xdb;

	public static final int CODE_D = 0xdc;

	public static final int CODE_E = 0xdd;

	public static final int CODE_F = 0xde;

	public static final int CODE_G = 0xdf;

	public static final int CODE_H = 0x8f;

    /**
     * MODE_DEFAULT has the same value as MODE_ONE (0x01) and MODE_ZERO the same as MODE_NONE
     * (0x00), so a mode value alone cannot be mapped back to a single name.
     */
    public static final int MODE_NONE = 0x00;

    public static final int MODE_ONE = 0x01;

    public static final int MODE_TWO = 0x02;

    public static final int MODE_DEFAULT = 0x01;

    public static final int MODE_ZERO = 0x00;


    /**
     * CODE_E0 to CODE_J0 hold the same six values as At24cxxCard's CODE_O1 to CODE_T1, in the same
     * order.
     */
    public static final int CODE_E0 = 0x00;

    public static final int CODE_F0 = 0xe3;

    public static final int CODE_G0 = 0xfb;

    public static final int CODE_H0 = 0x01;

    public static final int CODE_I0 = 0x8b;

    public static final int CODE_J0 = 0x8f;

    public static final int CODE_K0 = 0xc2;

    public static final int CODE_L0 = 0x50;

    public static final int CODE_M0 = 0x51;

    /**
     * 0x8f appears here and also in CODE_H, CODE_J0, CODE_U0 and CODE_Y0, so an equality test on
     * 0x8f matches all five names.
     */
    public static final int CODE_N0 = 0x8f;

    public static final int CODE_O0 = 0x53;

    public static final int CODE_P0 = 0x54;

    public static final int CODE_Q0 = 0x55;

    public static final int CODE_R0 = 0xe7;

    public static final int CODE_S0 = 0xd1;

    public static final int CODE_T0 = 0xd2;

    public static final int CODE_U0 = 0x8f;

    public static final int CODE_V0 = 0xd4;

    public static final int CODE_W0 = 0xd5;

    public static final int CODE_X0 = 0xd6;

    public static final int CODE_Y0 = 0x8f;

    /**
     * CODE_Z0 repeats CODE_M0's value 0x51.
     */
    public static final int CODE_Z0 = 0x51;


	/**
	 * 用户卡加解密算法的抽象接口，用于实现交换加密数据时的加/解密运算。
	 */
        public static interface CipherOperation
	{
            /**
	         * 转换用于加密的数据。当交换加密数据之前，该方法将被调用。
		 * @param input 输入数据
		 * @param challenge 用户卡提供的挑战数据
		 * @return 加/解密后的结果数据，返回 null 表示失败
             */
            public byte[] transform (byte[] input, byte[] challenge);
	}

	/**
	 * Target of every request; the constructors without a deviceName argument fill it from
	 * MasterClient's getPackageName2.
	 */
	public String deviceName;
	/**
	 * Written first, through p_2.d, in every request this class builds.
	 */
	public String cardName;

	/**
	 * 构造函数
	 */
    public UserCard()
    {
        // Defaults the card name to "USERCARD".
        this("USERCARD");
    }
	/**
	 * 构造函数
	 * @param cardName 卡名称
	 */
    public UserCard(String cardName)
    {
        this(MasterClient.getInstance().getPackageName2(),cardName);
    }

	/**
	 * 构造函数
	 * @param deviceName 设备名称
	 * @param cardName 卡名称
	 */
	public UserCard(String deviceName, String cardName)
	{
		n_2.k(deviceName);
		n_2.k(cardName);
		this.deviceName = deviceName;
		this.cardName = cardName;
	}

	@Override
	public String getName()
	{
		return cardName;
	}

	@Override
	public boolean isInserted() throws CardOperationException
	{

		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			MasterClient.getInstance().sendRequestWithReply(deviceName, 771, dataToDevice,
					dataFromDevice);
			// Same request 771 and rule as At24cxxCard.isInserted: true only for a first reply int
			// of exactly 1.
			return 0x01 == dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	@Override
	public String getCardType()
	{
		// Fixed type string, independent of cardName and of any request.
		return "INSERT_AT1608";
	}

	/**
	 * 加密交换。先从卡取出挑战码，将挑战码和输入数据一起交给用户指定的加/解密算法，再把得到的数据发往用户卡以验证。
	 * @param data 输入数据
	 * @param operation 用户指定的加/解密算法
	 * @param status 输出参数，状态代码
	 * @return 错误代码 (0 成功)
	 */
	public int exchangeEncrypted(byte[] data, CipherOperation operation, IntegerBuffer status)
            throws CardOperationException {
            n_2.p(data);
            n_2.p(operation);
            n_2.p(status);

            // The challenge holder is local, so the caller never receives the challenge bytes,
            // only the final code and status.
            BytesBuffer challenge = new BytesBuffer();
            int errcode;
        /* 获取挑战码 */
            errcode = getChallenge(challenge);

            // A non-zero code from getChallenge is returned unchanged; neither transform nor
            // submitCipherText runs, so status keeps its prior value.
            if (errcode != 0) {
                return errcode;
            }

        /* 加密数据 */
            byte[] out = operation.transform(data, challenge.c());

            // A null from transform ends the call with 139 after only the challenge request has
            // gone out; status is written only by submitCipherText, so it is untouched on this
            // path.
            if (out == null) {
                return 139;
            }

        /* 将结果提交给用户卡以进行验证 */
            return submitCipherText(out, status);
	}

	/*
	 * 从用户卡获取挑战码。
	 */
    public final int getChallenge(BytesBuffer challenge)
            throws CardOperationException
        {
            // errcode starts at 0 but is always overwritten by the first reply int; the challenge
            // holder is filled only when that int is 0.
            int errcode = 0;
            Parcel dataToDevice = Parcel.obtain();
            Parcel dataFromDevice = Parcel.obtain();
            try
            {
                dataToDevice.writeByteArray(p_2.d(cardName));
                MasterClient.getInstance().sendRequestWithReply(deviceName, 861, dataToDevice,
                        dataFromDevice);
                errcode = dataFromDevice.readInt();
                if (errcode == 0)
                {
                    challenge.f(dataFromDevice.createByteArray());
                }
            }
            finally
            {
                dataToDevice.recycle();
                dataFromDevice.recycle();
            }
            return errcode;
        }
	
	/*
	 * 提交密文给用户卡以进行验证和处理。
	 */
    public final int submitCipherText(byte[] ciphertext, IntegerBuffer status)
            throws CardOperationException {
            int errcode = 0;
            Parcel dataToDevice = Parcel.obtain();
            Parcel dataFromDevice = Parcel.obtain();
            try {
                dataToDevice.writeByteArray(p_2.d(cardName));
                dataToDevice.writeByteArray(ciphertext);
                MasterClient.getInstance().sendRequestWithReply(deviceName, 862, dataToDevice,
                        dataFromDevice);
                // Both ints are read whatever errcode is, so status is set from the second reply
                // int even when errcode is non-zero.
                errcode = dataFromDevice.readInt();
                status.b(dataFromDevice.readInt());
            } finally {
                dataToDevice.recycle();
                dataFromDevice.recycle();
            }
            return errcode;
	}

	/**
	 * 设置用户卡参数
	 * 
	 * @param mode  用户卡参数
	 * 
	 * @return 错误代码 (0 成功).
	 * @throws CardOperationException
	 */
	public int setParameter(int mode) throws CardOperationException
	{
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			// mode follows the card name as a plain int; nothing here checks it against the MODE
			// constants.
			dataToDevice.writeInt(mode);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 857, dataToDevice,
					dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 写用户卡数据
	 * @param startAddress
	 *        要写数据开始位置
	 * @param data 要写入的用户卡数据
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public int writeData(int startAddress, byte[] data) throws CardOperationException
	{
		n_2.p(data);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			dataToDevice.writeInt(startAddress);
			// Layout is card name, start address, data under request 852; writeBlock sends the
			// same layout under 855.
			dataToDevice.writeByteArray(data);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 852, dataToDevice,
					dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	@Override
	public void halt() throws CardOperationException
	{
		Parcel dataToDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			// One-way request 772 with the card name only, as in At24cxxCard.halt; no reply is
			// read.
			MasterClient.getInstance().sendRequestWithData(deviceName, 772, dataToDevice);
		}
		finally
		{
			dataToDevice.recycle();
		}
	}

	/**
	 * 获取用户卡状态
	 * 
	 * @return 返回状态代码
	 * @throws CardOperationException
	 */
	public int getStatus() throws CardOperationException
	{
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			MasterClient.getInstance().sendRequestWithReply(deviceName, 865, dataToDevice,
					dataFromDevice);
			// Returns the first reply int directly; there is no separate error code, so the result
			// is the status itself.
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * Sends only the card name under request 850 and returns the first reply int unchanged.
	 */
	public int getVersion() throws CardOperationException
	{
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			MasterClient.getInstance().sendRequestWithReply(deviceName, 850, dataToDevice,
					dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 读用户卡数据
	 * 
	 * @param startAddress
	 *        要读数据开始位置
	 * @param returnData 输出参数，返回读到的用户卡数据
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public int readData(int startAddress, BytesBuffer returnData) throws CardOperationException
	{
		n_2.p(returnData);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			// Only the start address follows the card name, with no length, unlike readBlock,
			// which adds size.
			dataToDevice.writeInt(startAddress);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 849, dataToDevice,
					dataFromDevice);
			int code = dataFromDevice.readInt();
			// returnData is filled only for code 0; any other code leaves it as passed in.
			if (0 == code)
			{
				byte[] ba = dataFromDevice.createByteArray();
				returnData.f(ba);
			}
			return code;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 读用户卡指定大小和地址的卡片内容
	 * @param startAddress
	 *        读的起始位置
	 * @param size - 读的大小
	 * @param returnData 输出参数，返回读到的数据
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public int readBlock(int startAddress, int size, BytesBuffer returnData) throws CardOperationException
	{
		n_2.p(returnData);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			dataToDevice.writeInt(startAddress);
			// size follows startAddress; the reply is handled as in readData, with returnData set
			// only for code 0.
			dataToDevice.writeInt(size);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 854, dataToDevice,
					dataFromDevice);
			int code = dataFromDevice.readInt();
			if (0 == code)
			{
				byte[] ba = dataFromDevice.createByteArray();
				returnData.f(ba);
			}
			return code;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 
	 * 从指定地址开始读取，将读到的数据复制到目标缓冲区。
	 * 
	 * @param startAddress
	 *            read 的起始地址.
	 * @param buffer
	 *            [in & out] 要读到的目标缓冲区..
	 * @param offset
	 *            缓存区开始偏移.
	 * @param expectLength
	 *            读大小.
	 * @return 错误代码 (0 成功)，缓冲区不足时返回 139.
	 * @throws CardOperationException
	 */
	public int readBlockInto(int startAddress, byte[] buffer, int offset, int expectLength)
			throws CardOperationException
	{
		n_2.p(buffer);
		n_2.b(buffer.length >= offset + expectLength);
		BytesBuffer bytes = new BytesBuffer();

		// Returns 139 before any request when offset + expectLength passes buffer.length: a
		// 20-byte buffer with offset 12 and length 8 gives 20 and proceeds, while length 9 gives
		// 21 and returns 139.
		if (buffer.length < offset + expectLength)
		{
			return 139;
		}
		int code = readBlock(startAddress, expectLength, bytes);
		// The copy is guarded on bytes.c() being non-null rather than on code, and copies
		// expectLength bytes into buffer at offset.
		if (null != bytes.c())
		{
			System.arraycopy(bytes.c(), 0, buffer, offset, expectLength);
		}
		return code;
	}

	/**
	 * 读取最大可写容量
	 * @param capacity 输出参数，返回最大可写容量
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public int getCapacity(IntegerBuffer capacity) throws CardOperationException
	{
		n_2.p(capacity);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			MasterClient.getInstance().sendRequestWithReply(deviceName, 856, dataToDevice,
					dataFromDevice);
			int code = dataFromDevice.readInt();
			// The capacity int is read and stored whatever code is, unlike getInfo, which sets its
			// outputs only on success.
			capacity.b(dataFromDevice.readInt());
			return code;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 获取用户卡信息
	 * @param status  输出参数，返回状态代码
	 * @param resetData 输出参数，返回的数据
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public int getInfo(IntegerBuffer status, BytesBuffer resetData) throws CardOperationException
	{
		n_2.p(status);
		n_2.p(resetData);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			MasterClient.getInstance().sendRequestWithReply(deviceName, 863, dataToDevice,
					dataFromDevice);
			int code = dataFromDevice.readInt();
			// Both outputs are set only for code 0; on failure status and resetData keep their old
			// contents.
			if (0 == code)
			{
				status.b(dataFromDevice.readInt());
				resetData.f(dataFromDevice.createByteArray());
			}
			return code;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 按类型读取用户卡的一个整数值
	 * @param type 读取类型
	 * @param returnValue 输出参数，返回读到的值
	 * @return 错误代码
	 * @throws CardOperationException
	 */
	public int readIntValue(int type, IntegerBuffer returnValue) throws CardOperationException
	{
		n_2.p(returnValue);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			// type is sent as an int after the card name; the value read back is stored in
			// returnValue even for a non-zero code.
			dataToDevice.writeInt(type);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 853, dataToDevice,
					dataFromDevice);
			int code = dataFromDevice.readInt();
			returnValue.b(dataFromDevice.readInt());
			return code;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 读余额。 
     *
	 * @param returnValue 输出参数，返回余额
	 * @return 错误代码
	 * @throws CardOperationException
	 */
	public int getBalance(IntegerBuffer returnValue) throws CardOperationException
	{
		n_2.p(returnValue);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			MasterClient.getInstance().sendRequestWithReply(deviceName, 859, dataToDevice,
					dataFromDevice);
			int code = dataFromDevice.readInt();
			// The second int is stored whatever code is, so returnValue changes even when the
			// reply reports failure.
			returnValue.b(dataFromDevice.readInt());
			return code;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}
	
	/**
	 * 设置限额
	 * 
	 * @param offset  偏移值
	 * @return 错误代码 (0 成功).
	 * @throws CardOperationException
	 */
	public int setLimit(int offset) throws CardOperationException
	{
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			// The parameter named offset is sent as a plain int after the card name under request
			// 858.
			dataToDevice.writeInt(offset);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 858,
					dataToDevice, dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 写指定地址数据，并返回卡片回复的值
	 * 
	 * @param startAddress
	 *        写操作的起始位置
	 * @param data - 要写入的用户卡内容
	 * @param returnValue 输出参数，返回读到的值
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public int writeAndRead(int startAddress, byte[] data, IntegerBuffer returnValue) throws CardOperationException
	{
		n_2.p(data);
		n_2.p(returnValue);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			dataToDevice.writeInt(startAddress);
			dataToDevice.writeByteArray(data);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 851, dataToDevice,
					dataFromDevice);

			int code = dataFromDevice.readInt();
			// returnValue is set from the second reply int whatever code is, as in readIntValue
			// and getBalance.
			returnValue.b(dataFromDevice.readInt());
			return code;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 更新指定地址的卡片内容
	 * @param startAddress
	 *        写的起始位置
	 * @param data 要写入的数据
	 * @return 错误代码 (0 成功)
	 * @throws CardOperationException
	 */
	public int writeBlock(int startAddress, byte[] data) throws CardOperationException
	{
		n_2.p(data);
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			dataToDevice.writeByteArray(p_2.d(cardName));
			dataToDevice.writeInt(startAddress);
			dataToDevice.writeByteArray(data);
			MasterClient.getInstance().sendRequestWithReply(deviceName, 855, dataToDevice,
					dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
     * 将缓冲区中的部分数据写入卡片指定起始位置。
     * 
	 * @param startAddress
	 *            写的起始位置.
	 * @param buffer
	 *            要写的数据.
	 * @param offset
	 *            从 buffer 起始偏移.
	 * @param writeSize
	 *            要写入的大小.
	 * @return 错误代码 (0 成功)，缓冲区不足时返回 139.
	 * @throws CardOperationException
	 */
	public int writeBlockRange(int startAddress, byte[] buffer, int offset, int writeSize)
			throws CardOperationException
	{
		n_2.p(buffer);
		n_2.b(buffer.length >= offset + writeSize);

		// Same bound as readBlockInto: 139 when offset + writeSize exceeds buffer.length, with no
		// request sent.
		if (buffer.length < offset + writeSize)
		{
			return 139;
		}

		// The slice built by c_2.t from buffer, offset and writeSize goes to writeBlock, request
		// 855.
		return writeBlock(startAddress, c_2.t(buffer, offset, writeSize));
	}

    /**
     * Sends card name, address, keys and blockNumber in that order under request 864 and returns
     * the first reply int; neither array's length is checked here.
     */
    public int authenticate(int address, byte[] keys, byte[] blockNumber) throws CardOperationException {
        n_2.p(keys);
        n_2.p(blockNumber);
        Parcel dataToDevice = Parcel.obtain();
        Parcel dataFromDevice = Parcel.obtain();

        try {
            dataToDevice.writeByteArray(p_2.d(cardName));
            dataToDevice.writeInt(address);
            dataToDevice.writeByteArray(keys);
            dataToDevice.writeByteArray(blockNumber);
            MasterClient.getInstance().sendRequestWithReply(deviceName, 864, dataToDevice,
                    dataFromDevice);
            return dataFromDevice.readInt();
        } finally {
            dataToDevice.recycle();
            dataFromDevice.recycle();
        }
    }

    /**
	 * 复位用户卡。
	 * @return 错误代码 (0 成功).
	 * @throws CardOperationException
	 */
	public int reset() throws CardOperationException
	{
		Parcel dataToDevice = Parcel.obtain();
		Parcel dataFromDevice = Parcel.obtain();
		try
		{
			// Sends only the card name under request 860 and returns the first reply int as the
			// result.
			dataToDevice.writeByteArray(p_2.d(cardName));
			MasterClient.getInstance().sendRequestWithReply(deviceName, 860, dataToDevice,
					dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}
}
