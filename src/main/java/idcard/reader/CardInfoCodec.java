package idcard.reader;

import android.graphics.Bitmap;
import android.util.Base64;

import com.renletro.icardreader.model.IdentityCardZ;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.image.RawImageDecoder;
import app.reader.IdCardInfo;

/**
 * 身份证信息编解码。
 * 把 256 字节的证件文字信息（UCS-2 小端）按证件类型拆成字段表，并在 IdentityCardZ 与 JSON 文本之间转换。
 * 字段表的键：ID_NAME、ID_GENDER_CODE、ID_GENDER_NAME、ID_NATION_CODE、ID_NATION_NAME、ID_BIRTHDAY、
 * ID_ADDRESS、ID_NUMBER、ID_ASSIGN_ORG、ID_VALID_FROM、ID_VALID_TO 等。
 */
public abstract class CardInfoCodec {

    /** 照片解码后的宽、高（像素），每像素 3 字节。 */
    public static final int PHOTO_WIDTH = 102, PHOTO_HEIGHT = 126;

    /** 居民身份证：姓名、性别、民族、出生、住址、号码、签发机关、有效期。 */
    public static Map decodeOther(byte[] base, Map out) {
        // A map passed in is filled in place, so keys from an earlier decode that this layout
        // lacks stay in it.
        Map map = out != null ? out : new HashMap();
        // Offsets and lengths are in bytes, two per character. 30 bytes hold a 15-character name,
        // and 36 bytes at 122 hold an 18-character number.
        map.put("ID_NAME", text(base, 0, 30));
        putGender(map, text(base, 30, 2));
        String nation = text(base, 32, 4);
        map.put("ID_NATION_CODE", nation);
        map.put("ID_NATION_NAME", nationName(nation));
        map.put("ID_BIRTHDAY", text(base, 36, 16));
        map.put("ID_ADDRESS", text(base, 52, 70));
        map.put("ID_NUMBER", text(base, 122, 36));
        map.put("ID_ASSIGN_ORG", text(base, 158, 30));
        map.put("ID_VALID_FROM", text(base, 188, 16));
        map.put("ID_VALID_TO", text(base, 204, 16));
        return map;
    }

    /** 港澳台居民居住证：与居民身份证同排布，另有通行证号码与签发次数。 */
    public static Map decodeTypeJ(byte[] base, Map out) {
        // Reuses the resident layout, then blanks the nation read from bytes 32 to 35 and adds the
        // two fields behind byte 220.
        Map map = decodeOther(base, out);
        map.put("ID_NATION_CODE", "");
        map.put("ID_NATION_NAME", "");
        // 18 bytes are 9 characters, and the 4 bytes after them are 2 characters.
        map.put("ID_ACESSNUM", text(base, 220, 18));
        map.put("ID_SIGNNUM", text(base, 238, 4));
        return map;
    }

    /** 外国人永久居留身份证（旧版）：英文姓名、性别、证件号码、国籍、中文姓名、有效期、出生、版本、签发机关代码。 */
    public static Map decodeTypeI(byte[] base, Map out) {
        Map map = out != null ? out : new HashMap();
        // The name takes 120 bytes (60 characters), so the gender moves to byte 120 in this
        // layout.
        map.put("ID_NAME", text(base, 0, 120));
        putGender(map, text(base, 120, 2));
        map.put("ID_NUMBER", text(base, 122, 30));
        String nation = text(base, 152, 6);
        map.put("ID_NATION_CODE", nation);
        // There is no name table for this layout, so the code itself stands as the name.
        map.put("ID_NATION_NAME", nation);
        map.put("ID_CHINESE_NAME", text(base, 158, 30));
        map.put("ID_VALID_FROM", text(base, 188, 16));
        map.put("ID_VALID_TO", text(base, 204, 16));
        map.put("ID_BIRTHDAY", text(base, 220, 16));
        map.put("ID_VERSION", text(base, 236, 4));
        map.put("ID_ASSIGN_ORG", text(base, 240, 8));
        return map;
    }

    /** 外国人永久居留身份证（新版）：中文姓名、性别、换证次数、出生、英文姓名、号码、国籍、有效期、关联号。 */
    public static Map decodeTypeY(byte[] base, Map out) {
        Map map = out != null ? out : new HashMap();
        map.put("ID_NAME", text(base, 0, 30));
        putGender(map, text(base, 30, 2));
        map.put("ID_UPDATE_TIMES", text(base, 32, 4));
        map.put("ID_BIRTHDAY", text(base, 36, 16));
        map.put("ID_ENGLISH_NAME", text(base, 52, 70));
        map.put("ID_NUMBER", text(base, 122, 36));
        String nation = text(base, 158, 6);
        map.put("ID_NATION_CODE", nation);
        // A code missing from CountryCodes.NUMERIC_TO_ALPHA3 keeps the code as its name.
        Object alpha = CountryCodes.NUMERIC_TO_ALPHA3.get(nation);
        map.put("ID_NATION_NAME", alpha != null ? alpha : nation);
        map.put("ID_ENGLISH_NAME_ADDITIONS", text(base, 164, 24));
        map.put("ID_VALID_FROM", text(base, 188, 16));
        map.put("ID_VALID_TO", text(base, 204, 16));
        map.put("ID_ADDITIONS", text(base, 220, 28));
        // The one-character type sits at bytes 248 and 249, the last bytes this layout reads.
        map.put("ID_CARD_TYPE", text(base, 248, 2));
        return map;
    }

    /** 新版号码关联的旧版号码：关联号记的是旧证号码，缺位时沿用新号码的后 15 位。 */
    public static String computeOldIdNum(String cardNo, String assoc) {
        // assoc must not be null. An 18-character cardNo with a short assoc gives characters 3 to
        // 17. A cardNo under 15 characters is returned whole.
        String old = assoc.trim();
        return old.length() >= 15 ? old.substring(0, 15) : cardNo.substring(Math.max(0, cardNo.length() - 15));
    }

    public static String toOriginalString(byte[] data) {
        return HexUtil2.bytesToSpacedHex(data, 0, 0, data.length);
    }

    /** 解码后的照片像素（每行 102 个像素，BGR 各一字节）转为位图。 */
    public static Bitmap decodeBmp(byte[] pixels) {
        // A full photo is 102 × 126 × 3 = 38556 bytes.
        return RawImageDecoder.decodeBitmap(pixels, PHOTO_WIDTH, PHOTO_HEIGHT);
    }

    public static byte[] encodeAvatar(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, and the quality value 100 is ignored for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** IdentityCardZ 转为 JSON 文本（读卡结果以 JSON 返回时使用）。 */
    public static String encode(IdentityCardZ card) {
        // put with a null value removes the key, so null fields are left out. A failed put loses
        // only the fields after it, and the partial JSON is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("result", card.resCode);
            json.put("idType", card.idType);
            json.put("name", card.name);
            json.put("sex", card.gender);
            json.put("sexCode", card.genderCode);
            json.put("nation", card.ethnicity);
            json.put("nationCode", card.nationCode);
            json.put("birth", card.birth);
            json.put("address", card.address);
            json.put("idNum", card.cardNo);
            json.put("issuingAuthority", card.authority);
            json.put("validFrom", card.periodStart);
            json.put("validTo", card.periodEnd);
            json.put("englishName", card.englishName);
            json.put("chineseName", card.chineseName);
            json.put("passNum", card.PassCardNo);
            json.put("signNum", card.PassNu);
            json.put("dn", card.dn);
            json.put("uuid", card.UUID);
            // Base64 without line breaks, the same flags decode uses.
            if (card.avatar != null) json.put("avatar", Base64.encodeToString(card.avatar, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** encode 的逆操作；不是 JSON 的文本得到 resCode 为 -99 的对象。 */
    public static IdentityCardZ decode(String text) {
        IdentityCardZ card = new IdentityCardZ();
        try {
            JSONObject json = new JSONObject(text);
            // A missing result reads as 0. idType, sexCode and nationCode become empty strings
            // when absent, and the other text fields become null.
            card.resCode = json.optInt("result", 0);
            card.idType = json.optString("idType");
            card.name = json.optString("name", null);
            card.gender = json.optString("sex", null);
            card.genderCode = json.optString("sexCode");
            card.ethnicity = json.optString("nation", null);
            card.nationCode = json.optString("nationCode");
            card.birth = json.optString("birth", null);
            card.address = json.optString("address", null);
            card.cardNo = json.optString("idNum", null);
            card.authority = json.optString("issuingAuthority", null);
            card.periodStart = json.optString("validFrom", null);
            card.periodEnd = json.optString("validTo", null);
            card.englishName = json.optString("englishName", null);
            card.chineseName = json.optString("chineseName", null);
            card.PassCardNo = json.optString("passNum", null);
            card.PassNu = json.optString("signNum", null);
            card.dn = json.optString("dn", null);
            card.UUID = json.optString("uuid", null);
            // Base64 that does not decode throws here. Fields read before it stay set, but resCode
            // becomes -99.
            card.avatar = json.has("avatar") ? Base64.decode(json.getString("avatar"), Base64.NO_WRAP) : null;
        } catch (Exception e) {
            card.resCode = -99;
        }
        return card;
    }

    /**
     * format and toMessage are aliases of encode; parse and fromMessage are aliases of decode.
     */
    public static String format(IdentityCardZ card) {
        return encode(card);
    }

    public static IdentityCardZ parse(String text) {
        return decode(text);
    }

    public static String toMessage(IdentityCardZ card) {
        return encode(card);
    }

    public static IdentityCardZ fromMessage(String text) {
        return decode(text);
    }

    /** 从 offset 起取 length 字节按 UCS-2 小端解码，去掉首尾空白与补位的空字符。 */
    public static String text(byte[] base, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        // Stops at the field end or the array end, whichever comes first. An odd trailing byte is
        // dropped, and a short array gives a shorter or empty string rather than an error.
        for (int i = offset; i + 1 < offset + length && i + 1 < base.length; i += 2) {
            // Low byte first: bytes 0x4E 0x00 give 'N'.
            char c = (char) ((base[i] & 0xFF) | (base[i + 1] & 0xFF) << 8);
            // Zero characters are skipped anywhere in the field, not only at its end.
            if (c != 0) sb.append(c);
        }
        return sb.toString().trim();
    }

    private static void putGender(Map map, String code) {
        map.put("ID_GENDER_CODE", code);
        // Any code other than 1, 2 and 9, including an empty one, maps to 未知.
        map.put("ID_GENDER_NAME", "1".equals(code) ? "男" : "2".equals(code) ? "女" : "9".equals(code) ? "未说明" : "未知");
    }

    private static String nationName(String code) {
        try {
            // Any failure of the lookup falls back to the raw code as the name.
            return new IdCardInfo(0).nationName(code);
        } catch (Exception e) {
            return code;
        }
    }
}
