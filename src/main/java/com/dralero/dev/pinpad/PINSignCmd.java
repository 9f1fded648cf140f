/*
 * Holds the parts of a PIN pad signature command, moves them between processes as a Parcelable,
 * and builds the command bytes. The caller sets a type byte and any of a hash, signature and
 * message. getCmd writes them back to back, and writeToParcel with the private constructor carries
 * the same four fields in a fixed order.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;

/**
 * Pinpad签章命令
 */
public class PINSignCmd implements Parcelable {

    /**
     * The values are grouped by high nibble: 0x1 for one target family (boot, app) and 0x2 for
     * another (boot, sys, app). None is final.
     */
    public static byte TYPE_M3_BOOT = 0x11;
    public static byte TYPE_M3_APP = 0x12;
    public static byte TYPE_A10_BOOT = 0x21;
    public static byte TYPE_A10_SYS = 0x22;
    public static byte TYPE_A10_APP = 0x23;
    /**
     * Uses the public two-argument constructor, whose second argument is ignored.
     */
    public final static Creator<PINSignCmd> CREATOR = new Creator<PINSignCmd>() {
        @Override
        public PINSignCmd createFromParcel(Parcel in) {
            return new PINSignCmd(in, null);
        }

        @Override
        public PINSignCmd[] newArray(int size) {
            return new PINSignCmd[size];
        }
    };
    private byte type;
    private byte[] hash;
    private byte[] sign;
    private byte[] msg;

    private PINSignCmd(Parcel in) {
        // Field order must mirror writeToParcel: the type byte, then hash, sign and msg.
        type = in.readByte();
        hash = ParcelableUtil.readByteArray(in);
        sign = ParcelableUtil.readByteArray(in);
        msg = ParcelableUtil.readByteArray(in);
    }

    public PINSignCmd(Parcel in, PINSignCmd cmd) {
        this(in);
    }

    public PINSignCmd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 组成签章命令
     */
    public byte[] getCmd() {
        // Output is the type byte followed by hash, sign and msg with no length prefixes, and any
        // null part is skipped. For type 0x12, a 32-byte hash, a null sign and a 4-byte msg, the
        // result is 37 bytes. The three-argument write of ByteArrayOutputStream throws no
        // IOException, so no throws clause is needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        if (hash != null) {
            out.write(hash, 0, hash.length);
        }
        if (sign != null) {
            out.write(sign, 0, sign.length);
        }
        if (msg != null) {
            out.write(msg, 0, msg.length);
        }
        return out.toByteArray();
    }

    /**
     * 设置hash值
     */
    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    /**
     * 设置待签名数据
     */
    public void setMsg(byte[] msg) {
        this.msg = msg;
    }

    /**
     * 设置签名数据
     */
    public void setSign(byte[] sign) {
        this.sign = sign;
    }

    /**
     * 设置签章类型
     *
     * @param type 取值范围{@link #TYPE_M3_APP} 等
     */
    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type goes out as a single byte, and each array goes through ParcelableUtil in the
        // order the private constructor reads them.
        dest.writeByte(type);
        ParcelableUtil.writeByteArray(dest, hash);
        ParcelableUtil.writeByteArray(dest, sign);
        ParcelableUtil.writeByteArray(dest, msg);
    }
}
