/*
 * Reads two data items from an ISO-DEP NFC tag and reports them to a ReadCardListener as one JSON
 * string. readCard opens the connection, runs readCardInfo and then readSeid over that same
 * IsoDep, hex-encodes each result (an empty string when nothing was read), and closes the
 * connection in finally. Each reader catches its own exceptions and returns an empty array, so a
 * failure in the first still lets the second run. Apart from a tag without IsoDep support, only
 * failures outside the readers, such as connect or JSON errors, reach onError. Card replies are
 * judged by their last two bytes through isSuccessStatus and isMoreDataStatus.
 */
package app.core;

import util.ByteUtils;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

import app.list.callback.ReadCardListener;
import app.reader3.ResultCode;

/**
 * NFC标签读取核心逻辑
 */
public final class NfcCardReader {
    /**
     * Status trailers compared with the final two bytes of each card response; the data before
     * them is the payload.
     */
    public static final byte[] SUCCESS_STATUS = new byte[]{(byte) 0x90, (byte) 0x00};
    public static final byte[] MORE_DATA_STATUS = new byte[]{(byte) 0x63, (byte) 0x10};

    /**
     * The cast throws ClassCastException if the Parcelable is not a Tag, and that exception
     * reaches the caller, not the listener.
     */
    public static void readTagCard(Parcelable tagParcelable, ReadCardListener callback) {
        readCard((Tag) tagParcelable, callback);
    }
    /**
     * 主入口方法
     */
    public static void readCard(Tag tag, ReadCardListener callback) {
        // IsoDep.get returns null when the tag lacks this technology.
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            callback.onError(ResultCode.READCARD_FAILE.getCode(),"读取失败");
            return;
        }
        try {
            // Both readers need this open connection, and they share it in a fixed order: card
            // info first, then SEID.
            isoDep.connect();
            byte[] AFAbyte = readCardInfo(isoDep);
            byte[] seidBytes = readSeid(isoDep);
            JSONObject pJson = new JSONObject();
            if (AFAbyte.length == 0) {
                pJson.put("cardInfo", "");
            } else {
                pJson.put("cardInfo", ByteUtils.bytesToHex(AFAbyte));
            }
            if (seidBytes.length == 0) {
                pJson.put("seid", "");
            } else {
                pJson.put("seid", ByteUtils.bytesToHex(seidBytes));
            }
            // Success is reported even when both fields are empty, e.g. {"cardInfo":"","seid":""}.
            callback.onCardRead(pJson.toString(), ResultCode.CARD_CMCC_SIM.getCode());
        } catch (Exception e) {
            e.getMessage();
            callback.onError(ResultCode.READCARD_FAILE.getCode(),"读取失败");
        } finally {
            try {
                // Runs after both success and onError; a close failure is only printed, so the
                // listener is never called a second time.
                isoDep.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 检查是否为更多数据状态
     */
    public static boolean isMoreDataStatus(byte[] response) {
        if (response == null || response.length < 2) {
            return false;
        }
        // Example: {0x01,0x63,0x10} yields trailer 63 10, so the result is true, while a one-byte
        // response returns false above.
        byte[] statusCode = new byte[]{response[response.length - 2], response[response.length - 1]};
        return Arrays.equals(MORE_DATA_STATUS, statusCode);
    }

    /**
     * 读取卡片信息
     */
    public static byte[] readCardInfo(IsoDep isoDep) {
        byte[] AFAbyte = new byte[0];
        try {
            String select = "00A4040010D15600010180000000000004B0015200";
            byte[] selectresbyte = isoDep.transceive(ByteUtils.hexToBytes(select));
            if (isSuccessStatus(selectresbyte)) {
                // 首次请求
                byte[] response = isoDep.transceive(ByteUtils.hexToBytes("00863F0000"));
                if (isSuccessStatus(response)) {
                    String hexString = ByteUtils.bytesToHex(response);
                    // The two status bytes are dropped, so a bare 90 00 reply leaves an empty
                    // payload.
                    AFAbyte = ByteUtils.copyRangeBetween(response, 0, response.length - 2);
                } else if (isMoreDataStatus(response)) {
                    String hexString = ByteUtils.bytesToHex(response);
                    AFAbyte = ByteUtils.copyRangeBetween(response, 0, response.length - 2);
                    // 请求更多数据
                    response = isoDep.transceive(ByteUtils.hexToBytes("00863F0100"));
                    while (isMoreDataStatus(response)) {
                        String hexString2 = ByteUtils.bytesToHex(response);
                        AFAbyte = ByteUtils.concat(AFAbyte, ByteUtils.copyRangeBetween(response, 0, response.length - 2));
                        response = isoDep.transceive(ByteUtils.hexToBytes("00863F0100"));
                    }
                    // Example: chunks of 3 and 2 bytes under 63 10, then 1 byte under 90 00, give
                    // 6 bytes. If the last status is neither, the chunks gathered so far are still
                    // returned.
                    if (isSuccessStatus(response)) {
                        String lastHexString = ByteUtils.bytesToHex(response);
                        AFAbyte = ByteUtils.concat(AFAbyte, ByteUtils.copyRangeBetween(response, 0, response.length - 2));
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception discards partly collected data, so callers see either a full result or
            // an empty array.
            AFAbyte = new byte[0];
        }
        return AFAbyte;
    }

    /**
     * 检查是否为成功状态
     */
    public static boolean isSuccessStatus(byte[] response) {
        if (response == null || response.length < 2) {
            return false;
        }
        byte[] statusCode = new byte[]{response[response.length - 2], response[response.length - 1]};
        return Arrays.equals(SUCCESS_STATUS, statusCode);
    }
    /**
     * 读取SEID
     */
    public static byte[] readSeid(IsoDep isoDep) {
        byte[] seid = new byte[0];
        try {
            String selectImg3 = "00A4040010D1560001010001600000000100000000";
            byte[] selectImg3res = isoDep.transceive(ByteUtils.hexToBytes(selectImg3));
            if (isSuccessStatus(selectImg3res)) {
                String getStorage = "80CA004400";
                byte[] seidRes = isoDep.transceive(ByteUtils.hexToBytes(getStorage));
                String seidHex = ByteUtils.bytesToHex(seidRes);
                // Only the response length is checked here, not its status trailer. A 17-byte
                // reply yields the bytes between offsets 5 and 15, as ByteUtils.copyRangeBetween
                // defines them, and any other length leaves seid empty.
                if (seidRes != null && seidRes.length == 17) {
                    seid = ByteUtils.copyRangeBetween(seidRes, 5, 15);
                }
            }
        } catch (Exception e) {
            e.getMessage();
            seid = new byte[0];
        }
        return seid;
    }


}
