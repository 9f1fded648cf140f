/*
 * Holds one Bluetooth scan result (the device, its raw data bytes, signal strength and timestamp)
 * so it can be passed through a Parcel. The Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.renletro.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BluetoothReaderDevice implements Parcelable
{
    public BluetoothReaderDevice(BluetoothDevice device, int rssi, byte[] data, long timeStamp)
    {
        this.device = device;
        this.data = data;
        this.rssi = rssi;
        this.timestamp = timeStamp;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: device, data, rssi,
     * timestamp. Changing only one of the two orders corrupts the restored values.
     */
    public BluetoothReaderDevice(Parcel in)
    {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        data = in.createByteArray();
        rssi = in.readInt();
        timestamp = in.readLong();
    }

    public BluetoothDevice getDevice()
    {
        return device;
    }

    /* 取得蓝牙名称与MAC地址组成的标志 */
    public String getNameAndAddress()
    {
        // Returns an empty string, not null, when there is no device. Otherwise it joins name and
        // address with no separator, so a null name gives the text "null" followed by the address.
        String ret = "";

        if(device != null) {
            ret = device.getName() + device.getAddress();
        }

        return ret;
    }

    public String getAddress()
    {
        return device!=null ? device.getAddress() : null;
    }

    public String getName()
    {
        return device != null ? device.getName() : null;
    }


    public static final Parcelable.Creator<BluetoothReaderDevice> CREATOR = new Parcelable.Creator<BluetoothReaderDevice>() {
        public BluetoothReaderDevice createFromParcel(Parcel in) {
            return new BluetoothReaderDevice(in);
        }

        public BluetoothReaderDevice[] newArray(int size) {
            return new BluetoothReaderDevice[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeParcelable(device, flags);
        out.writeByteArray(data);
        out.writeInt(rssi);
        out.writeLong(timestamp);
    }

    public BluetoothDevice device;
    public byte[] data;
    public int rssi;
    public long timestamp;
}
