/*
 * Downloads an upgrade file into the app's external "download/autoUpgrade" folder, reads it as
 * text lines and streams each line to the card reader over USB HID or serial, depending on the
 * configured connection type. A push message with a file name and URL leads through startDownload,
 * prepareFile and a background downloadFile to sendUpgradeData(true). startUpgradeFrom instead
 * runs sendUpgradeData(false) on an existing path. All of this goes through one singleton, whose
 * filePath, dataLines, startTime and upgrading fields are shared by these steps. Progress and the
 * final result are reported to the listener.
 */
package app.upgrade;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import util.ByteUtils;
import app.core.Logger;
import app.list.callback.ApiService;
import app.readcard.SerialPortManager;
import app.reader3.ReaderType;
import app.usb.hid.UsbHidDevice;

import apdu.AppConfig;
import apdu.ProtocolCodes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class UpgradeState {

    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully built object.
     */
    public static volatile UpgradeState instance;
    public ApiService listener;

    /**
     * Set by prepareFile or startUpgradeFrom, then read on the worker thread by downloadFile and
     * sendUpgradeData; empty until one of them runs.
     */
    public String filePath = "";
    public long startTime = 0;
    /**
     * Holds the lines not yet sent: it is cleared at the start of each run and each line is
     * removed once sent, so after a failed send it keeps the unsent tail.
     */
    public final List<String> dataLines = new ArrayList<>();
    /**
     * True only while packets are being sent; the finally block in sendUpgradeData always resets
     * it.
     */
    public volatile boolean upgrading = false;

    public static UpgradeState getInstance() {
        if (instance == null) {
            synchronized (UpgradeState.class) {
                if (instance == null) {
                    instance = new UpgradeState();
                }
            }
        }
        return instance;
    }

    /**
     * Compares canonical paths so a name such as "../x" resolves outside the folder, fails the
     * prefix check and throws IllegalArgumentException. Adding the separator also rejects a
     * sibling folder such as "autoUpgradeX".
     */
    public final void prepareFile(Context context, String fileName) {
        File filesDir = new File(context.getExternalFilesDir("download"), "/autoUpgrade");
        if (!filesDir.exists()) filesDir.mkdirs();
        String basePath;
        String targetPath;
        try {
            basePath = filesDir.getCanonicalPath();
            targetPath = new File(filesDir, fileName).getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + fileName, e);
        }
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        // 拼接文件路径
        filePath = filesDir.getAbsolutePath() + File.separator + fileName;
        // 删除已存在的文件
        File file = new File(filePath);
        // Removing an old copy means the download writes a new file rather than reusing earlier
        // content.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    public final void startDownload(Context context, String fileName, String url) {
        // Runs on the caller's thread, so an invalid name throws here and no download thread is
        // started.
        prepareFile(context, fileName);
        new Thread(() -> downloadFile(url)).start();
    }

    private void downloadFile(String fileURL) {
        try {
            Logger.instance.logError("autoUpgrade", "自动升级文件下载--start-->：" + fileURL);
            URL url = new URL(fileURL);
            URLConnection connection = url.openConnection();
            connection.connect();

            InputStream inputStream = connection.getInputStream();
            if (inputStream == null) return;
            FileOutputStream outputStream = new FileOutputStream(filePath);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.close();
            Logger.instance.logError("autoUpgrade", "自动升级文件下载成功：" + filePath);
            // Passing true deletes the downloaded file after the upgrade attempt, whether it
            // succeeded or not.
            sendUpgradeData(true);
        } catch (Exception e) {
            Logger.instance.logError("autoUpgrade", "自动升级文件下载失败：" + e.getMessage());
        }
    }

    /**
     * Synchronized so that two upgrade runs cannot send packets to the reader at the same time.
     */
    public final synchronized void sendUpgradeData(boolean deleteFile) {
        int upgradeResult = 0;
        boolean success = false;
        try {
            // 按行读取升级文件
            dataLines.clear();
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            String line;
            while ((line = reader.readLine()) != null) {
                dataLines.add(line);
            }
            reader.close();

            // 记录读取的行数
            upgradeResult = dataLines.size();
            Logger.instance.logInfo("autoUpgrade", "已读完升级包数据: " + upgradeResult + "行");
            // With no lines, nothing is sent and the finally block still reports success as false.
            if (upgradeResult > 0) {
                upgrading = true;
                startTime = SystemClock.elapsedRealtime();
                // 开始升级
                if (listener != null) {
                    listener.onUpgradeStart();
                }
                // 关闭会话
                sendPacket(0, ProtocolCodes.INSTANCE.getCmdSessionOff(), 1000);
                // 发送升级包总行数
                byte[] bytes = ByteUtils.intToBytes(upgradeResult);
                // Announces the line count, prefixed with the bytes 1 and 0x03, before any data
                // line is sent.
                sendPacket(0, ByteUtils.concat(new byte[]{1, 0x03}, bytes), 500);
                // 发送升级包数据
                boolean error = false;
                Iterator<String> iterator = dataLines.iterator();
                int index = 0;
                // Pacing per line is 5 ms on USB and 10 ms otherwise; for example, 1000 lines over
                // serial add at least 10 seconds of sleep.
                long delay = (AppConfig.INSTANCE.getConnectionType().getCodeType() == ReaderType.USB.getCodeType()) ? 5 : 10;
                while (iterator.hasNext()) {
                    // The index is 1-based, so the last onProgress call passes (total, total).
                    index += 1;
                    if (listener != null) {
                        // 升级进度
                        listener.onProgress(index, upgradeResult);
                    }
                    // 发送升级包数据
                    if (sendPacket(index, iterator.next().getBytes(StandardCharsets.UTF_8), delay)) {
                        // 从原始数据中移除已经发送的数据
                        iterator.remove();
                    } else {
                        Logger.instance.logError("autoUpgrade", "自动升级失败：数据发送失败");
                        error = true;
                        break;
                    }
                }

                if (error) Logger.instance.logError("autoUpgrade", "自动升级失败---end");
                else success = true;
            }
        } catch (Exception e) {
            Logger.instance.logError("autoUpgrade", "自动升级失败：" + e.getMessage());
        } finally {
            upgrading = false;
            // Integer division truncates, so 4999 ms is reported as "4秒".
            String costTime = (SystemClock.elapsedRealtime() - startTime) / 1000 + "秒";
            Logger.instance.logInfo("readcard", "升级结束: " + costTime);
            // 升级结束
            if (listener != null) {
                listener.onResult(success, costTime);
            }
            if (deleteFile) {
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns false only when the sleep is interrupted. Connection types other than USB and serial
     * write nothing but still sleep and return true.
     */
    public final boolean sendPacket(int packNum, byte[] packContent, long delay) {
        try {
            if (AppConfig.INSTANCE.getConnectionType().getCodeType() == ReaderType.USB.getCodeType()) {
                // 通过USB设备发送
                UsbHidDevice.Companion.getShared().writeQuiet(packContent);
            } else if (AppConfig.INSTANCE.getConnectionType().getCodeType() == ReaderType.SERIALPORT.getCodeType()) {
                // 通过串口发送
                SerialPortManager.instance.writeData(packContent);
            }
            // The sleep after each write sets the pace at which the reader receives packets.
            Thread.sleep(delay);
            return true;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The file is kept after this upgrade, because runUpgrade passes false.
     */
    public void startUpgradeFrom(String filePath) {
        this.filePath = filePath;
        new Thread(this::runUpgrade).start();
    }

    // 处理升级推送消息
    public void onPushMessage(Context context, String message) {
        // Needs non-empty "fileName" and "downloadUrl" fields. Malformed JSON and names rejected
        // by prepareFile are caught here and ignored.
        try {
            Logger.instance.logError("autoUpgrade", "自动升级推送消息：" + message);
            JSONObject jsonObject = new JSONObject(message);
            String fileName = jsonObject.optString("fileName", "");
            String downloadUrl = jsonObject.optString("downloadUrl", "");
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(downloadUrl))
                startDownload(context, fileName, downloadUrl);
        } catch (Exception e) {
        }
    }

    private void runUpgrade() {
        sendUpgradeData(false);
    }

    /**
     * Listener callbacks are called on the upgrade worker thread, not on the thread that set the
     * listener.
     */
    public void setListener(ApiService listener) {
        this.listener = listener;
    }
}
