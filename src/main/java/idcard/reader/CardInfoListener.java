package idcard.reader;

import com.renletro.icardreader.model.IdentityCardZ;

/**
 * 身份证信息解析完成回调接口。
 * 解析完成后返回结构化的 IdentityCardZ 对象或解密后的原始字符串。
 */
public interface CardInfoListener {
    /**
     * 回调 - 身份证信息已解析完成
     * @param out 解析后的身份证对象，返回原始字符串时为 null
     * @param alaStr 解密后的原始字符串，返回身份证对象时为 null
     */
    void onCardInfo(IdentityCardZ out, String alaStr);
}
