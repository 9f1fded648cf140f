/*
 * Static helpers that convert ints and shorts to and from byte arrays in big- or little-endian
 * order, render bytes as hex or binary text, parse hex text into bytes, and reverse or XOR byte
 * arrays. No state is kept; each method works only on its arguments.
 */
package com.dralero.mid.util;

public class M3HexUtil {

	public static int bytes2int(byte[] bytes) {

	    int i=0, j=0;
	    int k=0;

	    // Big-endian over the first four bytes, so {0x00,0x00,0x01,0x02} gives 258; the array
	    // needs at least four elements.
	    for (i=0;i<4;i++){

	   		k = bytes[i] & 0x000000ff;
	   		j = (j << 8) | k ;

	    }

	    return j;
	}
	
	public static String formatHex(byte[] data, int len) {
		String ret = new String();
		int index = 0;
		while (index < len) {
			// Each byte becomes two uppercase hex digits and a space, with a newline after every
			// eighth byte; len must not exceed data.length.
			ret += String.format("%02X ", data[index++]);
			if (index % 8 == 0) {
				ret += '\n';
			}
		}
		return ret;
	}

	public static String getBinaryStrFromByte(byte b) {
		String result = "";
		byte a = b;
		for (int i = 0; i < 8; i++) {
			byte c = a;
			// Shifting right then left clears bit 0, so equality means that bit was 0, and the
			// later shift brings the next bit down. Reading exactly 8 bits keeps sign-extension
			// from mattering, so -1 gives 11111111.
			a = (byte) (a >> 1);
			a = (byte) (a << 1);
			if (a == c) {
				result = "0" + result;
			} else {
				result = "1" + result;
			}
			a = (byte) (a >> 1);

		}
		return result;
	}
	
	/**
	 * 方法1：右移 若该数为正，则高位补0，若为负数，则高位补1
	 */
	public static String getBinaryStrFromByte2(byte b) {
		String result = "";
		for (int i = 0; i < 8; i++) {
			// Java's % keeps the dividend's sign, so 6 gives 00000110 while a negative byte yields
			// -1 remainders in the text.
			result = (b % 2) + result;
			b = (byte) (b >> 1);
		}
		return result;
	}

	/**
	 * 方法2：除二取余
	 */
	public static String getBinaryStrFromByte3(byte b) {
		String result = "";
		byte a = b;
		for (int i = 0; i < 8; i++) {
			// Division truncates toward zero, so as in the method above negative bytes yield -1
			// remainders.
			result = (a % 2) + result;
			a /= 2;
		}
		return result;
	}
	
	/**
	 * 将一个byte数组转为二进制字符串
	 */
	public static String getBinaryStrFromByteArr(byte[] bs) {
		String result = "";
		for (byte b : bs) {
			// Eight characters per byte, first byte leftmost.
			result = result + getBinaryStrFromByte(b);
		}
		return result;
	}

	public static byte[] int2bytes(int res) {
	    int targets = 4;
		byte[] targ = new byte[targets];
	    int i, shift;

	    // Big-endian and the inverse of bytes2int: 258 gives {0,0,1,2}.
	    for( i=0, shift= 24; i < targ.length; i++, shift -= 8) {
	    	targ[i]=(byte)(res>>>shift);
	    }
	    return targ;
	}

	/**
	 * Convert byte array to short
	 * 
	 * @param b
	 *            byte array
	 * @return short
	 */
	public static short bytes2short(byte[] b) {
		// Little-endian: b[0] is the low byte, so {0x02,0x01} gives 0x0102.
		return (short) (((b[1] & 0xff) << 8) | b[0] & 0xff);
	}
	/**
	 * 方法描述：小字节序short类型转换byte数组
	 */
	public static byte[] shortToBytes(short s) {
		byte[] targ = new byte[2];
		for (int i = 0; i < 2; i++) {
			int offset = i * 8;
			// The short is sign-extended to int before the shift, but the mask keeps only the
			// wanted byte, so 0x0102 gives {0x02,0x01}.
			targ[i] = (byte) ((s >>> offset) & 0xff);
		}
		return targ;
	}

	/**
	 * 方法描述：大字节序short类型转换byte数组
	 */
	public static byte[] shortToBytesHigh(short s) {
		byte[] targ = new byte[2];
		targ[0] = (byte) ((s >>> 8) & 0xff);
		targ[1] = (byte) (s & 0xff);
		return targ;
	}
	/**
	 * 方法描述： byte数组转换short类型，不推荐假如byte[]长度超出2，易导致数据丢失
	 */
	public static short bytes2shortHigh(byte[] b) {
		// Big-endian, reading only b[0] and b[1].
		return (short) (((b[0] & 0xff) << 8) | b[1] & 0xff);
	}
	public static byte[] strToHex(String str) {
		// Odd length returns null; each character pair is parsed as hex, so "1A2B" gives
		// {0x1A,0x2B}, and a non-hex pair throws NumberFormatException.
		if (str.length() % 2 != 0) {
			return null;
		}
		byte checkHex[] = new byte[str.length() / 2];
		int j = 0;
		for (int i = 0; i < str.length(); i += 2) {
			String tempInt = String.format("%c%c", str.getBytes()[i],
					str.getBytes()[i + 1]);
			checkHex[j++] = (byte) Integer.parseInt(tempInt, 16);
		}
		return checkHex;
	}

	private static byte toByte(char c) {
		// Position in the digit table, or -1 for a character not in it.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	public static byte[] hexStringToByte(String hex) {
		hex = hex.toUpperCase();
		// A trailing odd character is ignored because the length is halved with integer division;
		// upper-casing lets lowercase digits match the table.
		int len = (hex.length() / 2);
		byte[] result = new byte[len];
		char[] achar = hex.toCharArray();
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			
			result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
		}
		return result;
	}

	/**
	 * 将int数值转换为占byteCount个字节的byte数组，本方法适用于(低位在前,高位在后)的顺序
	 */
	public static byte[] toByteArray(int iSource, int byteCount) {
		byte[] bLocalArr = new byte[byteCount];
		// Little-endian, and slots past the fourth stay zero, so 258 with byteCount 3 gives
		// {0x02,0x01,0x00}.
		for (int i = 0; i < 4 && i < byteCount; i++) {
			bLocalArr[i] = (byte) (iSource >> 8 * i & 0xFF);
		}
		return bLocalArr;
	}
	
	/** 
     * 字节数组颠倒 
     */  
    public static byte[] overTurnBytes(byte[] source){  
        // Null and single-element inputs come back as the same array; longer ones get a new
        // reversed array.
        if(source==null)     return source;  
        if(source.length==1) return source;  
        byte[] temp = new byte[source.length];  
        for(int i = 0; i < source.length; i++){  
           temp[i] = source[source.length - i - 1];  
        }  
        return temp;  
    } 
    /**
	 * 将两个byte级对应异或运算
	 */
	public static byte[] xor(byte[] a, byte[] b) {
		// Both arrays must be the same length, otherwise IllegalArgumentException is thrown.
		if (a.length != b.length) {
			throw new IllegalArgumentException("参数错误，长度不一致");
		}

		byte[] array = new byte[a.length];
		for (int i = 0; i < a.length; i++) {
			array[i] = (byte) (a[i] ^ b[i]);
		}

		return array;
	}   
    /**
     * bcd
     */
    public static String bcd2str(byte[] bytes) {  
        if(bytes == null){  
            return null;  
        }
        char[] temp = "0123456789abcdef".toCharArray();  
        byte[] result = new byte[2 * bytes.length];  
        for (int i = 0; i < bytes.length; i++) {  
            // Splits each byte into high and low nibbles; masking after the shift keeps negative
            // bytes in 0-15, so {0x12,(byte)0xAB} gives "12AB".
            result[i * 2] = (byte) ((bytes[i] >> 4) & 0x0F);  
            result[i * 2 + 1] = (byte) (bytes[i] & 0x0F);  
        }  
        StringBuffer stringBuffer = new StringBuffer();  
        for (int i = 0; i < result.length; i++) {  
            stringBuffer.append(temp[result[i]]);  
        }  
          
        return stringBuffer.toString().toUpperCase();  
        
    }
}
