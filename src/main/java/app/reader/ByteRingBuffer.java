/*
 * Fixed-size circular byte store: writes go to writeIndex, reads take bytes from readIndex, both
 * wrap to zero at capacity, and count tracks the unread bytes. The readFloat and floatToBytes
 * helpers convert little-endian float bytes and do not touch the buffer state.
 */
package app.reader;

/**
 * 字节环形缓冲区
 * 支持向环形缓冲区写入数据、读取数据、跳过数据等操作
 */
public class ByteRingBuffer {
    
    public byte[] buffer;         // 实际存储数据的字节数组
    public int readIndex;         // 环形缓冲区的读指针
    public int writeIndex;        // 环形缓冲区的写指针
    public int capacity;          // 环形缓冲区的容量
    public int count;             // 当前缓冲区中数据的数量
    
    /**
     * 构造函数，初始化环形缓冲区
     * @param capacity 缓冲区容量
     */
    public ByteRingBuffer(int capacity) {
        readIndex = 0;
        writeIndex = 0;
        this.capacity = 0;
        count = 0;
        buffer = new byte[capacity];
        this.capacity = capacity;
    }
    
    /**
     * 写入一个字节到缓冲区
     * @param data 要写入的字节
     */
    public void write(byte data) {
        buffer[writeIndex] = data;
        int index = writeIndex + 1;
        writeIndex = index;
        // count is capped at capacity, so getCount never reports more bytes than the array holds.
        if (count < capacity) {
            count = count + 1;
        }
        // Wraps after the last slot; with capacity 4, a write at index 3 leaves writeIndex at 0.
        if (index == capacity) {
            writeIndex = 0;
        }
    }
    
    /**
     * 写入字节数组到缓冲区
     * @param data 要写入的字节数组
     * @param length 要写入的字节数
     */
    public void writeAll(byte[] data, int length) {
        // length must not exceed data.length, or ArrayIndexOutOfBoundsException is thrown after
        // the earlier bytes have already been stored.
        int i = 0;
        while (i < length) {
            write(data[i]);
            i = i + 1;
        }
    }
    
    /**
     * 清空缓冲区，重置所有指针
     */
    public void clear() {
        // Only the indices and count are reset; old bytes stay in the array but cannot be read
        // because every read is bounded by count.
        readIndex = 0;
        writeIndex = 0;
        count = 0;
    }
    
    /**
     * 跳过缓冲区中的第一个字节
     * @return 如果成功跳过一个字节返回1，无数据可跳过返回0
     */
    public int skip() {
        int c = count;
        if (count == 0) {
            return 0;
        }
        int index = readIndex + 1;
        readIndex = index;
        count = c - 1;
        if (index == capacity) {
            readIndex = 0;
        }
        return 1;
    }
    
    /**
     * 获取缓冲区中的数据数量
     * @return 当前缓冲区中的字节数量
     */
    public int getCount() {
        return count;
    }
    
    /**
     * 偷看缓冲区中的第一个字节，不移动读指针
     * @return 缓冲区中的第一个字节，如果为空则返回0
     */
    public byte peek() {
        // A returned 0 is also a valid stored byte, so callers need getCount to tell an empty
        // buffer apart.
        if (count == 0) {
            return 0;
        }
        return buffer[readIndex];
    }
    
    /**
     * 偷看指定偏移位置的字节，不移动读指针
     * @param offset 偏移量
     * @return 指定位置的字节，如果超出范围则返回0
     */
    public byte peekAt(int offset) {
        // Offsets at or past count yield 0; otherwise the position wraps modulo capacity, e.g.
        // capacity 8, readIndex 6 and offset 3 read buffer[1]. offset must be non-negative.
        if (count <= offset) {
            return 0;
        }
        // 计算环形缓冲区中指定偏移处的实际索引
        int index = (readIndex + offset) % capacity;
        return buffer[index];
    }
    
    /**
     * 从缓冲区读取指定数量的字节
     * @param data 用于存储读取字节的数组
     * @param length 要读取的字节数量
     * @return 如果成功读取指定数量的字节返回1，失败返回0（数据不足）
     */
    public int read(byte[] data, int length) {
        int i = 0;
        // The whole request is refused before any byte moves, so a failed read leaves the buffer
        // untouched.
        if (length > count) {
            return 0; // 请求的数据量超过缓冲区中的数据量
        }
        while (i < length) {
            data[i] = peek();  // 读取一个字节
            skip();            // 移动读指针
            i = i + 1;
        }
        return 1;
    }
    
    /**
     * 从字节数组中按指定偏移读取4字节并转换为浮点数
     * 字节顺序为小端序
     * @param data 包含浮点数数据的字节数组
     * @param offset 字节偏移量
     * @return 转换后的浮点数
     */
    public float readFloat(byte[] data, int offset) {
        // Assembles data[offset..offset+3] as a little-endian int; bytes 00 00 80 3F give
        // 0x3F800000, which is 1.0f.
        long byte0 = 0xff & data[offset + 0];
        long byte1 = 0xff00 & (data[offset + 1] & 0xff) << 8;
        long byte2 = 0xff0000 & (data[offset + 2] & 0xff) << 16;
        long byte3 = 0xff000000 & (((long) data[offset + 3] & 0xff) << 24);
        
        // 组合4个字节为32位整数，然后转换为浮点数
        int bits = (int) (byte0 | byte1 | byte2 | byte3);
        return Float.intBitsToFloat(bits);
    }
    
    /**
     * 将浮点数转换为字节数组
     * @param value 要转换的浮点数
     * @return 包含浮点数二进制表示的字节数组（小端序）
     */
    public byte[] floatToBytes(float value) {
        // 将浮点数转换为32位整数表示
        int floatAsInt = Float.floatToIntBits(value);
        // Fills the bytes in big-endian order and then reverses them, so the output is
        // little-endian; 1.0f gives 00 00 80 3F, and readFloat(result, 0) returns the value.
        byte[] bigEndianBytes = new byte[4];
        
        // 按大端序提取每个字节
        int i = 0;
        while (i < 4) {
            bigEndianBytes[i] = (byte) (floatAsInt >> (24 - (i * 8)));
            i = i + 1;
        }
        
        byte[] result = new byte[4];
        System.arraycopy(bigEndianBytes, 0, result, 0, 4);
        
        // 反转字节顺序
        int j = 0;
        // Two swaps, 0 with 3 and 1 with 2, reverse all four bytes.
        while (j < 2) {
            byte temp = result[j];
            result[j] = result[(4 - j) - 1];
            result[(4 - j) - 1] = temp;
            j = j + 1;
        }
        
        return result;
    }
}
