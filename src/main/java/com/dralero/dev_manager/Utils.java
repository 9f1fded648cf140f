/*
 * Loads native libraries from one fixed directory and offers a hex dump helper plus a byte ring
 * buffer, whose head marks the next byte to read and tail the next slot to write.
 */
package com.dralero.dev_manager;

public class Utils {
	private static final String LIB_PATH_PREFIX = "/data/ct/lib/";

	static {
		// A subclass such as ICCardNative initializes its superclass first, so
		// libdm_dev_manager.so is loaded before any library in the subclass's own static block.
		System.load("/data/ct/lib/libdm_dev_manager.so");
	}

	public static void loadJniLib(String so) {
		System.load(LIB_PATH_PREFIX + so);
	}

	/**
	 * Prints len bytes as two-digit uppercase hex, each followed by a space, with a newline after
	 * every eighth byte: {0x1A, 0x02} gives "1A 02 ". len must not exceed data.length.
	 */
	public static String formatHex(byte[] data, int len) {
		String strResult = new String();

		for(int i = 0; i < len; ++i) {
			strResult += String.format("%02X ", data[i]);

			if(((i + 1) % 8) == 0) {
				strResult += '\n';
			}
		}

		return strResult;
	}

	public class RingBuffer{
		private int head;
		private int tail;
		private byte[] buffer;

		public RingBuffer(int nSize) {
			buffer = new byte[nSize];
			head = 0;
			tail = 0;
		}

		private boolean bufferFull() {
		  if(tail + 1 == head) {
        return true;
			}
		  else if((tail == buffer.length-1)&&(head == 0)) {
        return true;
			}
		  else {
        return false;
      }
		}

		/**
		 * Counts stored bytes: with 8 slots, head 6 and tail 2 it returns 8 - 4 = 4.
		 */
		private int getRestLen() {
		  if(tail >= head) {
        return tail - head;
			}
		  else {
        return buffer.length - (head - tail);
      }
		}

		public boolean bufferEmpty() {
		  if (buffer == null) {
        return true;
      }
		  else if (getRestLen() <= 0) {
        return true;
      }
		  else {
        return false;
      }
		}

		public boolean store(byte[] iBuf) {
			byte[] oBuf = iBuf;
			int nCount = oBuf.length;
      int nBufRestLength;

			if(buffer == null)
				return false;

			// Input longer than the buffer keeps only its last buffer.length bytes.
			if (oBuf.length > buffer.length)
				nCount = buffer.length;

      nBufRestLength = getRestLen();

      int nEndPos = (tail + nCount) % buffer.length;

			if (tail + nCount <= buffer.length) {
        System.arraycopy(oBuf, oBuf.length-nCount, buffer, tail, nCount);
        tail += nCount;
      }
			else {
				// Wraps the write: with 8 slots, tail 6 and 5 bytes, two go to slots 6-7 and three
				// to slots 0-2, and tail becomes 3.
				int nFirstCopy = buffer.length - tail;
        int nSecondCopy = nCount - nFirstCopy;

        System.arraycopy(oBuf, oBuf.length-nCount, buffer, tail, nFirstCopy);
        System.arraycopy(oBuf, oBuf.length-nCount+nFirstCopy, buffer, 0, nSecondCopy);

        tail = nSecondCopy;
      }

      // When the write overruns free space, head moves one past tail and older data is lost.
      if (nCount >= buffer.length - nBufRestLength)
        head = (tail + 1) % buffer.length;

			return true;
		}

		public byte[] read() {
		  if (buffer == null) {
        return null;
      }
		  else {
        return read(buffer.length);
      }
		}

    public byte[] read(int nRequestCount) {
      int nReqCount = nRequestCount;
      if (buffer == null) {
        return null;
      }

      int nCount = getRestLen();
      if (nCount == 0) {
        return null;
      }
      else if (nReqCount > nCount) {
        nReqCount = nCount;
      }

      byte[] oBuf = new byte[nReqCount];
      if (head + nReqCount <= buffer.length) {
        System.arraycopy(buffer, head, oBuf, 0, nReqCount);
        head += nReqCount;
      }
      else {
        int nFirstCopy = buffer.length - head;
        int nSecondCopy = nReqCount - nFirstCopy;

        System.arraycopy(buffer, head, oBuf, 0, nFirstCopy);
        System.arraycopy(buffer, 0, oBuf, nFirstCopy, nSecondCopy);

        head = nSecondCopy;
      }

      return oBuf;
    }
	}
}
