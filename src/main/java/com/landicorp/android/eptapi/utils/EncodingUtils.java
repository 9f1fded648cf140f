/*
 * Converts between Java strings and GBK, GB18030 or UTF-8 bytes, and guesses which charset a byte
 * array is in. The conversion helpers return null when the JVM lacks the charset, and the encoders
 * give EMPTY_BYTES for a null string. detectCharset feeds each byte to four validators at once
 * (UTF-8, ISO-8859-1, GB18030, Shift-JIS). Each validator drops out on the first byte it cannot
 * accept, and a fixed priority then picks a name using counts gathered on the way. The platform
 * default charset is read once at class load; it is the final fallback and tilts the Shift-JIS
 * choice.
 */
package com.landicorp.android.eptapi.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class EncodingUtils {
    public static final String SJIS_CHARSET = "SJIS";
    public static final String GB18030_CHARSET = "GB18030";
    public static final String EUC_JP_CHARSET = "EUC_JP";
    public static final String UTF8_CHARSET = "UTF8";
    public static final String ISO8859_1_CHARSET = "ISO8859_1";
    public static final String DEFAULT_CHARSET = Charset.defaultCharset().name();
    /**
     * True when the JVM default is Shift-JIS or EUC-JP; detectCharset then accepts Shift-JIS
     * without the run-length evidence it otherwise needs.
     */
    public static final boolean IS_SJIS_OR_EUC_JP = SJIS_CHARSET.equalsIgnoreCase(DEFAULT_CHARSET)
            || EUC_JP_CHARSET.equalsIgnoreCase(DEFAULT_CHARSET);
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Both decoders return null rather than throw when the JVM lacks the named charset.
     */
    public static String bytesToGbk(byte[] bArr) {
        try {
            return new String(bArr, "GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String bytesToUtf8(byte[] bArr) {
        try {
            return new String(bArr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * A null string yields the shared EMPTY_BYTES instance; an unsupported charset yields null
     * after the stack trace is printed.
     */
    public static byte[] toGb18030Bytes(String str) {
        if (str == null) {
            return EMPTY_BYTES;
        }
        try {
            return str.getBytes("GB18030");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same contract as toGb18030Bytes, but the failure is not printed.
     */
    public static byte[] toGbkBytes(String str) {
        if (str == null) {
            return EMPTY_BYTES;
        }
        try {
            return str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Null input throws NullPointerException at the length check. Empty input, or input whose
     * bytes are all below 0x80, keeps every candidate alive with no multibyte counts, so the
     * GB18030 branch is taken and, with both run maxima at zero, SJIS is returned.
     */
    public static String detectCharset(byte[] input) {
        int i;
        // A leading UTF-8 byte order mark EF BB BF lets UTF-8 win at the end even without another
        // multibyte character.
        boolean hasBom = input.length > 3 && input[0] == (byte)0xEF && input[1] == (byte)0xBB &&
                input[2] == (byte)0xBF;
        int c;                                          // 一 byte 数据
        int sjis_doublebyte_count = 0;                  // SJIS 连续多字节字符数
        int sjis_katakana_count = 0;                    // 连续片假名数
        int sjis_katakana_total = 0;                    // 片假名总数
        int sjis_max_doublebyte_count = 0;              // 最大连续多字节字符数
        int sjis_max_katakana_count = 0;                // 最大连续片假名数
        int utf8_2byte_count = 0;                       // UTF-8 两字节字符数
        int utf8_3byte_count = 0;                       // UTF-8 三字节字符数
        int utf8_4byte_count = 0;                       // UTF-8 四字节字符数
        int gb18030_lastByteMode = 0;                   // 0等待首字节，2等待第二个字节，3等待第三个字节，4等待第四个字节
        int count_iso8859_extinct = 0;                  // 属于 ISO8859-1 不存在的字符个数
        boolean isLatin_1 = true;                       // 是 ISO8859-1
        boolean isSJIS = true;                          // 是 SJIS
        boolean isUTF8_withoutBOM = true;               // 是 UTF-8
        boolean isGB18030 = true;                       // 是 GB18030
        int j = 0;                                      // UTF-8 尚需的后续 byte 个数
        int l = 0;                                      // SJIS 已遇到双字节首字节

        // Scanning stops early once all four candidates have been ruled out, and the result is
        // then the default charset.
        for (i = 0; i < input.length && (isLatin_1 || isSJIS || isUTF8_withoutBOM || isGB18030); i++) {
            // Masking turns the signed byte into 0..255 so the range tests below work.
            c = input[i] & 0xFF;

            // UTF-8 特定字符集
            if (isUTF8_withoutBOM) {
                // Only a byte of the form 10xxxxxx counts as a continuation. The number of leading
                // one bits in the lead byte sets how many continuation bytes must follow.
                int highBit = c & 0x80;
                // A pending count j means this byte must be a continuation; anything else ends the
                // UTF-8 candidate. Example: C3 A9 first sets j to 1 and counts a two-byte
                // character, then A9 (10101001) brings j back to 0.
                if (j > 0) {
                    if ((c & 0xC0) == 0x80) {
                        j--;
                    } else {
                        isUTF8_withoutBOM = false;
                    }
                } else {
                    if (highBit != 0) {
                        if ((c & 0x40) != 0) {
                            j++;
                            if ((c & 0x20) == 0) {
                                utf8_2byte_count++;
                            } else {
                                j++;
                                if ((c & 0x10) == 0) {
                                    utf8_3byte_count++;
                                } else {
                                    j++;
                                    // A fourth leading one bit means a four-byte sequence; a fifth
                                    // (lead 0xF8 and up) is not a valid lead.
                                    if ((c & 0x08) == 0) {
                                        utf8_4byte_count++;
                                    } else {
                                        isUTF8_withoutBOM = false;
                                    }
                                }
                            }
                        } else {
                            // A continuation byte with no pending lead is invalid.
                            isUTF8_withoutBOM = false;
                        }
                    }
                }
            }

            // ISO8859-1
            if (isLatin_1) {
                // Bytes 0x80-0x9F are C1 control codes and rule Latin-1 out; 0xA0-0xBF and the
                // multiplication and division signs 0xD7 and 0xF7 are only counted, and that count
                // weighs against Latin-1 at the end.
                if (c > 0x7F && c < 0xA0) {
                    isLatin_1 = false;
                } else if (c > 0x9F && (c < 0xC0 || c == 0xD7 || c == 0xF7)) {
                    // 属于 Latin-1 不存在的字符
                    count_iso8859_extinct++;
                }
            }

            // GB18030
            if (isGB18030) {
                // The mode tracks GB18030's one-, two- and four-byte forms. A lead byte 0x81-0xFE
                // moves to 2. A second byte 0x40-0x7E or 0x80-0xFE closes a two-byte character. A
                // digit 0x30-0x39 instead opens a four-byte one: mode 3, then 4 after a third byte
                // from 0x81 up, then 0 after a final digit. Example: 81 30 81 30 goes 2, 3, 4, 0.
                if (gb18030_lastByteMode > 0) {
                    if (gb18030_lastByteMode == 3) {
                        if (c >= 0x81 && c <= 0xFE3) {
                            gb18030_lastByteMode = 4;
                        } else {
                            isGB18030 = false;
                        }
                    } else if (gb18030_lastByteMode == 2) {
                        if ((c >= 0x40 && c <= 0x7E) || (c >= 0x80 && c <= 0xFE)) {
                            gb18030_lastByteMode = 0;
                        } else if (c >= 0x30 && c <= 0x39) {
                            gb18030_lastByteMode = 3;
                        } else {
                            isGB18030 = false;
                        }
                    } else if (gb18030_lastByteMode == 4) {
                        if (c >= 0x30 && c <= 0x39) {
                            gb18030_lastByteMode = 0;
                        } else {
                            isGB18030 = false;
                        }
                    } else {
                        isGB18030 = false;
                    }
                } else if (c < 0 || c > 0x7F) {
                    // Bytes 0x80 and 0xFF cannot start a GB18030 character.
                    if (c >= 0x81 && c <= 0xFE) {
                        gb18030_lastByteMode = 2;
                    } else {
                        isGB18030 = false;
                    }
                }
            }

            // 识别 Shift-JIS
            if (isSJIS) {
                // l marks that the previous byte was a Shift-JIS lead, so this byte must be a
                // trail byte 0x40-0x7E or 0x80-0xFC.
                if (l > 0) {
                    if (0x40 <= c && c <= 0x7e || 0x80 <= c && c <= 0xfc) {    // 第二字节合法
                        // The pair is joined into a 16-bit code; for example 82 A0 gives 0x82A0,
                        // which lies outside every excluded range below and so counts as a
                        // double-byte character.
                        int code = ((input[i - 1] & 0xff) << 8) | c;
                        // 落在以下范围内的双字节码不视为 SJIS
                        if ((0x81ad <= code && code <= 0x81b7)
                                || (0x81c0 <= code && code <= 0x81c7)
                                || (0x81cf <= code && code <= 0x81d9)
                                || (0x81e9 <= code && code <= 0x81ef)
                                || (0x81f8 <= code && code <= 0x81fc)
                                || (0x8240 <= code && code <= 0x824e)
                                || (0x8259 <= code && code <= 0x825f)
                                || (0x827a <= code && code <= 0x8280)
                                || (0x829b <= code && code <= 0x829e)
                                || (0x82f2 <= code && code <= 0x82fc)
                                || (0x8397 <= code && code <= 0x839e)
                                || (0x83b7 <= code && code <= 0x83be)
                                || (0x83d7 <= code && code <= 0x83fc)
                                || (0x8461 <= code && code <= 0x846f)
                                || (0x8492 <= code && code <= 0x849e)
                                || (0x84bf <= code && code <= 0x84fc)
                                || (0x8540 <= code && code <= 0x889e)
                                || (0x9873 <= code && code <= 0x989e)
                                || (0xeba5 <= code && code <= 0xebfc)
                                || (0xeb40 <= code && code <= 0xeffc)) {
                            isSJIS = false;
                        } else {
                            // A double-byte character extends the current double-byte run and
                            // breaks any katakana run; ASCII bytes break neither run.
                            sjis_doublebyte_count++;
                            if (sjis_doublebyte_count > sjis_max_doublebyte_count) {
                                sjis_max_doublebyte_count = sjis_doublebyte_count;
                            }
                            l = 0;
                            sjis_katakana_count = 0;
                        }
                    } else {
                        isSJIS = false;
                    }
                } else {
                    if (0x00 <= c && c <= 0x1f || c == 0x7f) {                       // 单字节字符集控制符
                    } else if (0x20 <= c && c <= 0x7e) {                             // 单字节字符集可视字符
                    } else if (0xa1 <= c && c <= 0xdf) {                             // 单字节字符集片假名
                        // Half-width katakana 0xA1-0xDF extend the katakana run and break the
                        // double-byte run.
                        sjis_katakana_total++;
                        sjis_katakana_count++;
                        if (sjis_katakana_count > sjis_max_katakana_count) {
                            sjis_max_katakana_count = sjis_katakana_count;
                        }
                        sjis_doublebyte_count = 0;
                    } else if (0x81 <= c && c <= 0x9f || 0xe0 <= c && c <= 0xef) {   // 双字节字符集起始
                        // Lead bytes are 0x81-0x9F and 0xE0-0xEF; 0x80, 0xA0 and 0xF0-0xFF fall to
                        // the illegal-byte branch.
                        l = 1;
                    } else {                                                            // 非法字节
                        isSJIS = false;
                    }
                }
            }
        }

        // A sequence cut off at the end of input disqualifies its candidate; for example input
        // ending in E3 81 leaves j at 1, so UTF-8 is dropped.
        if (isUTF8_withoutBOM && j > 0) {
            isUTF8_withoutBOM = false;
        }
        if (isSJIS && l > 0) {
            isSJIS = false;
        }
        if (isGB18030 && gb18030_lastByteMode > 0) {
            isGB18030 = false;
        }

        // UTF-8 comes first but needs a BOM or at least one multibyte sequence; GB18030, which
        // also accepts pure ASCII, comes next.
        if (isUTF8_withoutBOM && (hasBom || (utf8_2byte_count + utf8_3byte_count + utf8_4byte_count > 0))) {
            return UTF8_CHARSET;
        } else if (isGB18030) {
            // When Shift-JIS is also valid it wins, unless its longest katakana run is longer than
            // its longest double-byte run.
            return isSJIS
                    ? sjis_max_katakana_count > sjis_max_doublebyte_count ? GB18030_CHARSET : SJIS_CHARSET
                    : GB18030_CHARSET;
        } else if (isSJIS && (IS_SJIS_OR_EUC_JP
                || sjis_max_katakana_count >= 3
                || sjis_max_doublebyte_count >= 3)) {
            return SJIS_CHARSET;
        } else if (isLatin_1 && !isSJIS) {
            return ISO8859_1_CHARSET;
        } else if (isLatin_1 && isSJIS) {
            // When both Latin-1 and Shift-JIS are valid, Latin-1 is chosen unless there are
            // exactly two katakana, both in one run, or the counted symbol bytes reach a tenth of
            // the input; for example 2 such bytes in 20 give 2*10 = 20, which is not below 20, so
            // SJIS.
            if ((sjis_max_katakana_count != 2 || sjis_katakana_total != 2)
                    && ((count_iso8859_extinct * 10) < input.length)) {
                return ISO8859_1_CHARSET;
            } else {
                return SJIS_CHARSET;
            }
        } else if (isSJIS) {
            return SJIS_CHARSET;
        } else if (isUTF8_withoutBOM) {
            return UTF8_CHARSET;
        }

        // Reached only when every candidate has been ruled out.
        return DEFAULT_CHARSET;
    }
}
