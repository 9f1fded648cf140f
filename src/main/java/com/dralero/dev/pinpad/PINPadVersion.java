/*
 * Carries six version fields of a PIN pad between processes as a Parcelable: hardware version,
 * software version and build time, once for the boot part and once for the application part. Each
 * field is a raw byte array. The getters turn the bytes into text through
 * HexUtil.charBytesToString, and the setters store arrays as passed. writeToParcel and the private
 * Parcel constructor move all six arrays in one fixed order.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.HexUtil;
import com.dralero.dev.util.ParcelableUtil;

public class PINPadVersion implements Parcelable {

    /**
     * Builds instances through the two-argument constructor, which ignores its second argument.
     */
    public final static Creator<PINPadVersion> CREATOR = new Creator<PINPadVersion>() {
        @Override
        public PINPadVersion createFromParcel(Parcel in) {
            return new PINPadVersion(in, null);
        }

        @Override
        public PINPadVersion[] newArray(int size) {
            return new PINPadVersion[size];
        }
    };
    /**
     * Before any setter or Parcel read, each field is a zero-filled array: 16 bytes for the
     * versions and 32 for the build times.
     */
    private byte[] bootHardVer = new byte[16];
    private byte[] bootSoftVer = new byte[16];
    private byte[] bootBuildTime = new byte[32];
    private byte[] appHardVer = new byte[16];
    private byte[] appSoftVer = new byte[16];
    private byte[] appBuildTime = new byte[32];

    public PINPadVersion() {
    }

    private PINPadVersion(Parcel in) {
        // Must read the arrays in the same sequence that writeToParcel writes them: boot hardware,
        // boot software, boot build time, then the same three for the application.
        bootHardVer = ParcelableUtil.readByteArray(in);
        bootSoftVer = ParcelableUtil.readByteArray(in);
        bootBuildTime = ParcelableUtil.readByteArray(in);
        appHardVer = ParcelableUtil.readByteArray(in);
        appSoftVer = ParcelableUtil.readByteArray(in);
        appBuildTime = ParcelableUtil.readByteArray(in);
    }

    /**
     * The PINPadVersion parameter is unused; this only forwards to the private Parcel constructor.
     */
    public PINPadVersion(Parcel in, PINPadVersion version) {
        this(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取应用程序编译时间
     */
    public String getAppBuildTime() {
        // Each getter decodes its bytes freshly on every call; no string is cached.
        return HexUtil.charBytesToString(appBuildTime);
    }

    /**
     * 获取应用程序硬件版本信息
     */
    public String getAppHardVer() {
        return HexUtil.charBytesToString(appHardVer);
    }

    /**
     * 获取应用程序软件版本信息
     */
    public String getAppSoftVer() {
        return HexUtil.charBytesToString(appSoftVer);
    }

    /**
     * 获取boot编译时间
     */
    public String getBootBuildTime() {
        return HexUtil.charBytesToString(bootBuildTime);
    }

    /**
     * 获取boot硬件版本信息
     */
    public String getBootHardVer() {
        return HexUtil.charBytesToString(bootHardVer);
    }

    /**
     * 获取boot软件版本信息
     */
    public String getBootSoftVer() {
        return HexUtil.charBytesToString(bootSoftVer);
    }

    /**
     * 设置应用程序编译时间
     */
    public void setAppBuildTime(byte[] appBuildTime) {
        // Stores the caller's array reference, so the length is whatever the caller supplies
        // rather than the 32 bytes of the default.
        this.appBuildTime = appBuildTime;
    }

    /**
     * 设置应用程序硬件版本信息
     */
    public void setAppHardVer(byte[] appHardVer) {
        this.appHardVer = appHardVer;
    }

    /**
     * 设置应用程序软件版本信息
     */
    public void setAppSoftVer(byte[] appSoftVer) {
        this.appSoftVer = appSoftVer;
    }

    /**
     * 设置boot编译时间
     */
    public void setBootBuildTime(byte[] bootBuildTime) {
        this.bootBuildTime = bootBuildTime;
    }

    /**
     * 设置boot硬件版本信息
     */
    public void setBootHardVer(byte[] bootHardVer) {
        this.bootHardVer = bootHardVer;
    }

    /**
     * 设置boot软件版本信息
     */
    public void setBootSoftVer(byte[] bootSoftVer) {
        this.bootSoftVer = bootSoftVer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the Parcel layout that the private constructor reads back.
        ParcelableUtil.writeByteArray(dest, bootHardVer);
        ParcelableUtil.writeByteArray(dest, bootSoftVer);
        ParcelableUtil.writeByteArray(dest, bootBuildTime);
        ParcelableUtil.writeByteArray(dest, appHardVer);
        ParcelableUtil.writeByteArray(dest, appSoftVer);
        ParcelableUtil.writeByteArray(dest, appBuildTime);
    }
}
