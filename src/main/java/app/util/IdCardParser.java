/*
 * Splits a card reader response into text, photo and optional fingerprint sections and stores them
 * on an IdCardInfo. parseIdCardData reads three two-byte lengths at fixed offsets and copies the
 * combined payload into rawData. It then uses copyRange to slice the photo and fingerprint out of
 * that copy, and any exception is caught and logged through Logger.
 */
package app.util;

import app.reader.IdCardInfo;

public class IdCardParser {
    public static byte[] copyRange(int offset, int length, byte[] source) {
        byte[] result = new byte[length];
        System.arraycopy(source, offset, result, 0, length);
        return result;
    }

    public static void parseIdCardData(IdCardInfo cardInfo, byte[] cardData) {
        if (cardInfo == null || cardData == null) {
            return;
        }
        Logger.info("getIDCardData " + Formatter.formatBytes(cardData, 100));
        try {
            boolean hasFingerprint = false;
            byte[] textLength = new byte[2];
            byte[] photoLength = new byte[2];
            byte[] fingerprintLength = new byte[2];
            System.arraycopy(cardData, 3, textLength, 0, 2);
            System.arraycopy(cardData, 5, photoLength, 0, 2);
            System.arraycopy(cardData, 7, fingerprintLength, 0, 2);
            // Combines the high byte and the low byte, so the bytes 0x01 0x00 give 256.
            int textLen = (textLength[0] * 256) + textLength[1];
            int photoLen = (photoLength[0] * 256) + photoLength[1];
            int fingerprintLen = (fingerprintLength[0] * 256) + fingerprintLength[1];
            // Only a fingerprint length of 0 or 1024 marks the fingerprint as present, which also
            // moves the payload start to offset 9; any other value is zeroed and the payload is
            // copied from offset 7.
            if (fingerprintLen == 0 || fingerprintLen == 1024) {
                hasFingerprint = true;
            } else {
                fingerprintLen = 0;
            }

            //开始从返回信息中取信息
            cardInfo.rawData = new byte[(textLen + photoLen + fingerprintLen)];
            System.arraycopy(cardData, hasFingerprint ? 9 : 7, cardInfo.rawData, 0, cardInfo.rawData.length);
            // Photo bytes follow the text section inside rawData, so textLen 256 and photoLen 1024
            // give rawData bytes 256 to 1279.
            cardInfo.photoData = copyRange(textLen, photoLen, cardInfo.rawData);
            //是否包含指纹数据
            if (hasFingerprint) {
                cardInfo.fingerprintData = copyRange(textLen + photoLen, fingerprintLen, cardInfo.rawData);
            }
        } catch (Exception e) {
            //进行异常处理
            e.printStackTrace();
            Logger.warn("printStackTrace" + e.getMessage());
        }
    }
}
