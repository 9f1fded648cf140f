/*
 * Carries a service call's integer result code, an optional Parcelable and an optional byte array
 * across Binder, writing and reading the three values in one fixed order.
 */
package com.dralero.dev.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IPC(Inter Process Communication, 进程间通信)传递的数据辅助类
 */
public class BinderRet implements Parcelable {

    private int ret; // 错误码
    private byte[] data; // 返回的二进制数据
    private Parcelable obj;

    public BinderRet(int _ret, Parcelable _obj) {
        ret = _ret;
        data = null;
        obj = _obj;
    }

    public BinderRet(int _ret, byte[] _data, Parcelable _obj) {
        ret = _ret;
        data = _data;
        obj = _obj;
    }


    /**
     * Only the code is set; data and obj stay null.
     */
    public BinderRet(int _ret) {
        ret = _ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getData() {
        return data;
    }

    public Parcelable getObj() {
        return obj;
    }

    public int getRet() {
        return ret;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setObj(Parcelable obj) {
        this.obj = obj;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public void writeToParcel(Parcel my_parcelable, int flags) {
        // The write order of code, object, length and bytes must match the reading constructor
        // exactly.
        my_parcelable.writeInt(ret);
        my_parcelable.writeParcelable(obj, flags);
        if (data == null) {
            // -1 marks a null array, so the reader can tell it apart from an empty array of length
            // 0.
            my_parcelable.writeInt(-1);
        } else {
            my_parcelable.writeInt(data.length);
            my_parcelable.writeByteArray(data);
        }
    }

    public static final Creator<BinderRet> CREATOR = new Creator<BinderRet>() {

        @Override
        public BinderRet createFromParcel(Parcel my_parcelable) {
            return new BinderRet(my_parcelable);
        }

        @Override
        public BinderRet[] newArray(int size) {
            return null;
        }
    };

    private BinderRet(Parcel in) {
        ret = in.readInt();
        // BinderRet's class loader is used to instantiate the nested Parcelable.
        obj = in.readParcelable(BinderRet.class.getClassLoader());

        int len = in.readInt();
        // A length of -1 leaves data null, and 0 gives an empty array without reading any bytes.
        if (len >= 0) {
            data = new byte[len];
            if (len > 0) {
                in.readByteArray(data);
            }
        }
    }

    // 第二个参数不使用, 仅从Parcel中读取
    public BinderRet(Parcel in, BinderRet unused) {
        this(in);
    }

}
