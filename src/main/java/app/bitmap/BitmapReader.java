/*
 * Parses an uncompressed 1-bit BMP from a stream into a packed byte array laid out in columns of
 * 8-row bands. The static factories buffer the stream and call readHeader. readHeader checks the
 * headers, reads the rows into a buffer padded to whole bands, fixes the bit polarity and passes
 * the result to packBits. Results live in the public fields width, height, bitCount and data; when
 * a check fails, readHeader logs and returns early, leaving data null.
 */
package app.bitmap;

import com.landicorp.android.eptapi.utils.g_2;

import log.Logger;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class BitmapReader {
    public static final Logger LOG = Logger.getLogger(BitmapReader.class);

    public InputStream inputStream;
    /**
     * Packed output filled by readHeader through packBits; it stays null when the header is
     * rejected.
     */
    public byte[] data;
    public int width;
    public int height;
    public int bitCount;

    public BitmapReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * Open stream bitmap reader
     */
    public static BitmapReader openStream(InputStream inputStream) {
        // Wraps the stream only when it is not already buffered, so a buffered stream is not
        // buffered twice.
        if (!(inputStream instanceof BufferedInputStream)) {
            inputStream = new BufferedInputStream(inputStream);
        }
        BitmapReader bitmapReader = new BitmapReader(inputStream);
        // Parsing happens eagerly, so callers can read width, height and data straight from the
        // returned reader.
        bitmapReader.readHeader();
        return bitmapReader;
    }

    public static BitmapReader openFile(String absFilePath) throws FileNotFoundException {
        BitmapReader bitmapReader = new BitmapReader(new BufferedInputStream(new FileInputStream(absFilePath)));
        bitmapReader.readHeader();
        return bitmapReader;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Rounds len up so that len / align becomes a multiple of 8. For example, len 300 and align 30
     * give quotient 10 and extend 2, so the result is 30 * 16 = 480. A len not divisible by align only
     * logs a warning and uses the floored quotient.
     */
    public final int align(int len, int align) {

        if (len % align != 0) {
            LOG.warn("the bitmap is error!!");
        }
        int quotient = len / align;
        int extend = quotient % 8;

        int ret;
        if (extend == 0) {
            ret = len;
        } else {
            // For readHeader's call, len is height*width and align is width, so the result is
            // width times height rounded up to a multiple of 8, e.g. width 10 and height 20 give
            // 10*24 = 240.
            ret = align * (quotient + (8 - extend));
        }

        return ret;
    }

    /**
     * 从小端序的四个byte读出一个int
     * <p>
     * 例如 0x78  0x56 0x34 0x12 读为 0x12345678
     */
    public final int readInt(byte[] bytes, int offset) {
        int b1 = (bytes[offset + 3] & 0xff) << 24;
        int b2 = (bytes[offset + 2] & 0xff) << 16;
        int b3 = (bytes[offset + 1] & 0xff) << 8;
        int b4 = bytes[offset] & 0xff;
        return b1 | b2 | b3 | b4;
    }

    /**
     * 从小端序的两个byte读出一个short
     * <p>
     * 例如 0x34 0x12 读为 0x1234
     */
    public final int readShort(byte[] bytes, int offset) {
        int b1 = (bytes[offset + 1] & 0xff) << 8;
        int b2 = bytes[offset] & 0xff;
        return b1 | b2;
    }


    /**
     * Bmp 中每行字节数要求是4的倍数（不够后面补0），并且是行优先位图，和传统的扫描方式不同，而且对于每行是从最低位扫描
     */
    public final int packBits(byte[] imageData, byte[] bmpData, int height, int width) {
        LOG.debug("imageData len = " + imageData.length);
        LOG.debug("bmpData len = " + bmpData.length);
        LOG.debug("height[" + height + "] width[" + width + "]");

        // Each output byte holds one column of an 8-row band, so there are (height+7)/8 bands of
        // width bytes each; source rows use 1 bit per pixel padded to 4-byte multiples, e.g. width
        // 10 gives 4 bytes per row.
        int imgInBoolWidthBytes = (height + 7) / 8;
        int bmpInBoolWidthBytes = ((width + 31) / 32) * 4;
        int mod = height % 8;
        int len = 8 - mod;

        for (int i = 0, k = 0; i < imgInBoolWidthBytes; i++) {

            for (int j = 0; j < width; j++, k++) {

                for (int m = 0, a = 0; m < 8; m++, a++) {
                    // Row 8i+m of the source becomes bit m of output byte k, so the band's top row
                    // lands in the lowest bit; since >> binds tighter than &, the mask is 0x80 >>
                    // (j % 8), reading source pixels most significant bit first. Reading all 8
                    // rows of the last band relies on the source buffer having realHeight rows.
                    if ((bmpData[bmpInBoolWidthBytes * 8 * i
                            + bmpInBoolWidthBytes * m
                            + j / 8] & 0x80 >> j % 8) != 0) {
                        imageData[k] |= 1 << a;
                    }
                }
            }
        }


        // 清除最后一组中超出高度的高位
        for (int i = 0; i < width; i++) {
            if( mod != 0 ) {
                // Keeps only the low mod bits of each last-band byte, e.g. height 20 gives mod 4,
                // len 4 and mask 0x0F, clearing rows 20 to 23 in band 2.
                imageData[height / 8 * width + i] &= 0xff >> len;
            }
        }

        return 0;
    }

    public final void invert(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0xFF;
        }
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public final void readHeader() {
        if (inputStream == null) {
            LOG.error("imageInputStream is null");
            return;
        }

        try {
            byte[] bmpHeader = new byte[14];

            // Only the first two bytes of this 14-byte file header are used, for the "BM"
            // signature check.
            inputStream.read(bmpHeader, 0, 14);

            String type = new String(bmpHeader, 0, 2, "GBK");
            if (!"BM".equals(type)) {
                LOG.error("load image not bitmap");
                return;
            }

            byte[] bmpInfo = new byte[40];
            inputStream.read(bmpInfo, 0, 40);

            // Offsets follow the 40-byte BITMAPINFOHEADER: width at 0x04, height at 0x08, bit
            // count at 0x0E, compression at 0x10.
            width = readInt(bmpInfo, 0x04);
            height = readInt(bmpInfo, 0x08);
            // Height rounded up to a whole band of 8 rows, e.g. 20 becomes 24.
            int realHeight = (height + 7) / 8 * 8;

            int compress = readInt(bmpInfo, 0x10);
            if (compress != 0) {
                LOG.error("load image (compress != 0)");
                return;
            }

            bitCount = readShort(bmpInfo, 0x0E);
            if (bitCount > 1) {
                LOG.error("load image (bitCount > 1)");
                return;
            }
            if (bitCount < 1) {
                LOG.error("load image (bitCount < 1)");
                return;
            }

            // Non-positive sizes are rejected, including the negative height of a top-down BMP.
            if (width <= 0 || height <= 0) {
                LOG.error("load image (invalid size)");
                return;
            }
            // Computed in long so these checks catch sizes where the int products below
            // (realHeight * bmpWidth, height * width) would overflow.
            long rowBytes = ((long) width * bitCount + 31) / 32 * 4;
            long paddedHeight = ((long) height + 7) / 8 * 8;
            if (paddedHeight * rowBytes > Integer.MAX_VALUE
                    || paddedHeight * width > Integer.MAX_VALUE) {
                LOG.error("load image (size too large)");
                return;
            }


            int bmpWidth = (getWidth() * bitCount + 31) / 32 * 4;
            int bmpSize = getHeight() * bmpWidth;

            //数组高度按realHeight分配，多出的行作为填充
            byte[] bitmapData = new byte[realHeight * bmpWidth];

            //读取颜色表（8字节），用第一个颜色的反码填充数组
            inputStream.read(bitmapData, 0, 8);

            byte padding = bitmapData[0];
            // When the first palette byte is not 0xFF, every byte is inverted after loading,
            // giving the polarity of a 0xFF first entry; filling with the complement means a first
            // byte of 0x00 gives fill 0xFF, which is inverted back to 0x00 in the padding rows.
            boolean needInvert = (padding != (byte) 0xFF);
            padding = (byte) ~padding;

            Arrays.fill(bitmapData, padding);

            byte[] row = new byte[bmpWidth];
            // BMP rows are stored bottom-up, so file row i is copied to row height-1-i; rows from
            // height up to realHeight keep the padding fill.
            for (int i = 0; i < getHeight(); ++i) {
                inputStream.read(row, 0, bmpWidth);
                System.arraycopy(row, 0, bitmapData, bmpSize - (i + 1) * bmpWidth, bmpWidth);
            }

            if (needInvert) {
                invert(bitmapData);
            }

            data = new byte[align(height * width, width)];

            packBits(data, bitmapData, height, getWidth());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            g_2.a(inputStream);
        }

    }
}
