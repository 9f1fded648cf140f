/*
 * Carries raw magnetic-stripe track bytes and splits them into individual tracks. Only the mode,
 * the first-track flag and the raw bytes cross a Parcel; the constructor re-parses the raw bytes,
 * so the split tracks are rebuilt on the receiving side. The accessors derive the card number from
 * track two, and build a length-prefixed, padded byte block from tracks two and three that is
 * computed once and cached.
 */
package com.dralero.dev.magcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.HexUtil;
import com.dralero.dev.util.ParcelableUtil;

/**
 * 磁条卡数据
 */
public class MagCardTrackData implements Parcelable {

	/**
	 * Reads the mode and the flag as ints in the order writeToParcel writes them; only a flag of
	 * exactly 1 counts as true.
	 */
	public static Parcelable.Creator<MagCardTrackData> CREATOR = new Parcelable.Creator<MagCardTrackData>() {

		@Override
		public MagCardTrackData createFromParcel(Parcel in) {
			int mode = in.readInt();
			boolean firstTrack = (in.readInt()) == 1;
			byte[] trackData = ParcelableUtil.readByteArray(in);
			return new MagCardTrackData(mode, firstTrack, trackData);
		}

		@Override
		public MagCardTrackData[] newArray(int size) {
			return new MagCardTrackData[size];
		}
	};

	public MagCardTrackData(int mode, boolean firstTrack, byte[] trackData) {
		this.mode = mode;
		this.hasFirstTrackData = firstTrack;
		this.trackData = trackData;
		if (trackData != null && trackData.length != 0) {
			// Parsing runs only for modes 1 and 5, the values of
			// MODE_NONE_ENCRYPT_SECOND_AND_THIRD and MODE_NONE_ENCRYPT_ALL; any other mode leaves
			// all three tracks null.
			if (mode == 1 || mode == 5) {
				int index = 0; // 第一磁道长度
				int trackLength = 0;
				if (mode == 5) {
					// In mode 5 the raw bytes start with a first-track length byte. Each track is
					// a one-byte unsigned length followed by that many bytes. For example, 02 a b
					// 00 01 c gives track one [a b], an empty track two and track three [c].
					trackLength = trackData[index] & 0xff;
					if (trackLength > 0) {
						// A length that runs past the buffer stops parsing, leaving this track and
						// all later tracks null.
						if (trackLength > trackData.length - index - 1) {
							return;
						}
						firstTrackData = new byte[trackLength];
						System.arraycopy(trackData, ++index, firstTrackData, 0,
								trackLength);
						index += trackLength;
					} else {
						// A zero length only skips its own length byte.
						index++;
					}
				}
				// 第二磁道长度
				if (index >= trackData.length) {
					return;
				}
				trackLength = trackData[index] & 0xff;

				if (trackLength > 0) {
					if (trackLength > trackData.length - index - 1) {
						return;
					}
					secondTrackData = new byte[trackLength];
					System.arraycopy(trackData, ++index, secondTrackData, 0,
							trackLength);
					index += trackLength;
				} else {
					index++;
				}

				if (index >= trackData.length) {
					return;
				}
				trackLength = trackData[index] & 0xff; // 第三磁道长度
				if (trackLength > 0) {
					if (trackLength > trackData.length - index - 1) {
						return;
					}
					thirdTrackData = new byte[trackLength];
					System.arraycopy(trackData, ++index, thirdTrackData, 0,
							trackLength);
				}
			}
		}
	}

	/**
	 * 将二、三磁道数据按“长度+数据”拼接，奇数长度补F，再以90 00...补齐到8字节整数倍
	 */
	private byte[] encrypTrackData() {
		String Message = "";
		String _track2 = getSecondTrackData() == null ? "" : new String(getSecondTrackData());
		String _track3 = getThirdTrackData() == null ? "" : new String(getThirdTrackData());

		// Each '=' becomes 'D' so the string can be read as hex digits.
		String track2 = _track2.replace("=", "D");
		String track3 = _track3.replace("=", "D");
		int track2Length = track2.length();
		int track3Length = track3.length();
		String hexTrack2Length = Integer.toHexString(track2Length);
		String hexTrack3Length = Integer.toHexString(track3Length);

		// The length is written in hex with an even number of digits: 9 becomes 09, and 300
		// becomes 012c.
		if (hexTrack2Length.length() % 2 == 1) {
			hexTrack2Length = "0" + hexTrack2Length;
		}

		if (hexTrack3Length.length() % 2 == 1) {
			hexTrack3Length = "0" + hexTrack3Length;
		}

		// An odd-length track gets an 'F' appended so it forms whole bytes.
		if (track2Length % 2 != 0) {
			track2 = track2 + "F";
		}

		if (track3Length % 2 != 0) {
			track3 = track3 + "F";
		}
		Message = Message + hexTrack2Length + track2;
		Message = Message + hexTrack3Length + track3;
		// Pads the message to a multiple of 16 hex characters (8 bytes) with 90 followed by 00s.
		// For example, track two 1234=5678 and no track three give 09 1234D5678F 00, which is 14
		// characters: fill is 14 and fillCount is 1, so only 90 is added. A message that is
		// already aligned has fill 0 and gets a full 8-byte block.
		int fill = Message.length() % 16;
		int fillCount = (8 - fill / 2);
		if (fillCount > 0) {
			Message = Message + "90";
			for (int i = 0; i < fillCount - 1; i++) {
				Message = Message + "00";
			}
		}
		return HexUtil.hexStringToByte(Message.toUpperCase());
	}

	private byte[] formatTrackData(byte[] trackData) {
		String s = new String(trackData);
		// Strips a leading ';', then a '+', then a ';' again, and a trailing '?': ;1234=5678?
		// becomes 1234=5678.
		if (s.startsWith(";")) {
			s = s.substring(1, s.length());
		}
		if (s.startsWith("+")) {
			s = s.substring(1, s.length());
		}
		if (s.startsWith(";")) {
			s = s.substring(1, s.length());
		}
		if (s.endsWith("?")) {
			s = s.substring(0, s.length() - 1);
		}
		return s.getBytes();
	}

	private int mode;

	private boolean hasFirstTrackData;

	private byte[] trackData;

	private byte[] firstTrackData;

	private byte[] secondTrackData;

	private byte[] thirdTrackData;

	private byte[] trackDataEncrypeData;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 获取卡号
	 *
	 * @return 卡号
	 */
	public String getCardNumber() {
		if (secondTrackData == null) {
			return null;
		}
		String no = new String(formatTrackData(secondTrackData));
		// The card number is the part of the cleaned track two before the first '='.
		return no.split("=")[0];
	}

	/**
	 * 获取第一磁道数据
	 *
	 * @return 第一磁道数据
	 */
	public byte[] getFirstTrackData() {
		return firstTrackData;
	}

	/**
	 * 获取原始数据
	 *
	 * @return 原始磁条卡数据
	 */
	public byte[] getRawTrackData() {
		return trackData;
	}

	/**
	 * 获取第二磁道数据
	 *
	 * @return 第二磁道数据
	 */
	public byte[] getSecondTrackData() {
		return secondTrackData;
	}

	/**
	 * 获取第三磁道数据
	 *
	 * @return 第三磁道数据
	 */
	public byte[] getThirdTrackData() {
		return thirdTrackData;
	}

	/**
	 * 获取二、三磁道组装后的数据
	 *
	 * @return 组装并补位后的磁道数据
	 */
	public byte[] getTrackDataEncrypeData() {
		// Computed on the first call and reused; track setters called afterwards do not change the
		// cached block.
		if (trackDataEncrypeData == null) {
			trackDataEncrypeData = encrypTrackData();
		}
		return trackDataEncrypeData;
	}

	public void setFirstTrackData(byte[] firstTrackData) {
		this.firstTrackData = firstTrackData;
	}

	public void setSecondTrackData(byte[] secondTrackData) {
		this.secondTrackData = secondTrackData;
	}

	public void setThirdTrackData(byte[] thirdTrackData) {
		this.thirdTrackData = thirdTrackData;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.mode);
		dest.writeInt(this.hasFirstTrackData ? 1 : 0);
		// Split tracks are not written; the receiver rebuilds them from these raw bytes.
		ParcelableUtil.writeByteArray(dest, this.trackData);
	}

}
