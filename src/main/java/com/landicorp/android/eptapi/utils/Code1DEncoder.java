/*
 * Validates arguments and forwards them, together with the stored content, to an IODCode instance,
 * returning true only when that call returns 0. The error-correction type given to the constructor
 * is checked once and used by the methods that take no type; the others check the type passed to
 * them. Output goes either into a caller's BytesBuffer or to a file path.
 */
package com.landicorp.android.eptapi.utils;

import android.text.TextUtils;

import java.util.Objects;

public class Code1DEncoder {
    /**
     * 不采用纠错编码
     */
    public static final int EC_NONE = 0x00;
    /**
     * 默认纠错编码
     */
    public static final int EC_DEFAULT = 0x00;
    /**
     * 纠错编码等级L
     */
    public static final int EC_LEVEL_L = 0x01;
    /**
     * 纠错编码等级M
     */
    public static final int EC_LEVEL_M = 0x02;
    /**
     * 纠错编码等级Q
     */
    public static final int EC_LEVEL_Q = 0x03;
    /**
     * 纠错编码等级H
     */
    public static final int EC_LEVEL_H = 0x04;
    /**
     * 纠错编码等级5
     */
    public static final int EC_LEVEL_5 = 0x05;
    /**
     * 纠错编码等级6
     */
    public static final int EC_LEVEL_6 = 0x06;
    /**
     * 纠错编码等级7
     */
    public static final int EC_LEVEL_7 = 0x07;
    /**
     * 纠错编码等级8
     */
    public static final int EC_LEVEL_8 = 0x08;
    /**
     * 纠错编码等级9
     */
    public static final int EC_LEVEL_9 = 0x09;


    /**
     * Error-correction type, 0 to 9 as checkEcType enforces; EC_NONE and EC_DEFAULT share the
     * value 0.
     */
    public int ecType;
    /**
     * The constructors do not check it, so it may be null.
     */
    public String content;
    public IODCode encoder;

    /**
     * Defaults the error-correction type to EC_LEVEL_8.
     */
    public Code1DEncoder(String content) {
        this(EC_LEVEL_8, content);
    }

    /**
     * An out-of-range type throws IllegalArgumentException before any field is set.
     */
    public Code1DEncoder(int ecType, String content) {
        checkEcType(ecType);
        this.ecType = ecType;
        this.content = content;
        this.encoder = createEncoder();
    }

    public final IODCode createEncoder() {
        return new IODCode();
    }

    public boolean encodeToBufferWithEcType(int dataMatrix, int widthExpect, int heightExpect, BytesBuffer imgBuf) {
        return encodeToBufferExpected(ecType, dataMatrix, widthExpect, heightExpect, imgBuf);
    }


    /**
     * Checks run in the order type, buffer, dimensions, so the first invalid argument decides the
     * exception; dataMatrix is validated as the 1 to 8 code-width value.
     */
    public boolean encodeToBufferExpected(int exMode, int dataMatrix, int widthExpect, int heightExpect, BytesBuffer imgBuf) {
        checkEcType(exMode);
        checkBuffer(imgBuf);
        checkDimensions(dataMatrix, widthExpect, heightExpect);
        return this.encoder.create1DCodeWithExpectedWHBuff(imgBuf, exMode, dataMatrix, widthExpect, heightExpect, content) == 0;
    }


    public boolean encodeToBuffer(BytesBuffer imgBuf) {
        return encode1DToBuffer(ecType, imgBuf);
    }

    /**
     * The parameter shadows the field, so this uses the type passed in rather than the one given
     * to the constructor.
     */
    public boolean encode1DToBuffer(int ecType, BytesBuffer imgBuf) {
        checkEcType(ecType);
        checkBuffer(imgBuf);
        return this.encoder.create1DCode(content, ecType, imgBuf) == 0;
    }


    public boolean encodeToFileWithEcType(String codeFilePath, int imgType, int widthExpect, int heightExpect) {
        return encodeToFileExpected(ecType, codeFilePath, imgType, widthExpect, heightExpect);
    }

    public boolean encodeToFileExpected(int ecType, String codeFilePath, int imgType, int widthExpect, int heightExpect) {
        checkEcType(ecType);
        checkFilePath(codeFilePath);
        checkDimensions(imgType, widthExpect, heightExpect);
        return this.encoder.create1DCodeWithExpectedWHFile(codeFilePath, ecType, imgType, widthExpect, heightExpect, content) == 0;

    }

    /**
     * Accepts 0 to 9 inclusive; -1 or 10 throws.
     */
    public static void checkEcType(int ecType) {
        if (ecType < EC_NONE || ecType > EC_LEVEL_9) {
            throw new IllegalArgumentException("ecType is not valid!");
        }
    }

    public static void checkBuffer(BytesBuffer imgBuf) {
        Objects.requireNonNull(imgBuf, "buffer can't be null!");
    }

    /**
     * imgType must be 1 to 8 and both sizes must be positive; e.g. (8, 1, 1) passes and (0, 100,
     * 100) throws.
     */
    public static void checkDimensions(int imgType, int widthExpect, int heightExpect) {
        if (imgType <= 0 || imgType > 8)
            throw new IllegalArgumentException("codeWidth must between 1 ~ 8.");

        if (widthExpect <= 0)
            throw new IllegalArgumentException("expectedWidth must be grater than 0.");

        if (heightExpect <= 0)
            throw new IllegalArgumentException("expectedWidth must be grater than 0.");
    }

    /**
     * TextUtils.isEmpty rejects both null and empty paths.
     */
    public static void checkFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            throw new IllegalArgumentException("file patch can't be empty!");
        }
    }

}
