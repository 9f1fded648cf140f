/*
 * Gathers device facts for an Android reader client and offers small helpers around them.
 * getDeviceId picks an identifier through a chain of fallbacks: first the wlan0 MAC address, then
 * the Android ID, and finally a random ID that is stored in the app's files directory and cached
 * in a static field. Other methods read the serial number, MEID, app label, local IP and
 * location-provider state, and most of them catch failures and return an empty string or null. The
 * rest hashes strings with SHA-1, decodes little-endian floats, maps numeric result codes to user
 * messages built once at class load, and posts data to a set of hosts until one answers with code
 * 200.
 */
package app.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single-constant enum: INSTANCE carries the instance methods and the running flag, while the
 * static members are used without it.
 */
public enum DeviceInfo {
    INSTANCE;

    /**
     * Code-to-message table; the empty map set here is replaced in the static block by the one
     * from buildErrorMessages.
     */
    public static Map<Integer, String> errorMessages = new HashMap<>();

    public static boolean enabled = false;

    /**
     * As INSTANCE is the only constant, this flag exists once per class loader; AtomicBoolean lets
     * threads test and set it without locking.
     */
    public AtomicBoolean running = new AtomicBoolean(false);

    static {
        // Runs once at class initialization, after the field initializers written above it.
        errorMessages = buildErrorMessages();
    }

    /**
     * Reads the whole file into memory 1024 bytes at a time; a read may return fewer bytes than
     * the buffer holds, so only readNum bytes are copied each pass. An empty file gives an empty
     * array. A missing file or failed read prints the stack trace and returns null, so callers
     * must check for null.
     */
    public static byte[] readFileBytes(String filename) {
        try {
            File file = new File(filename);
            // opens the stream to read the file
            FileInputStream fis = new FileInputStream(file);
            // streams the content in memory
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];

            int readNum;
            while ((readNum = fis.read(b)) != -1) {
                bos.write(b, 0, readNum);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves the ID in three steps: the wlan0 MAC, then the Android ID when the MAC is "0", the
     * all-zero or 02:00:00:00:00:00 placeholder, or passes EmptyChecker.isEmpty2, then the
     * generated ID from getOrCreateDeviceId. For example a MAC of 02:00:00:00:00:00 leads to
     * getAndroidId, and if that is rejected too the result is NFC followed by 32 upper-cased hex
     * digits.
     */
    public static String getDeviceId(Context context) {
        try {
            String imei= "";
            if (EmptyChecker.isEmpty2(imei)) {
                // 获取Mac值
                imei = getWlanMac();
            }

            // IMEI为空或IMEI连续为0返回ANDROID_ID
            if (EmptyChecker.isEmpty2(imei) || imei.equals("0")
                    || imei.equals("00:00:00:00:00:00")
                    || imei.equals("02:00:00:00:00:00")) {
                imei = getAndroidId(context);
            }

            // 再次校验
            String deviceID = EmptyChecker.isEmpty2(imei)
                    || imei.equals("00:00:00:00:00:00")
                    || imei.equals("02:00:00:00:00:00") ? getOrCreateDeviceId(context) : imei;
            // Upper-casing makes the hex letters of a generated ID match the MAC format;
            // toUpperCase uses the default locale.
            return deviceID.toUpperCase();
        } catch (Exception e) {
            // Any exception in the chain, including one from a fallback, returns a fixed message
            // text in place of an ID.
            SrLogger.errorLocated("ReaderUtil", "getDeviceId err", e);
            return "无法获取串号";
        }
    }

    /**
     * 获取wlanMac
     */
    public static String getWlanMac() {
        // Only the interface named wlan0, matched case-insensitively, is used. It gives upper-case
        // colon-separated hex, an empty string when wlan0 has no hardware address, and null when
        // wlan0 is absent or enumeration throws.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X on a byte prints its unsigned value, so byte -92 becomes A4 and 5
                    // becomes 05, each followed by a colon.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // Drops the trailing colon, so six bytes give 17 characters.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * 获取应用名称
     */
    public String getAppName(Context context) {
        // A null context gives an empty string; any Throwable from the package manager is logged
        // and also yields an empty string.
        if (context == null) {
            return "";
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo appInfo = context.getApplicationInfo();
                return String.valueOf(packageManager.getApplicationLabel(appInfo));
            } catch (Throwable e) {
                SrLogger.error("getAppName");
                return "";
            }
        }
    }

    /**
     * SN 号码
     */
    public String getDeviceSN(Context context) {
        // Chooses the serial source by SDK level: Build.getSerial from 28, Build.SERIAL on 25 to
        // 27, and the ro.serialno system property via reflection on 24 and below. A
        // SecurityException, thrown when the permission is missing, leaves sn empty, and a value
        // of UNKNOWN in any letter case is also turned into an empty string.
        String sn = "";

        try {
            if (Build.VERSION.SDK_INT >= 28) {
                sn = Build.getSerial();
            } else if (Build.VERSION.SDK_INT > 24) {
                sn = Build.SERIAL;
            } else {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method get = systemProperties.getMethod("get", String.class);
                // SystemProperties is a hidden class, so it is reached by reflection; get is
                // static, so the receiver argument is ignored.
                sn = (String)get.invoke(systemProperties, "ro.serialno");
            }

            if (EmptyChecker.isEmpty2(sn)) {
                return sn;
            } else if ("UNKNOWN".equals(sn.toUpperCase())) {
                sn = "";
                return sn;
            }
        } catch (SecurityException e) {
            // no permission to read the serial number
        } catch (Exception e) {
            SrLogger.errorWithThrowable("getDeviceSN", e);
        }

        return sn;
    }

    public static void registerCallback(int requestCode, ReaderRequest request) {
    }

    /**
     * Process-wide cache for getOrCreateDeviceId; once it is non-empty it is returned without
     * touching the file again.
     */
    public static String deviceId = "";

    /**
     * 获取/生成唯一的ID
     */
    public static String getOrCreateDeviceId(Context context) {
        // On first use reads the ID from .sunriseId.txt in the app's files directory; if the file
        // is absent it creates it and writes a new ID. If the file cannot be created, deviceId
        // keeps its previous value and that is returned, and any exception returns an empty
        // string. The ID survives restarts for as long as the files directory is kept.
        try {
            if (EmptyChecker.isEmpty2(deviceId)) {
                String filePath = context.getFilesDir().getPath() + "/.sunriseId.txt";
                File file = new File(filePath);
                if (file.exists()) {
                    FileInputStream inputStream = new FileInputStream(file);
                    byte[] bArray = new byte[inputStream.available()];
                    inputStream.read(bArray);
                    deviceId = new String(bArray, "UTF-8");
                } else {
                    boolean isCreated = file.createNewFile();
                    if (isCreated) {
                        // A UUID string has 36 characters including 4 dashes, so this gives NFC
                        // plus 32 hex digits, 35 characters in all.
                        deviceId = "NFC" + UUID.randomUUID().toString().replace("-", "");
                        FileOutputStream outputStream = new FileOutputStream(file);
                        outputStream.write(deviceId.getBytes("UTF-8"));
                        outputStream.close();
                    } else {
                        SrLogger.errorLocated("ReaderUtil", "创建配置文件失败");
                    }
                }
            }
            return deviceId;
        } catch (Exception e) {
            SrLogger.errorLocated("ReaderUtil", "makeDeviceId e");
            return "";
        }
    }

    /**
     * MEID
     */
    public String getMEID(Context context) {
        // From API 26 the MEID comes from TelephonyManager.getMeid; earlier releases read the
        // ril.cdma.meid system property, whose get call defaults to an empty string. A
        // SecurityException and other errors both end in an empty string, the latter after
        // logging.
        String meid = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            if (Build.VERSION.SDK_INT >= 26) {
                return telephonyManager.getMeid();
            }

            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke((Object)null, "ril.cdma.meid", "");
        } catch (SecurityException e) {
            // no permission to read the MEID
        } catch (Exception e) {
            SrLogger.errorWithThrowable("getMEID", e);
        }

        return meid;
    }

    public String getExtraDeviceId(Context context) {
        return "";
    }

    /**
     * 获取系统级别的UUID（AndroidId)
     */
    public static String getAndroidId(Context context) {
        // Looks up ANDROID_ID through the content resolver; any exception gives an empty string
        // instead.
        try {
            String androidId =
                    Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when either the GPS or the network location provider is enabled, even if the other is
     * off; no exception is caught here.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsProvider || networkProvider;
    }

    /**
     * 获取手机本地ip
     */
    public String getPhoneIp(Context context) {
        // Network types 0 and 1 are TYPE_MOBILE and TYPE_WIFI. Mobile is checked first, so with
        // both connected the address comes from the interface scan rather than WifiInfo. When
        // neither is connected, or a lookup throws, the result is an empty string.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            if (mobileInfo.isConnected()) {
                return this.getLocalIpV4Address();
            }

            if (wifiInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
                WifiInfo wifiInfo1 = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo1.getIpAddress();
                // WifiInfo reports the IPv4 address as an int with the first octet in the lowest
                // byte, which intToIp unpacks.
                return this.intToIp(ipAddress);
            }
        } catch (Exception e) {
            SrLogger.errorLocated("ReaderUtil", "getPhoneIp err");
        }

        return "";
    }

    /**
     * 获取local ip
     */
    public final String getLocalIpV4Address() {
        // Returns the first non-loopback IPv4 address in the order interfaces and their addresses
        // are enumerated, skipping IPv6. An empty string means none was found or the scan threw.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while (en.hasMoreElements()) {
                Enumeration<InetAddress> addrs = en.nextElement().getInetAddresses();

                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            SrLogger.errorWithThrowable("getLocalIpV4Address", e);
        }
        return "";
    }

    /**
     * Unpacks the low byte first: 0x04030201 gives 1.2.3.4. Masking with 255 after each signed
     * shift keeps every part in 0..255 even when the int is negative.
     */
    public final String intToIp(int ipAddr) {
        return (ipAddr & 255) + "." + (ipAddr >> 8 & 255) + "." + (ipAddr >> 16 & 255) + "."
                + (ipAddr >> 24 & 255);
    }

    /**
     * Formats the current moment in the default time zone with a 24-hour clock; a new formatter
     * per call avoids sharing SimpleDateFormat, which is not thread-safe.
     */
    public String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 40 lowercase hex
     * digits, or an empty string if SHA-1 is unavailable. A null str throws, since only
     * NoSuchAlgorithmException is caught.
     */
    public static String sha1(String str) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
            md.update(str.getBytes());
            byte b[] = md.digest();
            //使用16进制显示
            int c;
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                c = b[offset];
                // Bytes are signed, so adding 256 maps -1 to 255 (ff); values below 16 get a
                // leading 0, so 10 prints as 0a and every byte gives two digits.
                if (c < 0) {
                    c += 256;
                }
                if (c < 16) {
                    buf.append(0);
                }
                buf.append(Integer.toHexString(c));
            }
            String result = buf.toString();
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
    读取连续4个字节的浮点数
     */
    public static float readFloat(byte[] data, int offset){
        // Reads four bytes little-endian, with data[offset] as the lowest byte: 00 00 80 3F builds
        // 0x3F800000, which is 1.0f. At least four bytes must remain from offset, or the array
        // access throws.
        int l1 = data[offset+0] & 0x000000ff;
        int l2 = data[offset+1] & 0x000000ff;
        int l3 = data[offset+2] & 0x000000ff;
        int l4 = data[offset+3] & 0x000000ff;

        int l=  (l4<<24)|(l3<<16)|(l2<<8)|(l1<<0);
        return Float.intBitsToFloat(l);
    }

    /**
     * Builds the table that fills errorMessages. Every message repeats its own code in
     * parentheses, so the text can be shown as is. Codes not listed have no entry, so map.get
     * returns null for them.
     */
    public static Map buildErrorMessages() {
        Map<Integer, String> map = new HashMap<>();
        map.put(-10101, "(蓝牙)连接设备失败，请重启设备再试（-10101）");
        map.put(-10102, "（OTG）连接设备失败，请重启设备再试（-10102）");
        map.put(-10201, "（NFC）连接设备失败，请重启设备再试（-10201）");
        map.put(-10202, "设备不支持（-10202）");
        map.put(-10104, "寻证异常（-10104）");
        map.put(-10105, "寻证异常（-10105）");
        map.put(-10106, "请检查身份证是否正确放置在感应区（-10106）");
        map.put(-10007, "请检查网络是否正常（-10007）");
        map.put(-10008, "请检查网络是否正常（-10008）");
        map.put(-10009, "请检查网络是否正常（-10009）");
        map.put(-10010, "请检查网络是否正常（-10010）");
        map.put(-10310, "请检查网络是否正常（-10310）");
        map.put(-10311, "请检查网络是否正常（-10311）");
        map.put(-10012, "\t请检查网络是否正常（-10012）");
        map.put(-10113, "读证模块异常，请断电重启设备后再次重试(-10113）");
        map.put(-10114, "读证模块异常，请断电重启设备后再次重试（-10114）");
        map.put(-10115, "读证模块异常，请断电重启设备后再次重试（-10115）");
        map.put(-10316, "请检查网络是否正常（-10316）");
        map.put(-10317, "请检查网络是否正常（-10317）");
        map.put(-10018, "请检查网络是否正常（-10018）");
        map.put(-10119, "读证模块异常，请断电重启设备后再次重试（-10119）");
        map.put(-10120, "读证模块异常，请断电重启设备后再次重试（-10120）");
        map.put(-10121, "读证模块异常，请断电重启设备后再次重试（-10121）");
        map.put(-10322, "请检查网络是否正常（-10322）");
        map.put(-10323, "请检查网络是否正常（-10323）");
        map.put(-10024, "请检查网络是否正常（-10024）");
        map.put(-10125, "读证模块异常，请断电重启设备后再次重试（-10125）");
        map.put(-10126, "读证模块异常，请断电重启设备后再次重试（-10126）");
        map.put(-10127, "读证模块异常，请断电重启设备后再次重试（-10127）");
        map.put(-10128, "读证模块异常，请断电重启设备后再次重试（-10128）");
        map.put(-10328, "请检查网络是否正常（-10328）");
        map.put(-10329, "请检查网络是否正常（-10329）");
        map.put(-10030, "请检查网络是否正常（-10030）");
        map.put(-10331, "请检查网络是否正常（-10331）");
        map.put(-10332, "请检查网络是否正常（-10332）");
        map.put(-10333, "请检查网络是否正常（-10333）");
        map.put(-10334, "请检查网络是否正常（-10334）");
        map.put(-10129, "读取存储数据异常（-10129）");
        map.put(-10130, "使用工作密钥加密异常（-10130）");
        map.put(-10401, "传入的接入参数有误（-10401）");
        map.put(-99, "读证超最大时限或者未知异常（-99）");
        map.put(-10131, "阅读器数据异常（-10131）");
        map.put(-10132, "阅读器数据异常（-10132）");
        map.put(-10133, "阅读器数据异常（-10133）");
        map.put(-10134, "阅读器数据异常（-10134）");
        map.put(-10135, "阅读器数据异常（-10135）");
        map.put(-10136, "阅读器数据异常（-10136）");
        map.put(1, "认证失败(1)");
        map.put(2, "认证失败(2)");
        map.put(3, "认证失败(3)");
        map.put(4, "认证失败(4)");
        map.put(5, "认证失败(5)");
        map.put(6, "认证失败(6)");
        map.put(7, "认证失败(7)");
        map.put(8, "认证失败(8)");
        map.put(9, "认证失败(9)");
        map.put(10, "认证失败(10)");
        map.put(11, "认证失败(11)");
        map.put(12, "认证失败(12)");
        map.put(13, "认证失败(13)");
        map.put(14, "认证失败(14)");
        map.put(15, "认证失败(15)");
        map.put(16, "认证失败(16)");
        map.put(17, "认证失败(17)");
        map.put(18, "认证失败(18)");
        map.put(19, "认证失败(19)");
        map.put(20, "认证失败(20)");
        map.put(95, "认证失败(95)");
        map.put(96, "认证失败(96)");
        map.put(97, "认证失败(97)");
        map.put(98, "认证失败(98)");
        map.put(99, "认证失败(99)");
        return map;
    }


    public ResponseData postWithFallback(String protocol, String url, String imgData, Set<String> ORDER) {
        String realUrl;
        String fullUrl;
        String updateIp;
        String newIp;
        HashSet tempOrder;
        ResponseData responseData = null;
        Iterator iterator;
        // ORDER is copied into a new HashSet, so hosts are tried in hash order, not the caller's
        // order; an empty ORDER skips the loop and returns null.
        if (!ORDER.isEmpty()) {
            tempOrder = new HashSet(ORDER.size());
            Iterator iteror = ORDER.iterator();

            while (iteror.hasNext()) {
                tempOrder.add((String) iteror.next());
            }

            iterator = tempOrder.iterator();
        } else {
            iterator = ORDER.iterator();
        }

        while (iterator.hasNext()) {
            updateIp = (String) iterator.next();
            newIp = "";

            try {
                realUrl = protocol + "://";
                if (!updateIp.equals("test")) {
                    SrLogger.debugLocated("ReaderUtil", "post url:" + realUrl + updateIp + url);
                    fullUrl = realUrl + updateIp + url;
                    responseData = HttpClient.post(fullUrl, imgData);
                } else {
                    SrLogger.infoLocated("ReaderUtil", "test");
                    newIp = (String) AuthServerClient.serverUrls.get(updateIp);
                    if (newIp.equals("")) {
                        SrLogger.info("no test");
                    } else {
                        SrLogger.debugLocated("ReaderUtil", "post url:" + realUrl + updateIp + url);
                        fullUrl = realUrl + newIp + url;
                        responseData = HttpClient.post(fullUrl, imgData);
                    }
                }
            } catch (Exception e) {
                SrLogger.errorLocated("ReaderUtil", e.getMessage());
                // When a post throws, the address stored under that host in serverUrls is tried
                // once; an empty entry means no retry.
                newIp = (String) AuthServerClient.serverUrls.get(updateIp);
                if (!newIp.equals("")) {
                    fullUrl = protocol + "://" + newIp + url;
                    SrLogger.debugLocated("ReaderUtil", "post url:" + protocol + "://" + newIp + url);
                    responseData = HttpClient.post(fullUrl, imgData);
                } else {
                    SrLogger.error("no ip");
                }
            } finally {
                // stop at the first successful response; remember the fallback address if one was used
                if (responseData != null && responseData.getCode() == 200) {
                    // A 200 from the host's own address returns at once. A 200 from a stored
                    // address first records it under the host key in serverUrls, where later
                    // callers sharing that map can read it, and then leaves the loop.
                    if (newIp.equals("")) {
                        return responseData;
                    }

                    AuthServerClient.serverUrls.put(updateIp, newIp);
                    break;
                }
            }
        }

        return responseData;
    }

}
