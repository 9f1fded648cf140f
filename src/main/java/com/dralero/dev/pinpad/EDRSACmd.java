/*
 * Carries one RSA encrypt or decrypt request. getCmd turns the key id, the two mode flags and the
 * data into command bytes. The Parcelable methods move the unpacked fields across processes.
 * Setters fill the fields before getCmd or writeToParcel is used.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

/**
 * RSA加解密数据指令封装
 */

public class EDRSACmd implements Parcelable {
    public static byte MODE_ENCRYPT = 0;
    public static byte MODE_DECRYPT = 1;
    public static byte KEYMODE_PUBLIC = 0;
    public static byte KEYMODE_PRIVATE = 1;
    private byte keyID;
    private byte mode_EncryptOrDecrypt;
    private byte mode_key;
    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }
    private EDRSACmd(Parcel source) {
        this.keyID =source.readByte();
        mode_EncryptOrDecrypt=source.readByte();
        mode_key=source.readByte();
        data= ParcelableUtil.readByteArray(source);
    }

    public EDRSACmd() {

    }


    public static final Creator<EDRSACmd> CREATOR = new Creator<EDRSACmd>() {
        @Override
        public EDRSACmd createFromParcel(Parcel source) {
            return new EDRSACmd(source);
        }

        @Override
        public EDRSACmd[] newArray(int size) {
            return new EDRSACmd[size];
        }
    };

    private byte getMode() {
        // Packs the flags into one byte, with the operation in bit 7 and the key kind in the low
        // bits: decrypt (1) with private key (1) gives 1<<7|1 = 0x81, while encrypt with public
        // key gives 0x00.
        return  (byte) (mode_EncryptOrDecrypt<<7|mode_key);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getCmd() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(keyID);
        byteArrayOutputStream.write(getMode());
        // The command layout is key id, mode byte, then data; data must be set first because its
        // length is read here.
        byteArrayOutputStream.write(data, 0, data.length);
        return byteArrayOutputStream.toByteArray();
    }

    public void setKeyID(byte keyID) {
        this.keyID = keyID;
    }

    public void setMode_EncryptOrDecrypt(byte mode_EncryptOrDecrypt) {
        this.mode_EncryptOrDecrypt = mode_EncryptOrDecrypt;
    }

    public void setMode_key(byte mode_key) {
        this.mode_key = mode_key;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel keeps the two flags as separate bytes rather than the packed mode, and the
        // reading constructor consumes the fields in this same order.
        dest.writeByte(this.keyID);
        dest.writeByte(this.mode_EncryptOrDecrypt);
        dest.writeByte(this.mode_key);
        ParcelableUtil.writeByteArray(dest,data);
    }
}
