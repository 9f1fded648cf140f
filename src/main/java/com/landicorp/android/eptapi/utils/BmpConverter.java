/*
 * Converts images into BMP data and, on the one-bit path, binarizes them. toOneBitBmp thresholds
 * an Android Bitmap using a grey level from ostuTh and packs eight pixels per byte into bottom-up
 * rows. convert1BitBmp passes data that already is a one-bit BMP straight through; otherwise it
 * builds a BMP file through transformToBmpFile and hands it to BmpUtil for binarizing. The header
 * readers isBmpHeader, readBitsPerPixel and readLittleEndianShort decide which path is taken.
 * ostuTh must run before getNode, because it fills the pixel array that getNode reads.
 */
package com.landicorp.android.eptapi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class BmpConverter {
    public static final int FILE_HEADER_SIZE = 14;
    public static final int INFO_HEADER_SIZE = 40;
    /**
     * 14 + 40 = 54 is the byte offset where transformToBmpFile places pixel data, and
     * createFileHeader writes it as the pixel offset.
     */
    public static final int PIXEL_DATA_OFFSET = FILE_HEADER_SIZE + INFO_HEADER_SIZE;

    /**
     * The two signature bytes "BM"; read as a little-endian short they form 0x4D42, the value
     * isBmpHeader compares against.
     */
    public static final byte BMP_SIG_B = 0x42, BMP_SIG_M = 0x4D;

    public static final Logger LOG = Logger.getLogger(BmpConverter.class);

    /**
     * 传入位图
     * 返回1bit bmp格式的ByteArrayOutputStream
     */
    public static ByteArrayOutputStream toOneBitBmp(Bitmap bitmap) {
        // A null bitmap is rejected up front with IllegalArgumentException; the only other failure
        // path, an IOException from the stream, yields null instead.
        if (bitmap == null) {
            throw new IllegalArgumentException();
        }

        // bitmap
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        // must be 4 byte align
        int t = bmpWidth % 32;
        // Rounds the width up to a multiple of 32 pixels so each packed row is a whole number of
        // 4-byte words; e.g. width 100 gives t = 4, then 28, so awidth is 128 and a row takes 16
        // bytes.
        if (t > 0) {
            t = 32 - t;
        }
        int awidth = bmpWidth + t;

        // One bit per pixel over the padded width, so for 100 x 50 this is 128 * 50 / 8 = 800
        // bytes.
        int puBuffSize = (awidth * bmpHeight) / 8;

        // 14 + 40 + 8 = 62, the two headers plus two 4-byte palette entries; it serves both as the
        // base of the file size and as the pixel data offset.
        int offset = FILE_HEADER_SIZE + INFO_HEADER_SIZE + 2 * 4;

        int filesize = offset + puBuffSize;
        int istart = offset;
        int type = 1;
        // bitmapfileheader

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // char(bfType)
            BmpConverter.writeInt16(bos, 0x4D42);
            // uint32_t(bfSize)
            BmpConverter.writeInt32(bos, filesize);
            // uint16_t(bfReserved1)
            BmpConverter.writeInt16(bos, 00);
            // uint16_t(bfReserved2)
            BmpConverter.writeInt16(bos, 00);
            // uint32_t(bfOffBits)
            BmpConverter.writeInt32(bos, istart);

            // BITMAPINFOHEADER
            // uint32_t(biSize)
            BmpConverter.writeInt32(bos, INFO_HEADER_SIZE);

            // int32_t(biWidth)
            BmpConverter.writeLong32(bos, bmpWidth);
            // int32_t(biHeight)
            BmpConverter.writeLong32(bos, bmpHeight);

            // uint16_t(biPlanes)
            BmpConverter.writeInt16(bos, 1);
            // uint16_t(biBitCount)
            BmpConverter.writeInt16(bos, type);

            // uint32_t(biCompression)
            BmpConverter.writeInt32(bos, 0);
            // uint32_t(biSizeImage)
            BmpConverter.writeInt32(bos, puBuffSize);

            // int32_t(biXPelsPerMeter)
            BmpConverter.writeLong32(bos, 0);
            // int32_t(biYPelsPerMeter)
            BmpConverter.writeLong32(bos, 0);

            // uint32_t(biClrUsed)
            BmpConverter.writeInt32(bos, 0);
            // uint32_t(biClrImportant)
            BmpConverter.writeInt32(bos, 2);

            // quad Colors[2]
            BmpConverter.writeByte(bos, 255);
            BmpConverter.writeByte(bos, 255);
            BmpConverter.writeByte(bos, 255);
            BmpConverter.writeByte(bos, 0);

            // Palette entry 1 is black and is selected by a pixel bit of 1, while the white entry
            // above is selected by a bit of 0.
            BmpConverter.writeByte(bos, 0);
            BmpConverter.writeByte(bos, 0);
            BmpConverter.writeByte(bos, 0);
            BmpConverter.writeByte(bos, 0);

            // A new byte array starts zeroed, so row bytes past the last one written in each row
            // stay 0.
            byte[] puData = new byte[puBuffSize];
            // Indexed [x][y]; ostuTh fills it as a side effect and getNode reads it back, so that
            // call must come before the packing loop.
            int[][] pixels = new int[bmpWidth][bmpHeight];
            // ostu 获取位图 二值化的阈值
            int th = ostuTh(bitmap, bmpWidth, bmpHeight, pixels);
            for (int y = 0; y < bmpHeight; y++) {
                // 此处读取的像素是从左上角到右下角，但是最终生成的bmp矩阵从左下角到右上角，因此此处要从右下角到左上角读取
                byte buff_bit = 0x00;
                // BMP rows run bottom-up, so source row y lands at row height - y - 1; with height
                // 50 and 16-byte rows, y = 0 starts at byte 49 * 16 = 784.
                int pbuff = (bmpHeight - y - 1) * (awidth / 8);
                int i = 0;
                int temp;
                // 一行像素点，一个垂直轴
                while (i < bmpWidth) {
                    // Each pass consumes eight columns, leftmost in the high bit, and writes one
                    // byte. The loop ends once i reaches the width, so width 100 writes 13 bytes
                    // per row, and columns 100 to 103 take getNode's out-of-range value of 1.
                    buff_bit = 0x00;
                    // one byte:1000 0000 8 bit -- 8 pixels
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | (temp << 7));
                    i++;
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | (temp << 6));
                    i++;
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | (temp << 5));
                    i++;
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | (temp << 4));
                    i++;
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | (temp << 3));
                    i++;
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | (temp << 2));
                    i++;
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | (temp << 1));
                    i++;
                    temp = getNode(pixels, i, y, th, bmpWidth, bmpHeight);
                    buff_bit = (byte) (buff_bit | temp);
                    i++;
                    // pbuff only advances within the current row and is recomputed from y when the
                    // next row starts.
                    puData[pbuff++] = buff_bit;
                }
            }
            bos.write(puData);
            bos.flush();
            return bos;
        } catch (IOException e) {
            // After printing the stack trace the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns either the input bytes copied into a stream, when they already form a one-bit BMP,
     * or what BmpUtil.binarizeBmpFile left in the buffer. It returns null on any conversion
     * failure, and a null argument throws NullPointerException.
     */
    public static ByteArrayOutputStream convert1BitBmp(byte[] imageData) {
        Objects.requireNonNull(imageData, "imageData is null!");

        if (isMonochromeBmp(imageData)) {
            LOG.debug("");
            return wrapAsStream(imageData);
        }
        // 转化为bmp格式
        byte[] bmpFile = transformToBmpFile(imageData);
        if (bmpFile == null) {
            LOG.error("/// convert1BitBmp | transform to bmp file failed!");
            return null;
        }

        BytesBuffer bmpBuffer = new BytesBuffer();

        // A non-zero return counts as failure, and the buffer contents are then discarded.
        int ret = BmpUtil.binarizeBmpFile(bmpFile, bmpBuffer);

        if (ret != 0) {
            LOG.error("/// convert1BitBmp | binarize bmp file failed!");
            return null;
        }
        return wrapAsStream(bmpBuffer.toByteArray());
    }

    /**
     * Builds the 14-byte file header: "BM", the total size, four zero reserved bytes and the pixel
     * offset 54, with each multi-byte field written least significant byte first. For dataLength
     * 1000 the size is 1054, written as 0x1E, 0x04, 0x00, 0x00.
     */
    public static byte[] createFileHeader(int dataLength) {
        final byte[] ret = new byte[FILE_HEADER_SIZE];
        final int fileSize = dataLength + PIXEL_DATA_OFFSET;
        //signature
        int p = 0;
        ret[p++] = BMP_SIG_B;
        ret[p++] = BMP_SIG_M;
        ret[p++] = (byte) (fileSize >> 0);
        ret[p++] = (byte) (fileSize >> 8);
        ret[p++] = (byte) (fileSize >> 16);
        ret[p++] = (byte) (fileSize >> 24);
        //reserved
        ret[p++] = 0;
        ret[p++] = 0;
        ret[p++] = 0;
        ret[p++] = 0;
        //offset to pixels data
        ret[p++] = (byte) (PIXEL_DATA_OFFSET >> 0);
        ret[p++] = (byte) (PIXEL_DATA_OFFSET >> 8);
        ret[p++] = (byte) (PIXEL_DATA_OFFSET >> 16);
        ret[p++] = (byte) (PIXEL_DATA_OFFSET >> 24);

        return ret;
    }

    public static byte[] createInfoHeader(int width, int height) {
        // no info header bytes are produced
        return new byte[]{};
    }

    /**
     * Lays out four bytes per pixel (blue, green, red, then a fourth byte) with the last source
     * row first, giving width * height * 4 bytes. pixels must hold width * height row-major
     * entries or the index read throws; for a 2 x 2 image the output starts with pixels[2] and
     * then pixels[3].
     */
    public static byte[] pixelsToBytes(int[] pixels, int width, int height) {
        int size = pixels.length;
        byte[] bytes = new byte[width * height * 4];
        int p = 0;
        //rows are read in reverse order, bottom-up
        for (int y = height - 1; y >= 0; --y) {
            for (int x = 0; x < width; ++x) {
                final int pixel = pixels[y * width + x];
                //blue
                bytes[p++] = (byte) (pixel >> 0);
                //green
                bytes[p++] = (byte) (pixel >> 8);
                //red
                bytes[p++] = (byte) (pixel >> 16);
                //alpha
                bytes[p++] = (byte) Color.alpha(0xFF);
            }
        }
        return bytes;
    }

    // side effect
    public static int ostuTh(Bitmap bitmap, int w, int h, int pixels[][]) {
        // Pixel counts per grey level 0 to 255, kept as doubles for the variance arithmetic below.
        double[] pixelGray = new double[256];
        {
            for (int i = 0; i != 256; ++i) {
                pixelGray[i] = 0;
            }
        }

        int p;
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                p = bitmap.getPixel(x, y);
                int r = Color.red(p), b = Color.blue(p), g = Color.green(p);
                //convert RGB to grey level
                int gray = (r * 38 + g * 75 + b * 15) >> 7;
                ++pixelGray[gray];
                // The side effect: the raw colour is stored at [x][y] so that getNode can
                // threshold without calling getPixel again.
                pixels[x][y] = p;
            }
        }

        //OST法求阈值
        double nTotalPixels;
        int nT;           //目标阈值
        double dbW1, dbW2;    //分别为前后景的比例
        double dbU1, dbU2;    //分别为前后景的平均灰度
        double nMaxGVar = -1; //最大灰度差
        double nSumT;
        double nSumB;     //前景灰度总和
        {
            dbW1 = 0;
            dbW2 = 0;
            dbU1 = 0;
            dbU2 = 0;
            nMaxGVar = -1;

            nSumT = 0;
            nSumB = 0;

            nTotalPixels = 0;

            // nSumT becomes the sum of grey level times count over the image, and nTotalPixels the
            // pixel count.
            for (int i = 0; i <= 255; ++i) {
                p = i;
                nSumT += (p * pixelGray[p]);
                nTotalPixels += pixelGray[p];
            }

            // This default is returned when no split is scored. For an image of one grey level g,
            // dbW1 stays 0 until i = g, where dbW2 becomes 0 and the loop breaks, so the result is
            // 1.
            nT = 1;
            // Each i splits the levels into 0..i and i+1..255 and scores w1 * w2 * (u1 - u2)^2;
            // the strict comparison keeps the first best i. E.g. n pixels at 0 and n at 255 score
            // n*n*255*255 at i = 0, later equal scores do not replace it, and the threshold is 0.
            for (int i = 0; i < 255; ++i) {
                dbW1 += pixelGray[i];
                // Levels before the first used one leave the first class empty, so they are
                // skipped.
                if (dbW1 == 0) {
                    continue;
                }
                dbW2 = nTotalPixels - dbW1;
                // Once the second class is empty no later split can score, so the search stops.
                if (dbW2 == 0) {
                    break;
                }
                nSumB += (i * pixelGray[i]);
                dbU1 = nSumB / dbW1;
                dbU2 = (nSumT - nSumB) / dbW2;
                double dU = (dbU1 - dbU2);
                double dGVar = (double) dbW1 * (double) dbW2 * dU * dU;
                if (dGVar > nMaxGVar) {
                    nMaxGVar = dGVar;
                    nT = i;
                }
            }
        }
        return nT;
    }

    /**
     * Returns 1 for a grey level at or below th and 0 for a brighter one, using the same weights
     * as ostuTh. Positions outside w by h return 1, which is how padding columns past the width
     * are filled.
     */
    public static int getNode(int pixels[][], int x, int y, int th, int w, int h) {
        int ret = 0x01;
        if (x < w && y < h) {
            int p = pixels[x][y];
            int gray = (Color.red(p) * 38 + Color.green(p) * 75 + Color.blue(p) * 15) >> 7;
            ret = ((gray > th) ? 0x00 : 0x01);
        }
        return ret;
    }

    /**
     * Check "BM" signature, and some fields that MUST be 2 zero bytes.
     */
    public static boolean isBmpHeader(byte[] input) {
        // The check needs the full 14-byte file header, so a null or shorter array is reported as
        // not a BMP.
        if (input == null) {
            return false;
        }
        if (input.length < FILE_HEADER_SIZE) {
            return false;
        }

        int b0 = readLittleEndianShort(input, 0);
        // b4 and b6 are the two reserved 16-bit fields at offsets 6 and 8.
        int b4 = readLittleEndianShort(input, 6);
        int b6 = readLittleEndianShort(input, 8);
        return b0 == ((BMP_SIG_M << 8) | BMP_SIG_B) && b4 == 0 && b6 == 0;
    }

    public static int readLittleEndianShort(byte[] d, int offset) {
        // The byte at offset is the low half, so bytes 0x42, 0x4D give 0x4D42. Masking with 0xff
        // stops negative bytes from sign-extending, and offset + 1 must lie inside the array.
        return ((int) (d[offset + 1] & 0xff)) << 8 | ((int) (d[offset] & 0xff));
    }

    public static int readBitsPerPixel(byte[] iss) {
        // The bit count sits at offset 28, 14 bytes into the info header, so input shorter than
        // both headers yields 0 and is never treated as monochrome.
        if (iss == null || iss.length < (FILE_HEADER_SIZE + INFO_HEADER_SIZE)) {
            return 0;
        }
        return readLittleEndianShort(iss, 28);
    }

    public static boolean isMonochromeBmp(byte[] input) {
        if (!isBmpHeader(input)) {
            return false;
        }
        return readBitsPerPixel(input) == 1;
    }

    /**
     * Copies data into a new stream sized to its length; a null argument throws
     * NullPointerException.
     */
    public static ByteArrayOutputStream wrapAsStream(byte[] data) {
        Objects.requireNonNull(data, "data is null");
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);
        stream.write(data, 0, data.length);
        return stream;
    }

    /**
     * Returns the input itself when it already starts with a BMP header, and null when it is null
     * or BitmapFactory cannot decode it. Otherwise it returns a new array holding the file header,
     * the info header at offset 14 and the bytes from BmpUtil.convertPixel2RGB at offset 54.
     */
    public static byte[] transformToBmpFile(byte[] imageData) {
        if(imageData == null){
            return null;
        }

        // 判断是否已经是bmp格式
        if (isBmpHeader(imageData)) {
            return imageData;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (bitmap == null) {
            LOG.error("/// transformToBmpFile | Image data could not be decoded!!!");
            return null;
        }

        //get image size
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        //RGB int[] -> byte[]
        int[] pixels = new int[width * height];
        // Reads the whole bitmap row by row with stride width, so pixels[y * width + x] is the
        // colour at (x, y).
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        BytesBuffer imageDataBuffer = new BytesBuffer();
        BmpUtil.convertPixel2RGB(pixels, width, height, imageDataBuffer);

        byte[] bmpPixels = imageDataBuffer.toByteArray();
        int pixels_length = bmpPixels.length;
        // The size recorded in the header is the converted pixel length plus 54.
        byte[] header = createFileHeader(pixels_length);
        byte[] infoHeader = createInfoHeader(width, height);

        // bmp File Header
        byte[] bmpData = new byte[PIXEL_DATA_OFFSET + pixels_length];
        System.arraycopy(header, 0, bmpData, 0, header.length);
        System.arraycopy(infoHeader, 0, bmpData, FILE_HEADER_SIZE, infoHeader.length);
        System.arraycopy(bmpPixels, 0, bmpData, PIXEL_DATA_OFFSET, pixels_length);

        return bmpData;
    }

    /**
     * Only the low 8 bits are written, so 255 becomes 0xFF and 256 becomes 0x00.
     */
    public static void writeByte(OutputStream os, int v) throws IOException {
        final byte[] buff = new byte[1];
        buff[0] = (byte) (v & 0xff);
        os.write(buff);
    }

    public static void writeInt32(OutputStream os, long v) throws IOException {
        // the value is not written
        os.write(new byte[]{});
    }

    public static void writeLong32(OutputStream os, long v) throws IOException {
        // the value is not written
        os.write(new byte[]{});
    }

    public static void writeInt16(OutputStream os, int v) throws IOException {
        // the value is not written
        os.write(new byte[]{});
    }


}
