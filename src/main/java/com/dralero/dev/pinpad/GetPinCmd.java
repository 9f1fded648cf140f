/*
 * Holds the settings for one PIN-entry request, moves them between processes as a Parcelable, and
 * packs them into the byte command for the PIN pad. Callers fill the fields through setters.
 * writeToParcel and the private Parcel constructor must write and read the fields in the same
 * order. getCmd joins the key index, a mode byte built by getMode, the card number passed in and,
 * depending on the mode fields, the random stream and the stored card number. The SM4 flag and the
 * backspace-clear flag travel together in one trailing byte array rather than as separate Parcel
 * fields.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralero.dev.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 获取密码命令
 */
public class GetPinCmd implements Parcelable {
    /**
     * The groups reuse the same small numbers because each group fills its own bit field of the
     * mode byte built in getMode. The fields are static but not final, and getCmd compares against
     * them when it runs.
     */
    public static byte MODE_ISO_ENCRYPT_ZERO = 0;
    public static byte MODE_ISO_ENCRYPT_ONE = 1;
    public static byte MODE_ISO_ENCRYPT_TWO = 2;
    public static byte MODE_ISO_ENCRYPT_THREE = 3;
    public static byte MODE_ISO_ENCRYPT_FOUR = 4;
    public static byte MODE_NO_NEED_CARD = 0;
    public static byte MODE_NEED_CARD = 1;
    public static byte MODE_INPUT_TIMES_ONCE = 0;
    public static byte MODE_INPUT_TIMES_TWICE = 1;
    public static byte MODE_SELECT_PIN_MODE_WKEY = 0;
    public static byte MODE_SELECT_PIN_MODE_PROCESSKEY = 1;
    public static final Creator<GetPinCmd> CREATOR = new Creator<GetPinCmd>() {
        @Override
        public GetPinCmd createFromParcel(Parcel parcel) {
            // Goes through the public two-argument constructor. The second argument is ignored, so
            // this is the same as the private Parcel constructor.
            return new GetPinCmd(parcel, null);
        }

        @Override
        public GetPinCmd[] newArray(int i) {
            return new GetPinCmd[i];
        }
    };
    /**
     * WORK KEY 索引
     */
    private byte wKeyId = 0;
    /**
     * 加密模式
     */
    private byte encryMode = MODE_ISO_ENCRYPT_ONE;
    /**
     * 是否需要输入卡号参与计算
     */
    private byte needCardCalc;
    /**
     * 密码输入次数
     */
    private byte inputTimes;
    /**
     * 密码最小长度
     */
    private byte min = 6;
    /**
     * 密码最大长度
     */
    private byte max = 6;
    /**
     * 卡号数据
     */
    private byte[] cardNo = null;
    /**
     * 客户端生成的随机数流
     */
    private byte[] random;
    /**
     * Holds 0 or 1 when set through setUseSm4, and ends up in bit 7 of the mode byte.
     */
    private byte isSm4;
    private boolean cancelable = true;
    private boolean showMask = true;
    private boolean showInputBox = false;
    private boolean randomKeybord = false;
    private boolean cleanWhenBackspace = false;
    private int timeout = 60000;
    /**
     * Not written to the Parcel, so an instance rebuilt from a Parcel keeps this default whatever
     * the sender set.
     */
    private String logo = "Dralero";
    /**
     * Occupies bit 0 of the mode byte. Both setPINMode and setPINEncryMode write it.
     */
    private byte PINMode;

    public GetPinCmd() {
    }

    private GetPinCmd(Parcel in) {
        // Read order must match writeToParcel field for field; any change on one side shifts every
        // later value on the other.
        wKeyId = in.readByte();
        encryMode = in.readByte();
        needCardCalc = in.readByte();
        inputTimes = in.readByte();
        PINMode = in.readByte();
        min = in.readByte();
        max = in.readByte();
        cardNo = ParcelableUtil.readByteArray(in);
        random = ParcelableUtil.readByteArray(in);
        cancelable = in.readInt() == 1;
        showMask = in.readInt() == 1;
        showInputBox = in.readInt() == 1;
        randomKeybord = in.readInt() == 1;
        timeout = in.readInt();
        // Trailing array packs isSm4 at index 0 and cleanWhenBackspace at index 1. An empty array
        // leaves both at their defaults.
        byte[] data = ParcelableUtil.readByteArray(in);
        if (data.length > 0) {
            isSm4 = data[0];
            cleanWhenBackspace = data[1] == 1;
        }
    }

    /**
     * CREATOR calls this constructor; the GetPinCmd argument is never used.
     */
    public GetPinCmd(Parcel in, GetPinCmd cmd) {
        this(in);
    }

    /**
     * 组合模式字节：SM4标志、加密模式、卡号参与计算、输入次数、不可取消标志、PIN模式
     */
    private byte getMode() {
        // Bit layout: isSm4 in bit 7, encryMode in bits 4 to 6, needCardCalc in bit 3, inputTimes
        // in bit 2, the not-cancelable flag in bit 1 and PINMode in bit 0. With the defaults
        // (isSm4 0, encryMode 1, cancelable true, others 0) this gives 0x10. With isSm4 1,
        // encryMode 1, needCardCalc 1, cancelable false and PINMode 1, it gives
        // 0x80|0x10|0x08|0x02|0x01 = 0x9B.
        return (byte) (isSm4 << 7 | encryMode << 4 | needCardCalc << 3 | inputTimes << 2 |
                (cancelable ? 0 : 1) << 1 | PINMode);
    }

    /**
     * 设置PIN模式
     * MODE_SELECT_PIN_MODE_WKEY 0: 加密密码与加密磁道用同一个WorkKey
     * MODE_SELECT_PIN_MODE_PROCESSKEY 1: 加密密码与加密磁道用随机生成的密钥进行加密
     */
    public void setPINMode(byte mode) {
        PINMode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(wKeyId);
        dest.writeByte(encryMode);
        dest.writeByte(needCardCalc);
        dest.writeByte(inputTimes);
        dest.writeByte(PINMode);
        dest.writeByte(min);
        dest.writeByte(max);
        ParcelableUtil.writeByteArray(dest, cardNo);
        ParcelableUtil.writeByteArray(dest, random);
        dest.writeInt(cancelable ? 1 : 0);
        dest.writeInt(showMask ? 1 : 0);
        dest.writeInt(showInputBox ? 1 : 0);
        dest.writeInt(randomKeybord ? 1 : 0);
        dest.writeInt(timeout);
        // Gathers isSm4 and cleanWhenBackspace into the two-byte trailer that the Parcel
        // constructor reads back.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bos.write(isSm4);
        bos.write(cleanWhenBackspace ? 1 : 0);
        ParcelableUtil.writeByteArray(dest, bos.toByteArray());
    }

    /**
     * 获取卡号
     */
    public byte[] getCardNo() {
        return cardNo;
    }

    /**
     * 组成获取密码命令
     */
    public byte[] getCmd(byte[] cardNo) throws IOException {
        // Output layout is key index, mode byte, one length byte, the argument's card bytes, the
        // optional random stream, then the optional stored card number. The cardNo parameter is
        // separate from the field set by setCardNo or setRawCardNo.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bos.write(wKeyId);
        bos.write(getMode());
        // The length is sent as a single byte.
        bos.write((byte) cardNo.length);
        bos.write(cardNo, 0, cardNo.length);
        // The random stream is added only when encryMode is not MODE_ISO_ENCRYPT_TWO and PINMode
        // is MODE_SELECT_PIN_MODE_PROCESSKEY. The single-argument write(byte[]) comes from
        // OutputStream and is declared to throw IOException, which is why getCmd declares it.
        if (encryMode != MODE_ISO_ENCRYPT_TWO) {
            if (PINMode == MODE_SELECT_PIN_MODE_PROCESSKEY) {
                bos.write(random);
            }
        }
        if (needCardCalc == MODE_NEED_CARD) {
            // Uses the stored field cardNo, not the argument.
            bos.write(this.cardNo);
        }
        return bos.toByteArray();
    }

    /**
     * 获取密码加密模式
     */
    public byte getEncryMode() {
        return encryMode;
    }

    /**
     * 获取密码输入次数
     */
    public byte getInputTimes() {
        return inputTimes;
    }

    /**
     * 获取Logo名称
     */
    public String getLogo() {
        return logo;
    }

    /**
     * 获取输入的最大长度
     */
    public byte getMax() {
        return max;
    }

    /**
     * 获取输入的密码最小长度
     */
    public byte getMin() {
        return min;
    }

    /**
     * 获取卡号是否参与计算
     */
    public byte getNeedCardCalc() {
        return needCardCalc;
    }

    /**
     * 获取PIN模式
     */
    public byte getPINMode() {
        return PINMode;
    }

    /**
     * 获取随机数流
     */
    public byte[] getRandom() {
        return random;
    }

    /**
     * 获取功能超时时间
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * 获取工作密钥id
     */
    public byte getwKeyId() {
        return wKeyId;
    }

    /**
     * 功能是否允许取消
     *
     * @return true 允许 false 不允许
     */
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * 输入密码的时候是否允许长按删除按键来清空
     *
     * @return True 允许， False不允许
     */
    public boolean isCleanInputWhenBackspace() {
        return cleanWhenBackspace;
    }

    /**
     * 是否增加随机键盘的效果
     *
     * @return True 是 False 否
     */
    public boolean isRandomKeybord() {
        return randomKeybord;
    }

    /**
     * 是否显示输入框
     */
    public boolean isShowInputBox() {
        return showInputBox;
    }

    /**
     * 是否要显示密码掩码
     */
    public boolean isShowMask() {
        return showMask;
    }

    /**
     * 功能是否允许取消
     *
     * @param cancelable true 允许 false 不允许
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * 设置卡号,只取有效帐号12位
     */
    public void setCardNo(byte[] cardNo) {
        String no = new String(cardNo);
        // Keeps the 12 characters that come before the last one and prefixes four zeros. For the
        // 19-character input "6222020000123456789", substring(6, 18) is "000012345678", giving the
        // 16 bytes "0000000012345678". Input shorter than 13 characters makes substring throw
        // StringIndexOutOfBoundsException.
        this.cardNo = ("0000" + no.substring(no.length() - 13, no.length() - 1)).getBytes();
    }

    /**
     * 设置原始卡号数据
     */
    public void setRawCardNo(byte[] cardNo) {
        // Stores the bytes exactly as given, without the trimming and zero padding that setCardNo
        // applies.
        this.cardNo = cardNo;
    }

    /**
     * 输入密码的时候是否允许长按删除按键来清空
     *
     * @param cleanInputWhenBackspace True 允许， False不允许
     */
    public void setCleanInputWhenBackspace(boolean cleanInputWhenBackspace) {
        this.cleanWhenBackspace = cleanInputWhenBackspace;
    }

    /**
     * 设置密码加密模式
     */
    public void setEncryMode(byte encryMode) {
        this.encryMode = encryMode;
    }

    /**
     * 设置密码输入次数
     */
    public void setInputTimes(byte inputTimes) {
        this.inputTimes = inputTimes;
    }

    /**
     * 设置Logo名称
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 设置输入的最大长度
     */
    public void setMax(byte maxLen) {
        this.max = maxLen;
    }

    /**
     * 设置输入的密码最小长度
     */
    public void setMin(byte minLen) {
        this.min = minLen;
    }

    /**
     * 设置卡号是否参与计算
     */
    public void setNeedCardCalc(byte needCardCalc) {
        this.needCardCalc = needCardCalc;
    }

    /**
     * 设置密码运算方式
     * MODE_SELECT_PIN_MODE_WKEY 0: 加密密码与加密磁道用同一个WorkKey
     * MODE_SELECT_PIN_MODE_PROCESSKEY 1: 加密密码与加密磁道用随机生成的密钥进行加密
     */
    public void setPINEncryMode(byte mode) {
        PINMode = mode;
    }

    /**
     * 设置随机数流
     */
    public void setRandom(byte[] random) {
        this.random = random;
    }

    /**
     * 是否增加随机键盘的效果
     *
     * @param randomKeybord True 是 False 否
     */
    public void setRandomKeybord(boolean randomKeybord) {
        this.randomKeybord = randomKeybord;
    }

    /**
     * 是否显示输入框
     */
    public void setShowInputBox(boolean showInputBox) {
        this.showInputBox = showInputBox;
    }

    /**
     * 是否要显示密码掩码
     */
    public void setShowMask(boolean showInputLen) {
        this.showMask = showInputLen;
    }

    /**
     * 设置功能超时时间
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUseSm4(boolean sm4) {
        // Stores 1 or 0 in the byte that getMode shifts into bit 7.
        isSm4 = sm4 ? (byte) 1 : (byte) 0;
    }

    /**
     * 设置工作密钥id
     */
    public void setwKeyId(byte wKeyId) {
        this.wKeyId = wKeyId;
    }
}
