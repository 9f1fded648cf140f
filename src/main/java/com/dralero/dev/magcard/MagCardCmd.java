/*
 * Holds the control word that tells the card service how to return track data: a mode byte, a key
 * id byte and an optional random byte array. getCmd packs these into raw bytes, and the Parcelable
 * methods carry them across IMagCard calls in a fixed field order.
 */
package com.dralero.dev.magcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 磁卡读取控制字
 */
public class MagCardCmd implements Parcelable {

	public static final byte MODE_ENCODED_ALL = 0x06;

	public static final byte MODE_ENCODED_SECOND_AND_THIRD = 0x04;

	public static final byte MODE_ENCRYPT_SECOND_AND_THIRD = 0x02;

	public static final byte MODE_NONE_ENCRYPT_ALL = 0X05;

	public static final byte MODE_NONE_ENCRYPT_SECOND_AND_ENCRYPT_SECOND_AND_THIRD = 0x03;

	public static final byte MODE_NONE_ENCRYPT_SECOND_AND_THIRD = 0x01;

	/**
	 * Delegates to the private Parcel constructor, which must read the fields in the order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<MagCardCmd> CREATOR = new Parcelable.Creator<MagCardCmd>() {
		@Override
		public MagCardCmd createFromParcel(Parcel source) {
			return new MagCardCmd(source);
		}

		@Override
		public MagCardCmd[] newArray(int size) {
			return new MagCardCmd[size];
		}
	};

	private byte mode;
	private byte[] rnd;
	private byte wKeyId;

	public MagCardCmd() {
		// Defaults are mode 0x01, key id 0 and no rnd, so getCmd yields just the mode byte.
		this.mode = MODE_NONE_ENCRYPT_SECOND_AND_THIRD;
		this.wKeyId = 0;
	}

	private MagCardCmd(Parcel in) {
		this.mode = in.readByte();
		this.wKeyId = in.readByte();
		int len = in.readInt();
		// A length of -1 marks a null rnd; a length of 0 gives an empty array without reading
		// further.
		if (len >= 0) {
			this.rnd = new byte[len];
			if (len > 0) {
				// The array is already sized from the length just read, so readByteArray fills it
				// in place.
				in.readByteArray(this.rnd);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 获取控制字
	 *
	 * @return the binary data
	 */
	public byte[] getCmd() {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		// Key id and rnd are included only when rnd has bytes. For example, mode 0x02, key id 0x01
		// and 8 rnd bytes give 10 bytes, while a null or empty rnd gives the single mode byte.
		if (rnd != null && rnd.length > 0) {
			bs.write(mode);
			bs.write(wKeyId);
			bs.write(rnd, 0, rnd.length);
		} else {
			bs.write(mode);
		}
		byte[] cmd = bs.toByteArray();
		try {
			bs.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cmd;
	}

	/**
	 * 获取磁卡读取记录模式
	 *
	 * @return 磁卡读取模式
	 */
	public byte getMode() {
		return mode;
	}

	public byte[] getRnd() {
		return rnd;
	}

	public byte getwKeyId() {
		return wKeyId;
	}

	/**
	 * 配置输出的格式
	 * <p>
	 * <ol>
	 * <li>{@link #MODE_ENCODED_ALL}</li>
	 * <li>{@link #MODE_ENCODED_SECOND_AND_THIRD}</li>
	 * <li>{@link #MODE_ENCRYPT_SECOND_AND_THIRD}</li>
	 * <li>{@link #MODE_NONE_ENCRYPT_ALL}</li>
	 * <li>{@link #MODE_NONE_ENCRYPT_SECOND_AND_ENCRYPT_SECOND_AND_THIRD}</li>
	 * <li>{@link #MODE_NONE_ENCRYPT_SECOND_AND_THIRD}</li>
	 * </ol>
	 *
	 * @param mode 模式类型
	 */
	public void setMode(byte mode) {
		this.mode = mode;
	}

	public void setRnd(byte[] rnd) {
		this.rnd = rnd;
	}

	public void setwKeyId(byte wKeyId) {
		this.wKeyId = wKeyId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.mode);
		dest.writeByte(wKeyId);
		if (this.rnd != null) {
			dest.writeInt(this.rnd.length);
			if (this.rnd.length > 0) {
				dest.writeByteArray(this.rnd);
			}
		} else {
			// The -1 lets the reader tell a null rnd apart from an empty one.
			dest.writeInt(-1);
		}
	}
}
