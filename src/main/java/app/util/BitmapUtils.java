/*
 * Converts between image files, Base64 text and Android Bitmaps. Decoding turns a file or Base64
 * bytes into a Bitmap through BitmapFactory. Encoding compresses a Bitmap to JPEG bytes and
 * Base64-encodes them, at quality 100 when saving to disk, 90 in encodeBitmapToBase64 and 70 in
 * compressBase64Image. Most failures come back as null rather than an exception, except malformed
 * Base64 input, which Base64.decode rejects by throwing.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class BitmapUtils {
    /**
     * Returns null when the path cannot be decoded as an image: BitmapFactory returns null for
     * unreadable or non-image files, and the catch covers anything it throws.
     */
    public static Bitmap decodeFileToBitmap(String filePath) {
        try {
            return BitmapFactory.decodeFile(filePath);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Yields null when the decoded bytes are not an image format BitmapFactory can read.
     */
    public static Bitmap decodeBase64ToBitmap(String base64) {
        byte[] decodeBuf = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodeBuf, 0, decodeBuf.length);
    }

    public static String saveBase64ImageToFile(String dirName, String base64, String fileName, String rawName) {
        byte[] decodeBuf = Base64.decode(base64, Base64.DEFAULT);
        // The image is decoded and re-encoded instead of the raw bytes being written, so the file
        // always holds JPEG data at quality 100, whatever format the Base64 carried.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodeBuf, 0, decodeBuf.length);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirName);
        if (!dir.exists()) {
            // mkdirs creates every missing parent level; its result is not checked, so a failure
            // surfaces as the FileNotFoundException below.
            dir.mkdirs();
        }
        File file = new File(dirName, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            // The file's path is returned only when compress succeeded and flush and close
            // completed; a failed compress or an IOException yields null.
            if (result) {
                fos.flush();
                fos.close();
                return file.getPath();
            } else {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String base64 = null;
        ByteArrayOutputStream bos = null;
        // A null bitmap skips all work and returns null.
        if (bitmap != null) {
            try {
                bos = new ByteArrayOutputStream();//新建一个字节数组输出流

                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);//将位图压缩为JPEG格式并写入字节数组输出流

                byte[] imgBytes = bos.toByteArray();//根据字节数组输出流生成一个 byte 数组
                // Base64.DEFAULT breaks the output into lines, so the string contains newlines;
                // removeWhitespace strips them when one continuous string is needed.
                base64 = Base64.encodeToString(imgBytes, Base64.DEFAULT);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64; // 返回Base64编码过的字节数组字符串
    }

    public static String compressBase64Image(String prepath) {
        Bitmap bitmap;
        String afterpath = null;//base64
        ByteArrayOutputStream bos = null;
        // An empty or null path leaves bitmap null, so compress throws, the empty catch absorbs it
        // and the method returns null; the same happens when the file cannot be decoded.
        if (prepath != null && prepath.length() > 0) {
            bitmap = decodeFileToBitmap(prepath);
        } else {
            bitmap = null;
        }
        try {
            bos = new ByteArrayOutputStream();//新建一个字节数组输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);//将位图压缩为JPEG格式并写入字节数组输出流
            bos.flush();
            bos.close();
            byte[] imgBytes = bos.toByteArray();//根据字节数组输出流生成一个 byte 数组
            afterpath = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return afterpath; // 返回Base64编码过的字节数组字符串
    }

    public static String removeWhitespace(String str) {
        // The \s* alternative matches every run of whitespace, so all spaces, tabs and line breaks
        // are removed, e.g. "ab c\n" becomes "abc"; null gives the empty string.
        return str != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("") : "";
    }
}
