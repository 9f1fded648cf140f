/*
 * Turns card reader responses into IdentityCardZ objects. Both entry points take a 256-byte text
 * block and read a type marker at offset 248 of it. That marker picks one of four CardInfoCodec
 * decoders, whose map fills type-specific fields and then a common set of number, birth, gender
 * and validity fields. parseIdCard works on unencrypted data and decodes an embedded photo through
 * WLTService. handleResponse first chooses a decryption key from the request, then passes the
 * parsed or undecoded result to the listener, which must be set beforehand or results are dropped.
 */
package idcard.reader;

import com.renletro.icardreader.model.IdentityCardZ;
import com.zkteco.android.IDReader.WLTService;

import java.util.Map;

import apdu.Apdu;
import app.auth.AuthServerClient;
import app.auth.DeviceInfo;
import app.auth.EmptyChecker;
import app.auth.GuidManager;
import app.auth.ReaderRequest;
import app.auth.SrLogger;
import util.BitUtil;

/**
 * 身份证数据解析器。
 * 将读卡器返回的原始字节数据解析为结构化的身份证信息对象。
 */
public class IdCardParser {

    /**
     * Used only for the -11 command; the other decrypting branches create a fresh CipherDecoder
     * each time.
     */
    public CipherDecoder cipher = new CipherDecoder();
    /**
     * Receives every result of handleResponse; while null, results are discarded.
     */
    public CardInfoListener listener;

    /**
     * 解析身份证原始数据
     * @param data 原始响应数据
     * @return 解析好的 IdentityCardZ 对象
     */
    public static IdentityCardZ parseIdCard(byte[] data) {
        IdentityCardZ out = new IdentityCardZ();
        byte[] baseArray = new byte[256];
        // The text block starts at offset 14, so data shorter than 270 bytes makes this copy
        // throw.
        System.arraycopy(data, 14, baseArray, 0, 256);
        // "I", "J" and "Y" select their own decoders; any other value, null included, falls
        // through to decodeOther.
        String type = IdentityCardZ.extract(baseArray, 248, 2);
        // A failure building the text form is only logged, and parsing continues without it.
        try {
            out.originalString = BitUtil.bytesToString(data);
        } catch (Exception e) {
            SrLogger.errorWithThrowable("originalString e", e);
        }
        Map map;
        if (type != null && type.equals("I")) {
            map = CardInfoCodec.decodeTypeI(baseArray, null);
            out.originalBytes = baseArray;
            out.idType = "I";
            out.chineseName = (String) map.get("ID_CHINESE_NAME");
            out.englishName = (String) map.get("ID_NAME");
            out.authorityCode = (String) map.get("ID_ASSIGN_ORG");
            out.nationality = (String) map.get("ID_NATION_NAME");
            out.nationCode = (String) map.get("ID_NATION_CODE");
            out.issuanceDate = (String) map.get("ID_VALID_FROM");
            out.expiryDate = (String) map.get("ID_VALID_TO");
            out.idCardVersion = (String) map.get("ID_VERSION");
        } else if (type != null && type.equals("J")) {
            map = CardInfoCodec.decodeTypeJ(baseArray, null);
            out.originalBytes = baseArray;
            out.idType = "J";
            out.CertType = "J";
            out.name = (String) map.get("ID_NAME");
            out.address = (String) map.get("ID_ADDRESS");
            out.authority = (String) map.get("ID_ASSIGN_ORG");
            out.PassCardNo = (String) map.get("ID_ACESSNUM");
            out.PassNu = (String) map.get("ID_SIGNNUM");
            out.timeTag = DeviceInfo.INSTANCE.getNowTime();
        } else if (type != null && type.equals("Y")) {
            map = CardInfoCodec.decodeTypeY(baseArray, null);
            out.originalBytes = baseArray;
            out.chineseName = (String) map.get("ID_NAME");
            // English name and its additions are joined and trimmed, and the same value also
            // becomes name.
            out.englishName = out.name = (((String) map.get("ID_ENGLISH_NAME")) + ((String) map.get("ID_ENGLISH_NAME_ADDITIONS"))).trim();
            // The "##" prefix shields leading spaces of the additions from trim, so only trailing
            // spaces are cut: " AB " becomes " AB".
            out.englishNameBackup = ("##" + ((String) map.get("ID_ENGLISH_NAME_ADDITIONS"))).trim().replace("##", "");
            out.nationality = (String) map.get("ID_NATION_NAME");
            out.nationCode = (String) map.get("ID_NATION_CODE");
            out.idType = (String) map.get("ID_CARD_TYPE");
            out.idCardRepNum = (String) map.get("ID_UPDATE_TIMES");
            out.prevForeignIdAssoc = (String) map.get("ID_ADDITIONS");
            out.cardNo = (String) map.get("ID_NUMBER");
            if (!EmptyChecker.isEmpty2(out.prevForeignIdAssoc) && !EmptyChecker.isEmpty2(out.cardNo)) {
                out.oldIdNum = CardInfoCodec.computeOldIdNum(out.cardNo, out.prevForeignIdAssoc);
            }
        } else {
            map = CardInfoCodec.decodeOther(baseArray, null);
            out.originalBytes = baseArray;
            out.name = (String) map.get("ID_NAME");
            out.address = (String) map.get("ID_ADDRESS");
            out.authority = (String) map.get("ID_ASSIGN_ORG");
            out.ethnicity = (String) map.get("ID_NATION_NAME");
            out.nationCode = (String) map.get("ID_NATION_CODE");
        }
        // Runs after every branch and rewrites cardNo from the same key, so all card types get it.
        out.cardNo = (String) map.get("ID_NUMBER");
        out.birth = (String) map.get("ID_BIRTHDAY");
        out.birthPrim = out.formatBirth(((String) map.get("ID_BIRTHDAY")));
        out.period = ((String) map.get("ID_VALID_FROM")) + "-" + ((String) map.get("ID_VALID_TO"));
        out.periodPrim = out.formatPeriod(((String) map.get("ID_VALID_FROM")), ((String) map.get("ID_VALID_TO")));
        out.gender = (String) map.get("ID_GENDER_NAME");
        out.genderCode = (String) map.get("ID_GENDER_CODE");
        out.periodStart = (String) map.get("ID_VALID_FROM");
        out.periodEnd = (String) map.get("ID_VALID_TO");

        // The photo is the 1024 bytes right after the text block ends at 270; shorter data leaves
        // avatar unset.
        if (data.length >= 270 + 1024) {
            byte[] photo = new byte[1024];
            System.arraycopy(data, 270, photo, 0, 1024);
            // wlt2Bmp fills this fixed-size buffer, which is then decoded as a bitmap and
            // re-encoded for the avatar field.
            byte[] avatar = new byte[38556];
            WLTService.wlt2Bmp(photo, avatar);
            out.avatar = CardInfoCodec.encodeAvatar(CardInfoCodec.decodeBmp(avatar));
        }

        return out;
    }

    /**
     * 处理身份证APDU响应数据，解密并解析身份证信息。
     *
     * @param apdu   APDU响应对象（包含命令类型和数据）
     * @param request  读卡请求对象（提供解密密钥与配置）
     */
    public void handleResponse(Apdu apdu, ReaderRequest request) {
        byte[] alaBytes;
        boolean handleJson = false;
        // Keys are tried in order: command -12, command -11, skipped authorization with a hash
        // value, debug mode with a category; otherwise the data is used as received.
        if (apdu.getCommand() == -12) {
            byte[] key = HexUtil2.hexStringToBytes(request.getCategory());
            CipherDecoder cipher = new CipherDecoder();
            alaBytes = cipher.decrypt(apdu.getData(), key);
        } else if (apdu.getCommand() == -11) {   // 0xF5
            byte[] key = HexUtil2.hexStringToBytes(request.getCategory());
            // The decrypted bytes go to the listener as text in its second argument, and nothing
            // is parsed.
            alaBytes = cipher.decrypt(apdu.getData(), key);
            String result = new String(alaBytes);
            SrLogger.debugLocated("IDInfoDataService", result);
            if (listener != null) {
                listener.onCardInfo(null, result);
            }
            return;
        } else if (AuthServerClient.INSTANCE.isSkipAuth() && !EmptyChecker.isEmpty2(request.getHashValue())) {
            byte[] key = HexUtil2.hexStringToBytes(request.getHashValue());
            CipherDecoder cipher = new CipherDecoder();
            alaBytes = cipher.decrypt(apdu.getData(), key);
        } else if (request.isDebug() && !EmptyChecker.isEmpty2(request.getCategory())) {
            byte[] alaKey = HexUtil2.hexStringToBytes(request.getCategory());
            CipherDecoder cipher = new CipherDecoder();
            alaBytes = cipher.decrypt(apdu.getData(), alaKey);
            // Marks that the undecoded response must also be attached to the result.
            handleJson = true;
        } else {
            alaBytes = apdu.getData();
        }
        IdentityCardZ out = new IdentityCardZ();
        // Every result gets a GUID from the shared GuidManager, undecoded ones included.
        out.UUID = GuidManager.getInstance().getGuid();

        // Without a category only the raw response is delivered, even when the hash-value branch
        // above has already decrypted it.
        if (request.getCategory() == null || request.getCategory().equals("")) {
            out.originalStringNotDecode = new String(apdu.getData());
            out.originalBytesNotDecode = apdu.getData();
            if (listener != null) {
                listener.onCardInfo(out, null);
            }
        } else {
            byte[] baseArray = new byte[256];
            // In decrypted responses the text block starts at offset 3 rather than 14, and
            // alaBytes must hold at least 262 bytes for the reads below.
            System.arraycopy(alaBytes, 3, baseArray, 0, 256);
            String type = IdentityCardZ.extract(baseArray, 248, 2);
            Map map;
            if (type != null && type.equals("I")) {
                map = CardInfoCodec.decodeTypeI(baseArray, null);
                out.originalString = CardInfoCodec.toOriginalString(alaBytes);
                out.originalBytes = baseArray;
                out.idType = "I";
                out.chineseName = (String) map.get("ID_CHINESE_NAME");
                out.englishName = (String) map.get("ID_NAME");
                out.authorityCode = (String) map.get("ID_ASSIGN_ORG");
                out.nationality = (String) map.get("ID_NATION_NAME");
                out.nationCode = (String) map.get("ID_NATION_CODE");
                out.issuanceDate = (String) map.get("ID_VALID_FROM");
                out.expiryDate = (String) map.get("ID_VALID_TO");
                out.idCardVersion = (String) map.get("ID_VERSION");
            } else if (type != null && type.equals("J")) {
                map = CardInfoCodec.decodeTypeJ(baseArray, null);
                out.originalString = CardInfoCodec.toOriginalString(alaBytes);
                out.originalBytes = baseArray;
                out.idType = "J";
                out.CertType = "J";
                out.name = (String) map.get("ID_NAME");
                out.address = (String) map.get("ID_ADDRESS");
                out.authority = (String) map.get("ID_ASSIGN_ORG");
                out.PassCardNo = (String) map.get("ID_ACESSNUM");
                out.PassNu = (String) map.get("ID_SIGNNUM");
                out.timeTag = DeviceInfo.INSTANCE.getNowTime();
            } else if (type != null && type.equals("Y")) {
                map = CardInfoCodec.decodeTypeY(baseArray, null);
                out.originalString = CardInfoCodec.toOriginalString(alaBytes);
                out.originalBytes = baseArray;
                out.chineseName = (String) map.get("ID_NAME");
                out.englishName = out.name = (((String) map.get("ID_ENGLISH_NAME")) + ((String) map.get("ID_ENGLISH_NAME_ADDITIONS"))).trim();
                out.englishNameBackup = ("##" + ((String) map.get("ID_ENGLISH_NAME_ADDITIONS"))).trim().replace("##", "");
                out.nationality = (String) map.get("ID_NATION_NAME");
                out.nationCode = (String) map.get("ID_NATION_CODE");
                out.idType = (String) map.get("ID_CARD_TYPE");
                out.idCardRepNum = (String) map.get("ID_UPDATE_TIMES");
                out.prevForeignIdAssoc = (String) map.get("ID_ADDITIONS");
                out.cardNo = (String) map.get("ID_NUMBER");
                if (!EmptyChecker.isEmpty2(out.prevForeignIdAssoc) && !EmptyChecker.isEmpty2(out.cardNo)) {
                    out.oldIdNum = CardInfoCodec.computeOldIdNum(out.cardNo, out.prevForeignIdAssoc);
                }
            } else {
                map = CardInfoCodec.decodeOther(baseArray, null);
                out.originalString = CardInfoCodec.toOriginalString(alaBytes);
                out.originalBytes = baseArray;
                out.name = (String) map.get("ID_NAME");
                out.address = (String) map.get("ID_ADDRESS");
                out.authority = (String) map.get("ID_ASSIGN_ORG");
                out.ethnicity = (String) map.get("ID_NATION_NAME");
                out.nationCode = (String) map.get("ID_NATION_CODE");
            }
            out.birth = (String) map.get("ID_BIRTHDAY");
            out.birthPrim =out.formatBirth((String) map.get("ID_BIRTHDAY"));
            out.cardNo = (String) map.get("ID_NUMBER");
            out.period = ((String) map.get("ID_VALID_FROM")) + "-" + ((String) map.get("ID_VALID_TO"));
            out.periodPrim = out.formatPeriod(((String) map.get("ID_VALID_FROM")), ((String) map.get("ID_VALID_TO")));
            out.gender = (String) map.get("ID_GENDER_NAME");
            out.genderCode = (String) map.get("ID_GENDER_CODE");
            out.periodStart = (String) map.get("ID_VALID_FROM");
            out.periodEnd = (String) map.get("ID_VALID_TO");

            // 照片长度为小端序的两个字节
            int len = (alaBytes[260] & 0xff) + ((alaBytes[261] & 0xff) << 8);
            SrLogger.debugLocated("IDInfoDataService", "len: " + len);
            // Clamps the length to what remains so the copy cannot run past the end; a short
            // response yields a truncated photo.
            if (len > alaBytes.length - 262) {
                len = alaBytes.length - 262;
            }
            byte[] avatar = new byte[len];
            System.arraycopy(alaBytes, 262, avatar, 0, len);
            out.avatar = avatar;
            // The 16-byte digest sits 3 bytes after the photo, so with a 1024-byte photo it spans
            // 1289 to 1304 and needs at least 1305 bytes; otherwise dn stays unset.
            if (alaBytes.length >= 262 + len + 3 + 16) {
                byte[] digestNumber = new byte[16];
                System.arraycopy(alaBytes, 262 + len + 3, digestNumber, 0, 16);
                // Block size 0 gives one unbroken 32-character hex string.
                out.dn = HexUtil2.bytesToSpacedHex(digestNumber, 0,0,16);
                SrLogger.debug(out.dn);
            }
            // Raw response bytes are kept alongside the parsed fields when authorization is
            // skipped or the debug key path was taken.
            if (AuthServerClient.INSTANCE.isSkipAuth() || handleJson) {
                out.originalStringNotDecode = new String(apdu.getData());
                out.originalBytesNotDecode = apdu.getData();
            }
            if (listener != null) {
                listener.onCardInfo(out, null);
            }
        }
    }

    /**
     * Replaces any earlier listener, so only one receives results.
     */
    public void setListener(CardInfoListener listener) {
        this.listener = listener;
    }
}
