/*
 * Holds a string or a byte array with a QR error correction level and hands them to an IQrCode
 * encoder that writes an image file. The constructor used sets inputType, which generateImage uses
 * to pick the string or byte call. openImageStream runs that generation and then opens the written
 * file.
 */
package com.landicorp.android.eptapi.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class QrCodeGenerator {
    public static final int EC_LEVEL_H = 3;
    public static final int EC_LEVEL_L = 0;
    public static final int EC_LEVEL_M = 1;
    public static final int EC_LEVEL_Q = 2;
    public static final int INPUT_BYTES = 0;
    public static final int INPUT_STRING = 1;
    public byte[] data;
    public IQrCode encoder;
    public int inputType = INPUT_BYTES;
    public int errorCorrectionLevel = EC_LEVEL_Q;

    /**
     * Levels outside 0 through 3 throw IllegalArgumentException before the encoder is created.
     */
    public QrCodeGenerator(String text, int ecLevel) {
        this.inputType = INPUT_STRING;
        if (ecLevel > EC_LEVEL_H || ecLevel < EC_LEVEL_L) {
            throw new IllegalArgumentException("eclevel is not valid!");
        }
        this.encoder = createEncoder();
        this.errorCorrectionLevel = ecLevel;
        this.text = text;
    }

    public String text;

    public QrCodeGenerator(byte[] data, int ecLevel) {
        if (ecLevel > EC_LEVEL_H || ecLevel < EC_LEVEL_L) {
            throw new IllegalArgumentException("eclevel is not valid!");
        }
        this.inputType = INPUT_BYTES;
        this.encoder = createEncoder();
        this.errorCorrectionLevel = ecLevel;
        this.data = data;
    }

    /**
     * path is the output file path, and size is passed through unchanged to the encoder.
     */
    public boolean generateImage(String path, int size) {
        // Chooses data or text by the input type the constructor set; the result is the encoder's
        // own success flag.
        if (this.inputType == INPUT_BYTES) {
            return this.encoder.bytes2Image(this.data, path, this.errorCorrectionLevel, size);
        }
        return this.encoder.string2Image(this.text, path, this.errorCorrectionLevel, size);
    }

    public final IQrCode createEncoder() {
        return new IQrCode();
    }

    /**
     * Returns null when generation reports failure or the file cannot be opened; otherwise the
     * caller owns the stream and must close it.
     */
    public InputStream openImageStream(String path, int size) {
        try {
            if (!generateImage(path, size)) {
                return null;
            }
            return new BufferedInputStream(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
