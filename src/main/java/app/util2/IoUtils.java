/*
 * Stream helpers for copying in BUFFER_SIZE chunks until read returns EOF, writing a stream to a
 * file opened by FileHelper, reporting progress, and reading a whole stream into bytes or text.
 * The closeQuietly methods print an IOException instead of throwing it. None of the copy or read
 * methods close the input stream, which stays with the caller. copyToFile and
 * copyToFileWithProgress close only the output they opened, in a finally block, even when the copy
 * fails.
 */
package app.util2;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.util.zip.ZipFile;

public class IoUtils {
    /**
     * 操作流的时候使用的buffer大小
     */
    public final static int BUFFER_SIZE = 1024;

    public static final int EOF = -1;


    /**
     *
     * 一个不会抛异常的Closeable回收机制
     *
     */
    public static void closeQuietly(Closeable closeable) {
        // Only IOException is caught and printed; a null argument is skipped, and other exceptions
        // still propagate.
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeQuietly(ServerSocket socket) {
        try {
            if (null != socket) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeQuietly(ZipFile zipFile) {
        try {
            if (null != zipFile) {
                zipFile.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyToFile(final InputStream inputStream, final File destinationFile)
            throws IOException {
        FileOutputStream outputStream = null;
        try {

            // If opening fails, outputStream stays null and closeQuietly skips it; the IOException
            // still reaches the caller.
            outputStream = FileHelper.openOutputStream(destinationFile);
            copy(inputStream, outputStream);
        } finally {
            closeQuietly(outputStream);
        }
    }

    public static void copyToFileWithProgress(final InputStream inputStream, final File destinationFile,
                                              long total, ProgressListener progressListener)
            throws IOException {
        FileOutputStream outputStream = null;
        try {

            outputStream = FileHelper.openOutputStream(destinationFile);
            copyWithProgress(inputStream, outputStream, total, progressListener);
        } finally {
            closeQuietly(outputStream);
        }
    }

    public static void copy(final InputStream inputStream, final OutputStream outputStream) throws IOException {


        int n = 0;
        byte[] buffer = new byte[BUFFER_SIZE];


        // read may return fewer than BUFFER_SIZE bytes, so only n bytes are written on each pass.
        while (EOF != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
        }
    }


    /**
     * 注意这个方法 没关流
     */
    public static void copyWithProgress(final InputStream inputStream, final OutputStream outputStream,
                                        long total, ProgressListener progressListener) throws IOException {
        int n = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        long sum = 0;
        // The listener gets the running byte count after each chunk together with the caller's
        // total unchanged; e.g. 2500 bytes read in full chunks report 1024, 2048, then 2500.
        while (EOF != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
            sum += n;
            if (progressListener != null) {
                progressListener.onProgress(sum, total);
            }

        }
    }




    /**
     * Returns null instead of throwing when the copy fails; closing a ByteArrayOutputStream has no
     * effect, and inputStream is left open.
     */
    public static byte[] toByteArray(final InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            copy(inputStream, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(byteArrayOutputStream);
        }
        return null;
    }

    public static String toString(final InputStream input, final String encoding) throws IOException {
        if (null == input) {
            throw new IllegalArgumentException("stream may not be null.");
        }

        String charEncoding;
        // A null or empty encoding falls back to the file.encoding system property, or to "utf-8"
        // if that is unset; an unknown name makes the InputStreamReader constructor throw
        // UnsupportedEncodingException.
        if (TextUtils.isEmpty(encoding)) {
            charEncoding = System.getProperty("file.encoding", "utf-8");
        } else {
            charEncoding = encoding;
        }

        //使用指定的编码格式
        InputStreamReader inputStreamReader;
        StringWriter stringWriter;
        inputStreamReader = new InputStreamReader(input, charEncoding);
        stringWriter = new StringWriter();

        char[] buffer = new char[4096];
        int n = inputStreamReader.read(buffer);
        // read returns -1 at end of stream, which ends the loop; the reader is not closed, so
        // input stays open.
        while (n > 0) {
            stringWriter.write(buffer, 0, n);
            n = inputStreamReader.read(buffer);
        }

        return stringWriter.toString();
    }

    public interface ProgressListener {
        public void onProgress(long sum, long total);
    }

    public static String toString(final InputStream input) throws IOException {
        return toString(input, null);
    }
}
