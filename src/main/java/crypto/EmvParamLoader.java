/*
 * Parses TLV-encoded EMV application (AID) and CA public key (CAPK) records and hands each one to
 * the POS EMV kernel. getInstance lazily creates the singleton and, separately, fetches the kernel
 * manager and runs EmvEnvInit; both add methods depend on that shared emvCore. addAidParams and
 * addCapkParams walk a byte buffer with BcdUtil.parseTlv and copy each recognised tag's value into
 * one PosEmvAppList or PosEmvCapk. They then submit it with EmvAddTermSptApp or EmvAddCapk and set
 * the matching TerminalConfig init flag. writeAid and writeCapk turn each hex string from the
 * EmvDefaults lists into bytes and submit one record per string.
 */
package crypto;

import com.pos.sdk.emvcore.PosEmvAppList;
import com.pos.sdk.emvcore.PosEmvCapk;
import com.pos.sdk.emvcore.PosEmvCoreManager;

import logging.Logger;

import java.math.BigInteger;

/**
 * EMV参数写入
 * 
 */
public class EmvParamLoader {
    /**
     * Set lazily by getInstance; it is public and static, so any code can replace or clear it.
     */
    public static EmvParamLoader instance = null;
    
    /**
     * Shared by all instances and used directly by both add methods, so it must be set through
     * getInstance before they run, or the final kernel call throws NullPointerException.
     */
    public static PosEmvCoreManager emvCore = null;

    /**
     * 单例实例化
     * 
     * @return EmvParamLoader
     */
    public static EmvParamLoader getInstance() {
        // The singleton and the kernel are checked separately, so a cleared emvCore is fetched
        // again even when the instance already exists.
        if (instance == null) {

            instance = new EmvParamLoader();
        }


        if(emvCore == null){
            emvCore = PosEmvCoreManager.getDefault();
            // EmvEnvInit runs only when a manager is fetched here, not on every getInstance call.
            emvCore.EmvEnvInit();
        }
        return instance;
    }
    
    /**
     * 解析TLV格式的AID参数并添加到EMV内核
     * 
     * @return 内核返回值, 解析失败返回-1
     */
    public int addAidParams(byte[] buffer, int size) {
        // 当前解析位置
        int i = 0;
        // Builds one PosEmvAppList from the whole buffer, so a buffer holds the tags of a single
        // application; size bounds the walk, while buffer.length bounds each value.
        Logger.debug(getClass(), "AID[" + size + "]" + ByteUtil.toHex(buffer, size));
        PosEmvAppList emvAppParam = new PosEmvAppList();
        while (i < size) {
            Logger.debug(getClass(), "TLVParse start i=" + i);

            // parseTlv yields {tag, value start, value length} for the tag at i; any other array
            // length aborts the whole record with -1 before the kernel is called.
            short tagInfo[] = BcdUtil.parseTlv(buffer, i);

            Logger.debug(getClass(), "tagInfo.length=" + tagInfo.length);

            // 编号,起始点，长度
            if (tagInfo.length != 3) {
                return -1;
            }

            // Checked against buffer.length, not size, so a value may run past size as long as it
            // stays inside the array.
            if (buffer.length < tagInfo[1] + tagInfo[2]) {
                return -1;
            }

            Logger.debug(getClass(), "TLVParse tagInfo[0]=" + TagFormatter.formatTag(
                    BcdUtil.tagToBytes(tagInfo[0]), false) + " tagInfo[1]=" + tagInfo[1]
                    + " tagInfo[2]=" + tagInfo[2]);

            // A zero-length value gives an empty array; cases that read value[0] then throw
            // ArrayIndexOutOfBoundsException.
            byte[] value = new byte[tagInfo[2]];

            System.arraycopy(buffer, tagInfo[1], value, 0, tagInfo[2]);

            Logger.debug(getClass(),
                    "TLVParse buffer[" + TagFormatter.formatValue(value) + "]");

            switch (tagInfo[0]) {
                case (short) 0x9F06:
                    // A value longer than the fixed AID field makes System.arraycopy throw; AidLen
                    // records the actual byte count.
                    System.arraycopy(value, 0, emvAppParam.AID, 0, tagInfo[2]);
                    emvAppParam.AidLen = (byte) tagInfo[2];
                    break;
                case (short) 0xDF01:
                    emvAppParam.SelFlag = value[0];
                    break;
                case (short) 0x9F08:
                case (short) 0x9F09:
                    // Tags 9F08 and 9F09 both write the same Version field, so when both appear
                    // the later one wins.
                    System.arraycopy(value, 0, emvAppParam.Version, 0, tagInfo[2]);
                    break;
                case (short) 0xDF11:
                    System.arraycopy(value, 0, emvAppParam.TACDefault, 0,  tagInfo[2]);
                    break;
                case (short) 0xDF12:
                    System.arraycopy(value, 0, emvAppParam.TACOnline, 0, tagInfo[2]);
                    break;
                case (short) 0xDF13:
                    System.arraycopy(value, 0, emvAppParam.TACDenial, 0, tagInfo[2]);
                    break;
                case (short) 0x9F7B:
                    // The value is BCD, and its hex text is read as decimal digits: bytes 00 00 10
                    // 00 give "00001000" and then 1000. A nibble above 9 makes Long.parseLong
                    // throw NumberFormatException, which leaves the method.
                    String limitDigits = ByteUtil.toHexString(value, 0, tagInfo[2]);
                    // This tag also sets the three EC flags and ucECTSIVal to 1; the limit is
                    // clamped to Integer.MAX_VALUE because the field is an int.
                    emvAppParam.ucECTSIFlg = 0x01;
                    emvAppParam.ucECTSIVal = 0x01;
                    emvAppParam.ucECTTLFlg = 0x01;
                    long ulECTTLVal = Long.parseLong(limitDigits, 10);
                    if (ulECTTLVal > Integer.MAX_VALUE) {
                        emvAppParam.ulECTTLVal = Integer.MAX_VALUE;
                    } else {
                        emvAppParam.ulECTTLVal = (int) ulECTTLVal;
                    }
                    Logger.debug(getClass(), "[0x9F7B]" + emvAppParam.ulECTTLVal);
                    break;
                case (short) 0x9F1B:
                    // Unlike the BCD limits, this value is read as big-endian binary: 00 00 27 10
                    // gives 10000. A set top bit gives a negative number, and with more than four
                    // bytes only the low 32 bits are kept.
                    emvAppParam.FloorLimit =new  BigInteger(value).intValue();
                    break;
                case (short) 0xDF17:
                    // Read as BCD decimal: 0x20 gives 20, and a result above 127 throws
                    // NumberFormatException.
                    emvAppParam.TargetPer = Byte
                            .parseByte(ByteUtil.toHexString(value, 0, tagInfo[2]), 10);
                    break;
                case (short) 0xDF16:
                    emvAppParam.MaxTargetPer = Byte
                            .parseByte(ByteUtil.toHexString(value, 0, tagInfo[2]), 10);
                    break;
                case (short) 0xDF15:
                    // Uses the same binary reading as tag 9F1B.
                    emvAppParam.Threshold = new BigInteger(value).intValue();
                    break;
                case (short) 0xDF14:
                    System.arraycopy(value, 0, emvAppParam.dDOL, 0, tagInfo[2]);
                    break;
                case (short) 0xDF18:
                    emvAppParam.OnlinePinSpt = value[0];
                    break;
                case (short) 0xDF19:
                    // Marks the limit as present, then reads it as BCD decimal with the same clamp
                    // as tag 9F7B: 00 00 50 00 gives 5000.
                    emvAppParam.IfContactlessOfflineTransMoneyLimitExist =1;

                    long offlineLimit = Long.parseLong(ByteUtil.toHexString(value, 0, tagInfo[2]), 10);
                    if (offlineLimit > Integer.MAX_VALUE) {
                        emvAppParam.ContactlessOfflineTransMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        emvAppParam.ContactlessOfflineTransMoneyLimit = (int) offlineLimit;
                    }
                    Logger.debug(getClass(), "[0xDF19]" + emvAppParam.ContactlessOfflineTransMoneyLimit);
                    break;

                case (short) 0xDF20:
                    // Same pattern as tag DF19, for the contactless transaction limit.
                    emvAppParam.IfContactlessTransMoneyLimitExist =1;

                    long contactlessLimit = Long.parseLong(ByteUtil.toHexString(value, 0, tagInfo[2]), 10);
                    if (contactlessLimit > Integer.MAX_VALUE) {
                        emvAppParam.ContactlessTransMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        emvAppParam.ContactlessTransMoneyLimit = (int) contactlessLimit;
                    }
                    Logger.debug(getClass(), "[0xDF20]" + emvAppParam.ContactlessTransMoneyLimit);
                    break;
                case (short) 0xDF21:
                    // Same pattern again: 99 99 99 99 99 gives 9999999999, which is clamped to
                    // 2147483647.
                    emvAppParam.IfTermDoCvmMoneyLimitExist =1;

                    String cvmDigits = ByteUtil.toHexString(value, 0, tagInfo[2]);

                    long cvmLimit = Long.parseLong(cvmDigits, 10);
                    if (cvmLimit > Integer.MAX_VALUE) {
                        emvAppParam.TermDoCvmMoneyLimit = Integer.MAX_VALUE;
                    } else {
                        emvAppParam.TermDoCvmMoneyLimit = (int) cvmLimit;
                    }
                    Logger.debug(getClass(), "[0xDF21]" + emvAppParam.TermDoCvmMoneyLimit);
                    break;
                // Unlisted tags are skipped, not rejected.
                default:
                    break;
            }
            // The next tag starts right after this value; the loop ends once i reaches or passes
            // size.
            i = tagInfo[1] + tagInfo[2];
            Logger.debug(getClass(), "TLVParse end i=" + i);
        }
        Logger.info(getClass(), "save aidParam");
        // These four settings are fixed for every record and are never taken from the buffer.
        emvAppParam.RandTransSel = 0x01;
        emvAppParam.VelocityCheck = 0x01;
        emvAppParam.FloorLimitCheck = 0x01;
        emvAppParam.TermLeastTransLimit = 10000;
        // The flag is set before the kernel call, so it is set whatever EmvAddTermSptApp returns.
        TerminalConfig.getInstance().setAidInit(true);
        return emvCore.EmvAddTermSptApp(emvAppParam);
    }

    /**
     * 解析TLV格式的CAPK参数并添加到EMV内核
     * 
     * @return 内核返回值, 解析失败返回-1
     */
    public int addCapkParams(byte[] buffer, int size) {
        // 当前解析位置
        int i = 0;
        // Same TLV walk and bounds checks as addAidParams, filling a single PosEmvCapk.
        Logger.debug(getClass(), "CAPK[" + size + "]" + ByteUtil.toHex(buffer, size));
        PosEmvCapk emvCapkParam = new PosEmvCapk();
        while (i < size) {

            short tagInfo[] = BcdUtil.parseTlv(buffer, i);

            Logger.debug(getClass(), "tagInfo.length=" + tagInfo.length);
            // 编号,起始点，长度
            if (tagInfo.length != 3) {
                return -1;
            }

            if (buffer.length < tagInfo[1] + tagInfo[2]) {
                return -1;
            }

            Logger.debug(getClass(), "TLVParse tagInfo[0]=" + TagFormatter.formatTag(
                    BcdUtil.tagToBytes(tagInfo[0]), false) + " tagInfo[1]=" + tagInfo[1]
                    + " tagInfo[2]=" + tagInfo[2]);

            byte[] value = new byte[tagInfo[2]];

            System.arraycopy(buffer, tagInfo[1], value, 0, tagInfo[2]);

            Logger.debug(getClass(),
                    "TLVParse buffer[" + TagFormatter.formatValue(value) + "]");

            switch (tagInfo[0]) {
                case (short) 0x9F06:
                    // No RID length is stored, and a value longer than the field makes the copy
                    // throw.
                    System.arraycopy(value, 0, emvCapkParam.RID, 0, tagInfo[2]);
                    break;
                case (short) 0x9F22:
                    emvCapkParam.KeyID = value[0];
                    break;
                case (short) 0xDF07:
                    emvCapkParam.ArithInd = value[0];
                    break;
                case (short) 0xDF02:
                    // A modulus over 0xF8 (248) bytes rejects the whole key with -1 before
                    // anything is copied; ModulLen holds the actual byte count.
                    if (tagInfo[2] > 0xF8)
                        return -1;
                    emvCapkParam.ModulLen = tagInfo[2];
                    System.arraycopy(value, 0, emvCapkParam.Modul, 0, tagInfo[2]);
                    break;
                case (short) 0xDF04:
                    // The length is stored as given: a 1-byte exponent 03 gives ExponentLen 1.
                    emvCapkParam.ExponentLen = tagInfo[2];
                    System.arraycopy(value, 0, emvCapkParam.Exponent, 0, tagInfo[2]);
                    break;
                case (short) 0xDF03:
                    System.arraycopy(value, 0, emvCapkParam.CheckSum, 0, tagInfo[2]);
                    break;
                case (short) 0xDF06:
                    emvCapkParam.HashInd = value[0];
                    break;
                case (short) 0xDF05:
                    // An 8-byte value is ASCII; bytes 2 to 7 (six characters) are packed by
                    // BcdUtil2.asciiToBcdBytes and copied into ExpDate. A 4-byte value drops its
                    // first byte and copies the last three unchanged. Any other length leaves
                    // ExpDate untouched.
                    if (tagInfo[2] == 0x08) {
                        byte[] exp3 = new byte[6];
                        System.arraycopy(value, 2, exp3, 0, exp3.length);
                        byte[] date = BcdUtil2.asciiToBcdBytes(exp3, 0, exp3.length, false);
                        System.arraycopy(date, 0, emvCapkParam.ExpDate, 0, date.length);
                    } else if (tagInfo[2] == 0x04) {
                        byte[] exp3 = new byte[3];
                        System.arraycopy(value, 1, exp3, 0, exp3.length);
                        System.arraycopy(exp3, 0, emvCapkParam.ExpDate, 0, 3);
                    }
                    break;
                default:
                    break;
            }
            i = tagInfo[1] + tagInfo[2];
            Logger.debug(getClass(), "TLVParse end i=" + i);
        }
        // As with AIDs, the flag is set regardless of the kernel result.
        TerminalConfig.getInstance().setCapkInit(true);
        return emvCore.EmvAddCapk(emvCapkParam);
    }

    /**
     * Calls getInstance so that emvCore is ready. The return codes of addAidParams are ignored, so
     * a rejected entry does not stop later ones.
     */
    public void writeAid() {
        Logger.debug(getClass(), "writeAid() >> ");
        EmvParamLoader loader = getInstance();
        for (int i = 0; i < EmvDefaults.aidList.length; i++) {
            String aid = EmvDefaults.aidList[i];
            // 两个十六进制字符为一个字节, 奇数长度多占一个字节
            int length = aid.length() / 2 + aid.length() % 2;
            // For example, a 7-character string gives 3 + 1 = 4 bytes.
            byte[] data = new byte[length];
            BcdUtil2.asciiToBcd(aid.getBytes(), 0, aid.length(), data, 0, false);
            Logger.debug(getClass(), "AID[" + i + "]" + BcdUtil2.bcdToAscii(data, length));
            // Each string is one whole record, so each list entry becomes one kernel application.
            loader.addAidParams(data, length);
        }
        Logger.debug(getClass(), " END writeAid() %%%%%");
    }

    /**
     * Same per-entry pattern for EmvDefaults.capkList: each string is one complete key record, and
     * the return codes are ignored.
     */
    public void writeCapk() {
        Logger.debug(getClass(), "writeCapk() >> ");
        EmvParamLoader loader = getInstance();
        for (int i = 0; i < EmvDefaults.capkList.length; i++) {
            String capk = EmvDefaults.capkList[i];
            // 两个十六进制字符为一个字节, 奇数长度多占一个字节
            int length = capk.length() / 2 + capk.length() % 2;
            byte[] data = new byte[length];
            BcdUtil2.asciiToBcd(capk.getBytes(), 0, capk.length(), data, 0, false);
            Logger.debug(getClass(), "CAPK[" + i + "]" + BcdUtil2.bcdToAscii(data, length));
            loader.addCapkParams(data, length);
        }
        Logger.debug(getClass(), " END writeCapk() %%%%%");
    }
}
