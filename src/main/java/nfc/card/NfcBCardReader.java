/*
 * Reads an ID card over NFC type B on top of BaseReader. The Activity turns on foreground dispatch
 * limited to NfcB tags. readCard takes the tag intent, wraps the tag as NfcB, and readCertStatus
 * connects it and starts the read. onReceive sends each command to the card and passes the reply
 * to handleResponse, whose return code picks the next step: code 5 turns on continuous reading,
 * which ReconnectTask repeats on the handler every 60 ms, and code 7 stops it and runs
 * readCommands. Any exception while exchanging data is reported as error 209.
 */
package nfc.card;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.NfcB;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.reader.BaseReader;
import app.reader.IdCardInfo;
import crypto.ByteUtil;
import app.codec2.HexUtils;
import app.util.Logger;

import java.io.IOException;
import java.util.Arrays;

/**
 * NFC B型卡驱动。
 */
public class NfcBCardReader extends BaseReader {
    /**
     * Created on the first getInstance call; connect passes this static field, not this, to
     * openConnection.
     */
    public static NfcBCardReader instance = null;

    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;
    public IntentFilter techFilter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
    public IntentFilter[] filters = new IntentFilter[] { techFilter };
    public String[][] techLists = new String[][] { new String[] { NfcB.class.getName() } };
    /**
     * Set after return code 5 and read by ReconnectTask to decide whether to go on; each onReceive
     * call and stopReconnect clear it.
     */
    public boolean cardReading;
    public NfcB tag;
    public boolean reconnectEnabled = true;
    /**
     * When set, transceive pads every reply with one extra byte; readCard decides it from the
     * device manufacturer.
     */
    public boolean isDraleroDevice;
    /**
     * Held as a single instance so removeCallbacks in stopReconnect can cancel whatever post is
     * still pending.
     */
    public Runnable reconnectTask = new ReconnectTask(this);

    public static NfcBCardReader getInstance() {
        if (instance == null) {
            instance = new NfcBCardReader();
        }

        return instance;
    }

    public NfcBCardReader() {
        setModeFlag(false);
    }

    public static void notifyFailure(NfcBCardReader reader, int code, byte[] data) {
        reader.notifyError(code, data);
    }

    public static Handler handlerOf(NfcBCardReader reader) {
        return reader.getHandler();
    }

    public static void notifyFailureNow(NfcBCardReader reader, int code, byte[] data) {
        reader.notifyError(code, data);
    }

    public static boolean isCardReading(NfcBCardReader reader) {
        return reader.cardReading;
    }

    public static NfcB getTag(NfcBCardReader reader) {
        return reader.tag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getVersion() {
        return "android_5.8.9_202005290808";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPackageName() {
        return appContext != null ? appContext.getPackageName() : "";
    }

    /**
     * 打开感应区的读卡集成
     * @param context Activity
     * @return NFC 是否可用
     */
    public boolean enableForeground(Context context) {
        // isNfcEnabled also refreshes nfcAdapter, which the dispatch call below relies on, so it
        // must run first.
        boolean nfcEnabled = isNfcEnabled(context);
        // The PendingIntent reopens the same Activity class with SINGLE_TOP, so when that Activity
        // is on top the tag intent reaches the existing instance; it is built even when NFC is
        // off.
        pendingIntent = PendingIntent.getActivity((Context) context, 0, new Intent((Context) context, context.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        if (nfcEnabled) {
            nfcAdapter.enableForegroundDispatch((Activity) context, pendingIntent, filters, techLists);
        }
        return nfcEnabled;
    }

    /**
     * 关闭感应区的读卡集成
     * @param context Activity
     * @return NFC 是否可用
     */
    public boolean disableForeground(Context context) {
        boolean nfcEnabled = isNfcEnabled(context);
        if (nfcEnabled) {
            nfcAdapter.disableForegroundDispatch((Activity) context);
        }
        // foregroundEnabled is cleared whether or not NFC was available.
        foregroundEnabled = false;
        return nfcEnabled;
    }

    /**
     * NFC 是否可用
     * @param context Activity
     * @return 是否可用
     */
    public boolean isNfcEnabled(Context context) {
        nfcAdapter = NfcAdapter.getDefaultAdapter((Context) context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * 连接设备  TCP
     */
    public int connectWithParams(Context context, String ip, int port, String key, String url, boolean secure) {
        connectKey = key;
        connectParam = url;
        String prefix = secure ? "" : "";
        String request = prefix + "://" + ip + ":" + port;
        return connect(context, request, key, url);
    }


    /**
     * 连接设备
     */
    public int connect(Context context, String url, String key, String cvData) {
        // An empty or null url returns 8 without calling the base class.
        if (TextUtils.isEmpty(url))
            return 8;
        return super.openConnection(instance, context, url, key, cvData);
    }


    /*
     * （非 Javadoc）
     * @see app.reader.BaseReader#getCommandId()
     */
    @Override
    public int getCommandId() {
        return 37;
    }

    /*
     * （非 Javadoc）
     * @see app.reader.BaseReader#getProtocolType()
     */
    @Override
    public int getProtocolType() {
        return 240;
    }

    /**
     * 将指令发送给卡片并处理应答数据
     * @param data 发送给卡片的指令
     */
    @Override
    public void onReceive(byte[] data) {
        try {
            // Cleared on every call, so a running reconnect loop stops at its next run unless this
            // call turns it back on.
            cardReading = false;
            byte[] result = transceive(data);
            if (result != null) {
                int rc = handleResponse(parseStatus(result), result);
                // Codes 3 and 5 both send an empty frame and handle that reply; 5 also marks
                // reading active and, when allowed, schedules the reconnect task 60 ms later.
                if (rc == 3) {
                    result = transceive(new byte[] {});
                    handleResponse(parseStatus(result), result);
                } else if (rc == 5) {
                    result = transceive(new byte[] {});
                    handleResponse(parseStatus(result), result);
                    cardReading = true;
                    if (reconnectEnabled) {
                        getHandler().postDelayed(reconnectTask, 60);
                    }
                } else if (rc == 7) {
                    stopReconnect();
                    // 应答与寻卡应答不一致则忽略
                    if (!Arrays.equals(findCardResponse, result)) {
                        return;
                    }
                    // Commands are hex strings converted and sent in order, and each reply goes to
                    // handleResponse.
                    for (int i = 0; i < readCommands.length; i++) {
                        result = transceive(ByteUtil.hexToBytes(readCommands[i]));// 执行命令
                        byte[] b = ByteUtil.hexToBytes(readCommands[i]);
                        if (b[0] == (byte) 0x80 && b[1] == (byte) 0xB0) {// 如果是读二进制命令: 80 B0
                            // The expected reply length is the command's last byte, read unsigned,
                            // plus 3; for example a last byte of 0x10 (16) expects 19 bytes. A
                            // wrong length gets one resend before the read fails with 209.
                            if ((b[b.length - 1] & 0xFF) + 3 != result.length) {// 长度不对则重发一次读二进制命令
                                result = transceive(b);
                                Logger.warn("重复一次命令");
                                if ((b[b.length - 1] & 0xFF) + 3 != result.length) {// 重发一次后长度仍不对，则失败
                                    Logger.error("第二次数据不正确");
                                    notifyError(209, null);
                                    return;
                                }
                            }
                        }
                        rc = handleResponse(parseStatus(result), result);
                        // Example: with 5 read commands, a return code of 12 ends the loop early.
                        if (rc == readCommands.length + 7) {
                            return;
                        }
                    }
                }
            }
            return;
        } catch (TagLostException e) {
            e.printStackTrace();
            Logger.error("lost tag");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; every normal path returns before this line.
        notifyError(209, null);
    }

    /*
     * (非 Javadoc)
     * @see app.reader.BaseReader#onDisconnected(app.reader.IdCardInfo)
     */
    @Override
    public void onDisconnected(IdCardInfo idCardInfo) {
        // The tag is closed before the base class handles the disconnect.
        if (tag != null && tag.isConnected()) {
            try {
                Logger.warn("mTag.close()");
                tag.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        super.onDisconnected(idCardInfo);
    }

    /** 停止连续读卡模式*/
    public void stopReconnect() {
        try {
            // Clearing the flag makes a run already taken off the queue call stopReconnect instead
            // of posting itself again.
            getHandler().removeCallbacks(reconnectTask);
            cardReading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 设置是否连接连续读卡*/
    public void setReconnectEnabled(boolean enable) {
        reconnectEnabled = enable;
    }

    /**
     * 已截获到了读卡的广播，进行读卡
     * 
     * @param intent 读卡广播
     * 
     * @return 返回读卡结果数据
     */
    public IdCardInfo readCard(Intent intent) {
        String manu = Build.MANUFACTURER;
        String model = Build.DISPLAY;
        // The manufacturer string sets both flags: two manufacturers get padded replies, and
        // three, including those two, have continuous reconnect turned off.
        isDraleroDevice = "Dralero".equals(manu) || "tormerix".equals(manu);
        reconnectEnabled = !"Dralero".equals(manu) && !"weipass".equals(manu) && !"tormerix".equals(manu);
        // Cleared so the result reflects only this intent.
        cardInfo = null;

        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String[] techList = tag.getTechList();
            if (!Arrays.asList(techList).contains(android.nfc.tech.NfcB.class.getName())) {
                cardInfo = new IdCardInfo(211);
            }
            this.tag = NfcB.get(tag);
            int rc = readCertStatus();
            // A nonzero code replaces cardInfo, and notifyResult is called either way.
            if (rc != 0) {
                cardInfo = new IdCardInfo(rc);
            }
            notifyResult(cardInfo);
            Logger.info("readCardWithIntent notifyResult end");
        } else {
            // An intent that is not an NFC discovery gives 210 without calling notifyResult.
            cardInfo = new IdCardInfo(210);
        }
        return cardInfo;
    }

    public final int readCertStatus() {
        // A nonzero client status is returned unchanged and the tag is dropped. On status 0, a
        // successful connect resets state, sets cardInfo to 2, starts the read and returns 0;
        // otherwise the result is 213.
        int rc = checkReadClientStatus();
        if (rc == 0) {
            if (tag != null) {
                try {
                    tag.connect();
                    if (tag.isConnected()) {
                        resetState();
                        cardInfo = new IdCardInfo(2);
                        startRead();
                        return rc;
                    }
                } catch (Exception e) {
                    Logger.errorWithException("readCert connect tag exception", e);
                    e.printStackTrace();
                }
            }
            rc = 213;
        } else {
            Logger.info("checkReadClientStatus " + rc);
            tag = null;
        }
        return rc;
    }

    public final byte[] transceive(byte[] data) throws IOException {
        Logger.info("cmd " + HexUtils.toHexString(data));
        // A null tag throws NullPointerException here, which onReceive catches and reports as 209.
        byte[] result = tag.transceive(data);
        Logger.info("result " + HexUtils.toHexString(result));
        if (result != null && isDraleroDevice) {
            // Java zero-fills the longer array, so the reply gains one trailing 0x00; for example
            // 90 00 becomes 90 00 00.
            byte[] tmpData = new byte[result.length + 1];
            System.arraycopy(result, 0, tmpData, 0, result.length);
            result = tmpData;
        }
        return result;
    }

    /**
     * @return 尝试获取设备唯一标识
     */
    @Override
    public String getDeviceId2() {
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String id = tm.getDeviceId();
        // When the telephony id is empty it falls back to the android_id setting; if that lookup
        // throws, the empty or null id is returned.
        if (TextUtils.isEmpty(id)) {
            try {
                id = Settings.System.getString(appContext.getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * @return 尝试获取设备型号
     */
    @Override
    public String getModel() {
        return Build.MODEL;
    }
}
