/*
 * Works with the local file system: recursive listing, copying and deletion of directory trees,
 * size lookup, whole-file text reading, and overwriting or appending text. copyDirectory relies on
 * listAllFiles to gather every regular file under the source and on copyFile to copy each one.
 * deleteRecursively walks the tree bottom-up and removes each entry through deleteFile. The static
 * helpers share no state; the instance fields belong to the object that runBackgroundTask hands to
 * BackgroundTask. Errors are mostly printed or turned into return codes rather than thrown.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

public class FileUtils {
    public String logUrl = "http://idcard-log.example/nocheckurl/IDCardlogurl/";
    public String logFileName = "android_idcard.log";
    public String lineSeparator = "\r\n";
    public String boundaryPrefix = "--";
    /**
     * Generated once per FileUtils instance, so each object carries its own random value.
     */
    public String uuid = UUID.randomUUID().toString();

    /**
     * 复制目录（目录下所有文件）
     *
     * @param srcDirPath  原路径
     * @param destDirPath 目标路径板块
     * @return >=0表示成功
     */
    public static int copyDirectory(String srcDirPath, String destDirPath) {
        File srcDir = new File(srcDirPath);
        // listAllFiles flattens the tree, so every file lands directly in destDir under its bare
        // name; two files named a.txt in different subfolders both copy to destDir/a.txt, and the
        // later one overwrites the earlier.
        ArrayList<File> files = listAllFiles(srcDir);
        File destDir = new File(destDirPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        for (int i = 0; i < files.size(); i++) {
            String f = files.get(i).getPath();
            String d = destDir + File.separator + files.get(i).getName();
            copyFile(f, d);
        }
        // Returns 0 whatever copyFile reported for the individual files.
        return 0;
    }

    /**
     * 复制文件
     */
    public static int copyFile(String f, String d) {
        int byteread = 0;
        try {
            InputStream inStream = new FileInputStream(f);
            FileOutputStream fs = new FileOutputStream(d);
            byte[] buffer = new byte[1024];
            // With a non-empty buffer read never returns 0; it returns -1 at end of stream, so the
            // > 0 test stops exactly at end of file.
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
        } catch (Exception e) {
            // Any failure opening, reading or writing yields -1; success yields 0.
            return -1;
        }
        return 0;
    }

    /**
     * 删除目录下所有文件，然后删除目录
     */
    public static void deleteRecursively(File dir) {
        if (dir.exists()) {
            // Children are deleted before their directory because a directory can only be removed
            // once it is empty.
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            deleteFile(dir);
        }
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(File f) {
        if (f != null) {
            // The entry is first renamed inside its parent to a name made of the current time in
            // milliseconds, then that renamed path is deleted; if the rename fails, the new path
            // does not exist and the method returns false, leaving the original in place.
            String tmp = f.getParent() + File.separator + System.currentTimeMillis();
            File tmp_f = new File(tmp);
            f.renameTo(tmp_f);
            return tmp_f.delete();
        }
        return false;
    }

    /**
     * 列出目录下所有文件
     */
    public static ArrayList<File> listAllFiles(File dir) {
        ArrayList<File> files = new ArrayList<File>();
        // Returns only regular files, depth-first in listFiles order. Directories themselves never
        // appear, a null or missing argument gives an empty list, and a single file gives a
        // one-element list.
        if (dir == null || !dir.exists()) {
            return files;
        } else if (dir.isFile()) {
            files.add(dir);
            return files;
        } else if (dir.isDirectory()) {
            File[] fs = dir.listFiles();
            if (fs != null && fs.length > 0) {
                for (int i = 0; i < fs.length; i++) {
                    files.addAll(listAllFiles(fs[i]));
                }
            }
        }
        return files;
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File f) {
        if (f.exists() && f.isFile()) {
            return f.length();
        }
        // -1 separates a missing path or a directory from an existing empty file, which returns 0.
        return -1;
    }

    public static long getFileSizeByPath(String sourcePath) {
        return getFileSize(new File(sourcePath));
    }

    /**
     * 从文件中读取文本
     */
    public static String readFileText(String dirName, String filename) {
        File file = new File(dirName, filename);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader
                    = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";
            StringBuffer data = new StringBuffer();
            //分行读取
            while ((line = buffreader.readLine()) != null) {
                // readLine drops line terminators and nothing is re-added, so a file holding
                // "a\nb" comes back as "ab".
                data.append(line);
            }
            Logger.info("data" + data.toString());
            buffreader.close();
            return data.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an I/O failure; a missing file was already answered with null
        // earlier.
        return null;
    }

    /**
     * 写日志
     */
    public static void appendLog(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // mkdir creates only this last level under the external storage directory. Neither its
        // result nor that of createNewFile is checked, so a failure shows up as the exception
        // printed when the stream opens.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "AcmeReadDevelop");
        if (!dir.exists()) {
            Logger.debug("createNewDir");
            dir.mkdir();
        }
        File file = new File(dir, "read.log");
        if (!file.exists()) {
            Logger.debug("createNewFile");
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each call appends one record ending in a newline, encoded with the platform default
        // charset.
        byte[] bytes = (data + "\n").getBytes();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, true);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 写文件
     */
    public static void writeFile(String dirName, String filename, String data) {
        // Empty or null data returns early, so an existing file is left untouched instead of being
        // truncated.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        File dir = new File(dirName);
        if (!dir.exists()) {
            Logger.debug("createNewDir");
            // Unlike the mkdirs in saveBase64ImageToFile, mkdir does not create missing parents of
            // dirName.
            dir.mkdir();
        }
        File file = new File(dir, filename);
        if (!file.exists()) {
            Logger.debug("createNewFile");
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] bytes = data.getBytes();
        FileOutputStream fos = null;
        try {
            // append set to false replaces any previous content of the file.
            fos = new FileOutputStream(file, false);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void runBackgroundTask(String message) {
        // Hands this instance to BackgroundTask and passes the message as the single execute
        // argument.
        new BackgroundTask(this).execute(new String[]{message});
    }
}
