/*
 * Builds the command for a MAC calculation from a mode, key index, algorithm type, optional random
 * bytes and data. setData with a format first pads the data to whole 8-byte blocks. getCmd folds
 * the SM4 flag into bit 7 of mode and lays out mode, key index, type, random and data in that
 * order. The Parcelable methods move the same fields between processes in a fixed order.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

/**
 * Mac数据命令操作封装类
 */

public class GetMacCmd implements Parcelable {
    public static byte MODE_DEFAULT = 0;
    public static byte MODE_DEFINE = 1;
    public static byte MODE_DEFINE_SR = 65;

    public static byte DATA_FORMAT_00 = 0;

    public static byte DATA_FORMAT_80 = 1;
    public static byte DATA_FORMAT_NOTENOUGH_00 = 2;

    public static byte TYPE_CUP_ECB= 3;
    public static byte TYPE_X919= 2;
    public static byte TYPE_X919_MP= 4;
    public static byte TYPE_BOC_EXTENED= 5;
    public static byte TYPE_X919_00= 6;
    public static byte TYPE_XOR_3DES= 7;
    private byte mode = MODE_DEFAULT;
    private byte wKeyID = (byte) 0x00;
    private byte type;
    /**
     * Defaults to 1, the value setUseSm4 stores when SM4 is not used, and getCmd places it in bit
     * 7 of the mode byte.
     */
    private byte useSm4=(byte) 0x01;
    private byte[] random;
    private byte[] data;

    /**
     * Stores the bytes exactly as given, with no padding.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    private GetMacCmd(Parcel source) {
        mode=source.readByte();
        wKeyID=source.readByte();
        type=source.readByte();
        random=ParcelableUtil.readByteArray(source);
        data=ParcelableUtil.readByteArray(source);
        useSm4=source.readByte();
    }

    /**
     * data must not be null, because it is written straight into the stream; any format value not
     * listed below leaves it unchanged.
     */
    public void setData(byte[] data, byte dataFormat) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // One 0x00 is always appended before padding, so input that is already a multiple of 8
        // still grows: 8 bytes become 9, then 16.
        if(DATA_FORMAT_00 == dataFormat){
            //数据不足8的整倍数补00
            byteArrayOutputStream.write(data);
            //先补一个00字节
            byteArrayOutputStream.write(0x00);
            byte[] tmps = byteArrayOutputStream.toByteArray();
            if(tmps.length%8 != 0){
                // The pad count comes from the snapshot length, which the loop does not change: 6
                // bytes give 8-6 = 2 zeros.
                for (int i = 0; i < 8-(tmps.length%8); i++) {
                    //补00
                    byteArrayOutputStream.write(0x00);
                }
            }
        }else if(DATA_FORMAT_80 == dataFormat){
            // Appends the 0x80 marker, then zeros up to the next 8-byte boundary: 5 data bytes
            // become 6 with the marker, plus 2 zeros, for 8.
            byteArrayOutputStream.write(data);
            byteArrayOutputStream.write(0x80);
            byte[] tmps = byteArrayOutputStream.toByteArray();
            if(tmps.length%8 != 0){
                for (int i = 0; i < 8-(tmps.length%8); i++) {
                    byteArrayOutputStream.write(0x00);
                }
            }
        }
        else if (DATA_FORMAT_NOTENOUGH_00 == dataFormat) {
            // Pads only when needed: 8 bytes stay 8, and 10 bytes become 16.
            byteArrayOutputStream.write(data);
            byte[] tmps = byteArrayOutputStream.toByteArray();
            if(tmps.length%8 != 0){
                for (int i = 0; i < 8-(tmps.length%8); i++) {
                    byteArrayOutputStream.write(0x00);
                }
            }
        }
        else {
        	byteArrayOutputStream.write(data);
        }
        this.data = byteArrayOutputStream.toByteArray();
    }

    public GetMacCmd() {
    }

    public static final Creator<GetMacCmd> CREATOR = new Creator<GetMacCmd>() {
        @Override
        public GetMacCmd createFromParcel(Parcel source) {
            return new GetMacCmd(source);
        }

        @Override
        public GetMacCmd[] newArray(int size) {
            return new GetMacCmd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getCmd() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The SM4 flag is ORed into bit 7 and stored back into mode, so a later writeToParcel
        // sends the combined byte; with useSm4 1 and mode 1 the byte is 0x81.
        mode=(byte) (useSm4<<7|mode);
        byteArrayOutputStream.write(mode);
        byteArrayOutputStream.write(wKeyID);
        byteArrayOutputStream.write(type);
        // Random bytes are sent only when the low bit of the combined mode is 1 or mode equals
        // MODE_DEFINE_SR; with the default mode 0 they are left out even if set.
        if ((mode  & 1) == MODE_DEFINE || mode == MODE_DEFINE_SR) {
            if(random!=null)
            byteArrayOutputStream.write(random, 0, random.length);
        }
        if(data!=null)
        byteArrayOutputStream.write(data, 0, data.length);
        return byteArrayOutputStream.toByteArray();
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setwKeyID(byte wKeyID) {
        this.wKeyID = wKeyID;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUseSm4(boolean useSm4) {
        // the flag is set when SM4 is not used
        this.useSm4 = (byte) (!useSm4 ? 1 : 0);
    }

    public void setRandom(byte[] random) {
        this.random = random;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads the fields in this order, with useSm4 last, after both arrays.
        dest.writeByte(this.mode);
        dest.writeByte(this.wKeyID);
        dest.writeByte(this.type);
        ParcelableUtil.writeByteArray(dest,random);
        ParcelableUtil.writeByteArray(dest,data);
        dest.writeByte(this.useSm4);
    }
}
