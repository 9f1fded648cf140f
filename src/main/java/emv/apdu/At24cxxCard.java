/*
 * Wraps an AT24CXX memory card reached through MasterClient: each operation writes the bytes from
 * p_2.d(cardName) first, then its own ints or byte arrays, sends the parcel to deviceName under a
 * fixed request code, and reads the reply positionally, usually an int result followed by optional
 * data. Both Parcels are recycled in finally, so none outlives a call, and halt is one-way with no
 * reply read. readRange and writeRange bounds-check caller arrays before delegating to readRecord
 * and writeRecord. getValue feeds the stored slotAddress into queryValue.
 */
package emv.apdu;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.c_2;
import com.landicorp.android.eptapi.utils.n_2;
import com.landicorp.android.eptapi.utils.p_2;
import exceptions.CardOperationException;
import app.ipc.MasterClient;

/**
 * AT24CXX 卡。用于管理一枚 AT24CXX 芯片卡。
 */
public class At24cxxCard implements CardChannel
{

	public static final int CODE_F1 = 0x00;

	public static final int CODE_G1 = 0x01;

	public static final int CODE_H1 = 0x02;

	public static final int CODE_I1 = 0x03;

	public static final int CODE_J1 = 0x04;

	public static final int CODE_K1 = 0x05;

	public static final int CODE_L1 = 0x06;

	public static final int CODE_M1 = 0x07;

	public static final int CODE_N1 = 0x08;

    /**
     * CODE_O1 to CODE_U1 repeat values of the first group: CODE_O1 and CODE_U1 are 0x00 like
     * CODE_F1, and CODE_R1 is 0x01 like CODE_G1, so comparing an int against these constants
     * cannot tell such pairs apart.
     */
    public static final int CODE_O1 = 0x00;

    public static final int CODE_P1 = 0xe3;

    public static final int CODE_Q1 = 0xfb;

    public static final int CODE_R1 = 0x01;

    public static final int CODE_S1 = 0x8b;

    public static final int CODE_T1 = 0x8f;

    public static final int CODE_U1 = 0x00;


    /**
     * Target of every request; the constructors without a deviceName argument fill it from
     * MasterClient's getPackageName2.
     */
    public String deviceName;
	public String cardName;
    /**
     * Reader address fixed at construction; initializeWithFlag sends it after the flag, and
     * getValue passes it to queryValue.
     */
    public int slotAddress;
	/**
	 * 构造函数
     * @param  readerAddr 读卡器设备地址
	 */
    public At24cxxCard(int readerAddr)
    {
        // Delegates with the card name "USERCARD", the same default UserCard uses.
        this(readerAddr, "USERCARD");
    }
    /**
     * 构造 AT24CXX 卡实例
     * <br>
     * @param readerAddr 读卡器设备地址
     * @param cardName 卡名称
     */
    public At24cxxCard(int readerAddr, String cardName)
    {
        this(MasterClient.getInstance().getPackageName2(),readerAddr,cardName);
    }

    /**
     * 构造 AT24CXX 卡实例
     * <br>
     * @param deviceName 设备名称
     * @param readerAddr 读卡器设备地址
     */
    public At24cxxCard(String deviceName, int readerAddr)
    {
        this(deviceName,readerAddr,"USERCARD");
    }

    /**
     * 构造 AT24CXX 卡实例
     * <br>
     * @param deviceName 设备名称
     * @param readerAddr 读卡器设备地址
     * @param cardName 卡名 
     */
    public At24cxxCard(String deviceName,int readerAddr, String cardName)
    {
        n_2.k(deviceName);
        n_2.k(cardName);
        this.deviceName = deviceName;
        this.slotAddress = readerAddr;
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
        Parcel dataToDevice = null;
        Parcel dataFromDevice = null;
		try
		{
			dataToDevice = Parcel.obtain();
            dataToDevice.writeByteArray(p_2.d(cardName));
            dataFromDevice = Parcel.obtain();
			// Request 771 carries only the card name; the result is true only when the first reply
			// int is exactly 1, so 0 or any other value gives false.
			MasterClient.getInstance().sendRequestWithReply(deviceName, 771, dataToDevice,
					dataFromDevice);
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
		return "INSERT_AT24CXX";
	}

	/**
	 * 读取计数
	 * @return 卡片返回的值
	 * @throws CardOperationException
	 */
	public int getCount() throws CardOperationException
	{
        Parcel dataToDevice = null;
        Parcel dataFromDevice = null;
		try
		{
			dataToDevice = Parcel.obtain();
            dataToDevice.writeByteArray(p_2.d(cardName));
            dataFromDevice = Parcel.obtain();
			MasterClient.getInstance()
					.sendRequestWithReply(deviceName, 834, dataToDevice, dataFromDevice);
			// The first reply int is returned as is, with no separate status code, so a caller
			// gets whatever value the reply holds.
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 初始化卡，标志为 0x00 .
	 * @return 错误代码.
	 * @throws CardOperationException
	 */
	public int initialize() throws CardOperationException
	{
		// Same as initializeWithFlag(0).
		return initializeWithFlag(0);
	}

	/**
	 * 初始化卡
	 * @param flag 标志
	 * @return 错误代码.
	 * @throws CardOperationException
	 */
	public int initializeWithFlag(int flag) throws CardOperationException
	{
        Parcel dataToDevice = null;
        Parcel dataFromDevice = null;
		try
		{
			dataToDevice = Parcel.obtain();
            dataToDevice.writeByteArray(p_2.d(cardName));
			// Parcels are read positionally, so the order card name, flag, slotAddress is the
			// request layout; swapping the two int writes would send the flag and the address in
			// each other's place.
			dataToDevice.writeInt(flag);
            dataToDevice.writeInt(slotAddress);
			dataFromDevice = Parcel.obtain();
			MasterClient.getInstance()
					.sendRequestWithReply(deviceName, 833, dataToDevice, dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 读记录。
     * <br>
	 * @param startAddress 读的起始位置 从0开始.
	 * @param size 读的大小.
	 * @param returnData 输出参数，返回读到的记录.
	 * @return 错误代码.
	 * @throws CardOperationException
	 */
	public int readRecord(int startAddress, int size, BytesBuffer returnData) throws CardOperationException
	{
		n_2.p(returnData);
        Parcel dataToDevice = null;
        Parcel dataFromDevice = null;
		try
		{
			dataToDevice = Parcel.obtain();
            dataToDevice.writeByteArray(p_2.d(cardName));
            dataToDevice.writeInt(startAddress);
			dataToDevice.writeInt(size);
            dataFromDevice = Parcel.obtain();
			MasterClient.getInstance()
					.sendRequestWithReply(deviceName, 836, dataToDevice, dataFromDevice);
            int result = dataFromDevice.readInt();
            // The byte array is read and stored only when result is 0; on any other result
            // returnData is left as it was and the code is returned.
            if(result == 0)
			{
				byte[] ba = dataFromDevice.createByteArray();
				returnData.f(ba);
			}
			return result;
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}
    
    /**
	 * 读指定起始（从0开始）位置指定大小的数据到缓冲区。
	 * 
	 * @param startAddress
	 *            读数据开始位置.
	 * @param returnData
	 *            缓存数据.
	 * @param offset
	 *            读数据缓存开始偏移.
	 * @param expectSize
	 *            要求读的大小.
	 * @return 错误代码，缓冲区不足时返回 139.
	 * @throws CardOperationException
	 */
	public int readRange(int startAddress, byte[] returnData, int offset, int expectSize)
			throws CardOperationException
	{
		n_2.p(returnData);
		n_2.b(returnData.length >= offset + expectSize);
		BytesBuffer bytes = new BytesBuffer();
		// Returns 139 before any request when the range would pass the array end: a 16-byte array
		// with offset 10 and expectSize 8 gives 18 > 16, so 139, while offset 8 and expectSize 8
		// give 16 and the read proceeds.
		if (returnData.length < offset + expectSize)
		{
			return 139;
		}
		int code = readRecord(startAddress, expectSize, bytes);
		// The copy is guarded on bytes.c() being non-null rather than on code, and takes
		// expectSize bytes from index 0 of that array into returnData at offset.
		if (null != bytes.c())
		{
			System.arraycopy(bytes.c(), 0, returnData, offset, expectSize);
		}
		return code;
	}

	@Override
	public void halt() throws CardOperationException
	{
        Parcel dataToDevice = null;
		try
		{
			dataToDevice = Parcel.obtain();
            dataToDevice.writeByteArray(p_2.d(cardName));
			// One-way request 772 carrying only the card name; no reply parcel is read, so the
			// device returns nothing to this method.
			MasterClient.getInstance().sendRequestWithData(deviceName, 772, dataToDevice);
		}
		finally
		{
			dataToDevice.recycle();
		}
	}
	/**
	 * 以构造时的读卡器地址读取卡的数值
	 * 
	 * @return 卡片返回的值
	 * @throws CardOperationException
	 */
	public int getValue()throws CardOperationException
	{
		// Passes the reader address given at construction as the queryValue argument.
		return  queryValue(slotAddress);
	}

	/**
	 * 读卡的数值。
	 * <br>
	 * @param defaultValue 随请求发送的参数
	 * @return 卡片返回的值
	 * @throws CardOperationException
	 */
	public int queryValue(int defaultValue) throws CardOperationException
	{
        Parcel dataToDevice = null;
        Parcel dataFromDevice = null;
		try
		{
			dataToDevice = Parcel.obtain();
            dataToDevice.writeByteArray(p_2.d(cardName));
            // defaultValue is only sent after the card name; the returned int always comes from
            // the reply, never from defaultValue itself.
            dataToDevice.writeInt(defaultValue);
            dataFromDevice = Parcel.obtain();
			MasterClient.getInstance()
					.sendRequestWithReply(deviceName, 838, dataToDevice, dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}

	/**
	 * 
	 * 写记录
	 * 
	 * @param startAddress
	 *            写开始位置 从0开始.
	 * @param bytes
	 *            写数据
	 * @return 错误代码
	 * @throws CardOperationException
	 */
	public int writeRecord(int startAddress, byte[] bytes) throws CardOperationException
	{
		n_2.p(bytes);
        Parcel dataToDevice = null;
        Parcel dataFromDevice = null;
		try
		{
			dataToDevice = Parcel.obtain();
            dataToDevice.writeByteArray(p_2.d(cardName));
            dataToDevice.writeInt(startAddress);
            // Layout is card name, start address, then the data array under request 837; the first
            // reply int is the result.
            dataToDevice.writeByteArray(bytes);
            dataFromDevice = Parcel.obtain();
			MasterClient.getInstance()
					.sendRequestWithReply(deviceName, 837, dataToDevice, dataFromDevice);
			return dataFromDevice.readInt();
		}
		finally
		{
			dataToDevice.recycle();
			dataFromDevice.recycle();
		}
	}
    
    /**
	 * 将缓冲区中的部分数据写入指定起始（从0开始）位置。
	 * 
	 * @param startAddress
	 *            写数据开始位置.
	 * @param expectSize
	 *            要写数据的大小.
	 * @param buffer
	 *            要写数据缓存.
	 * @param offset
	 *            要写数据缓存开始偏移.
	 * @return 错误代码，缓冲区不足时返回 139
	 * @throws CardOperationException
	 */
	public int writeRange(int startAddress, byte[] buffer, int offset, int expectSize)
			throws CardOperationException
	{
		n_2.p(buffer);
		n_2.b(buffer.length >= offset + expectSize);
		// Same bound as readRange: 139 when offset + expectSize exceeds buffer.length, e.g. a
		// 10-byte buffer with offset 4 and expectSize 8 gives 12 > 10.
		if (buffer.length < offset + expectSize)
		{
			return 139;
		}
		// Only the slice built by c_2.t from buffer, offset and expectSize is passed on to
		// writeRecord.
		return writeRecord(startAddress, c_2.t(buffer, offset, expectSize));
	}
}
