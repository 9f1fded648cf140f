/*
 * Carries one DES encrypt or decrypt request whose four flags getMode packs into a single mode
 * byte. getCmd emits that byte followed by the optional pack data and MAC. The Parcelable methods
 * transfer the flags and arrays separately between processes.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

/**
 * des加解密命令封装
 */

public class EDSCmd  implements Parcelable {
    /**
     * Several of these constants share the value 1 because each one is a flag for a different bit
     * of the mode byte, not a choice within one field.
     */
    public static byte MODE_ENCRYPT = 0;
    public static byte MODE_DECRYPT = 1;
    public static byte MODE_ENCRYPT_STORAGE = 1;
    public static byte MODE_ENCRYPT_COMMUNICATION = 0;
    public static byte MODE_3DES = 1;
    public static byte MODE_MAC = 1;

    private byte enryptMode;
    private byte enryptOrDecrypt;
    private byte enrypt3DES=0;
    private byte enryptMAC=0;
    private byte[] packData;
    private byte[] mac;

    public EDSCmd() {

    }

    private EDSCmd(Parcel source) {
        this.enryptMode=source.readByte();
        enryptOrDecrypt=source.readByte();
        enrypt3DES=source.readByte();
        enryptMAC=source.readByte();
        packData=ParcelableUtil.readByteArray(source);
        mac=ParcelableUtil.readByteArray(source);
    }

    public static final Creator<EDSCmd> CREATOR = new Creator<EDSCmd>() {
        @Override
        public EDSCmd createFromParcel(Parcel source) {
            return new EDSCmd(source);
        }

        @Override
        public EDSCmd[] newArray(int size) {
            return new EDSCmd[size];
        }
    };

    private byte getMode() {
        // Bit 7 holds the storage/communication mode, bit 6 encrypt/decrypt, bit 1 3DES and bit 0
        // MAC: storage (1), decrypt (1), 3DES (1) and no MAC (0) give 0x80|0x40|0x02 = 0xC2.
        return (byte) (enryptMode<<7|enryptOrDecrypt<<6|enrypt3DES<<1|enryptMAC);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getCmd() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(getMode());
        // Missing arrays are skipped, so a command with neither pack data nor MAC is just the mode
        // byte.
        if(packData!=null)
            byteArrayOutputStream.write(packData, 0, packData.length);
        if(mac!=null)
        byteArrayOutputStream.write(mac, 0, mac.length);
        return byteArrayOutputStream.toByteArray();
    }

    public void setEnryptMode(byte enryptMode) {
        this.enryptMode = enryptMode;
    }

    public void setEnryptOrDecrypt(byte enryptOrDecrypt) {
        this.enryptOrDecrypt = enryptOrDecrypt;
    }

    public void setEnrypt3DES(byte enrypt3DES) {
        this.enrypt3DES = enrypt3DES;
    }

    public void setEnryptMAC(byte enryptMAC) {
        this.enryptMAC = enryptMAC;
    }

    public void setPackData(byte[] packData) {
        this.packData = packData;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the private constructor's reads: four flag bytes, then
        // packData, then mac.
        dest.writeByte(this.enryptMode);
        dest.writeByte(this.enryptOrDecrypt);
        dest.writeByte(this.enrypt3DES);
        dest.writeByte(this.enryptMAC);
        ParcelableUtil.writeByteArray(dest,packData);
        ParcelableUtil.writeByteArray(dest,mac);
    }
}
