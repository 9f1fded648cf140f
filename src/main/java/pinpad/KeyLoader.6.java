package pinpad;

import android.webkit.JavascriptInterface;

import com.pos.sdk.security.PosSecurityManager;

import bridge.BaseBridge;
import i18n.Messages;
import logging.Logger;
import crypto.ByteUtil;
import crypto.PosKeyManager;
import crypto.SecureKeyManager;
import crypto.TerminalConfig;

/**
 * 密钥载入
 */
public class KeyLoader extends BaseBridge {
    public int defaultKeyType = 0x01;
    public PosKeyManager posKeyManager = new PosKeyManager();

    public int masterKeyCount = 10;

    /**
     * 载入MACkey_SM4
     */
    @JavascriptInterface
    public boolean loadMacKeySM4ByArea(int tlk, int index, String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadWorkKey");
        validateNull(keyValue,"keyValue");
        // Hex text carries two digits per byte, so an odd length cannot be converted and is
        // rejected up front. For example, "A1B" is rejected, while "A1B2" becomes 2 bytes.
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue长度不能被2整除","The length of keyValue cannot be divisible by 2"));
        }
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(index,"mkid",1);
        validateMaxNumber(index,"mkid",1000);
        // The area's master key has to be loaded before the work key can be written under it. If
        // that fails, nothing is written, no owner is recorded and nothing is saved.
        if(!loadTmkSm4OfArea(tlk, index)){
            return false;
        }
        // With a check value the load passes flag 0x01 and the decoded check bytes. Without one it
        // passes 0x00 and five zero bytes, so the same call serves both cases.
        if (checkVal != null) {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            byte[] checkBytes = ByteUtil.hexToBytes(checkVal, checkVal.length());

            if (!LoadKeySM4(0x02, 0x3E, 0x04,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x01, checkBytes)) {
                return false;
            }
        } else {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());

            if (!LoadKeySM4(0x02, 0x3E, 0x04,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x00, new byte[5])) return false;
        }
        // The owner is recorded only after the key load has succeeded. The hex text is saved after
        // that, so a failed load leaves neither an owner nor a stored copy.
        addKeyOwner(tlk, index, 0x04, TerminalConfig.getInstance().callback.ownerName);
        return SecureKeyManager.saveKey(computeKeyId(tlk, 0x04, index),
                0x04, keyValue);
    }


    /**
     * 载入MACkey_SM4
     */
    @JavascriptInterface
    public boolean loadMacKeySM4New(int index, String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadWorkKey");
        validateW9110();
        validateNull(keyValue,"keyValue");
        // The length must be even for the same reason as in the area variant: two hex digits make
        // one byte.
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue不能被2整除","KeyValue cannot be divisible by 2"));
        }
        if (null!=checkVal){
            byte[] keyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            byte[] checkBytes = ByteUtil.hexToBytes(checkVal, checkVal.length());
            return loadMacKeyBytesSM4New(index, keyBytes, checkBytes);
        }else{
            byte[] keyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            return loadMacKeyBytesSM4New(index, keyBytes, null);
        }
    }

    public int currentIndex = 0x00;

    @JavascriptInterface
    public boolean loadMainKeyByArea(int tlk, int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeyByArea");
        // Area 0 is handed to the non-area path, so the 1..60 area range below applies only when
        // an area is given.
        if(tlk == 0){
            return loadMainKeyNew(index, key);
        }
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(index,"index",1);
        validateMaxNumber(index,"index",1000);

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);

        // The write result is reported to the security manager only on success. Any exception from
        // that report is swallowed, so it cannot change the return value.
        if(LoadKey(0x00,0x00,0x02,0x3E,keyBytes.length,keyBytes,0x00,new byte[5])){
         //返回写入主密钥结果
            try {
                securityManager.SysSetWriteKeyResult(0);
            } catch (Exception e) {}
            return SecureKeyManager.saveKey(computeKeyId(tlk, 0x02, index),
                    0x02, key);
         }else {
            return false;
        }
    }

    public PosSecurityManager securityManager = PosSecurityManager.getDefault();

    @JavascriptInterface
    public boolean loadMainKeyNew(int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);

        // The result code is reported to the security manager as 2 for failure and 0 for success.
        // Exceptions from the report are swallowed in both cases, so the return value depends only
        // on writeKeyResult.
        int writeKeyResult = posKeyManager.writeKeyDebug(keyBytes, index, keyBytes.length);
        if(writeKeyResult != 0){
            //返回写入主密钥结果
            Logger.log(getClass(),"载入主密钥失败 "+writeKeyResult);
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {}
            return false;
        }
        //返回写入主密钥结果
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {}
        return true;
    }




    @JavascriptInterface
    public boolean loadMainKeySM4ByArea(int tlk, int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeySM4ByArea");
        validateMinNumber(tlk, "area", 1);
        validateMaxNumber(tlk, "area", 60);
        validateMinNumber(index, "index", 1);
        validateMaxNumber(index, "index", 1000);
        // The key must be exactly 32 hex digits, which is 16 bytes. For example,
        // "00112233445566778899AABBCCDDEEFF" is accepted.
        validateEqual(key.length(),"key.length()",32);
        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(), "AIDL主密钥索引为:" + index);

        if (LoadKeySM4(0x00,0x00,0x02,0x3E,keyBytes.length,keyBytes,0x00,new byte[5])) {
            //返回写入主密钥结果
            try {
                securityManager.SysSetWriteKeyResult(0);
            } catch (Exception e) {
            }
            return SecureKeyManager.saveKey(computeKeyId(tlk, 0x02, index),
                    0x02, key);
        } else {
            return false;
        }
    }

    @JavascriptInterface
    public boolean loadMainKeySM4New(int index, String key) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        byte[] keyStrBytes = new byte[key.length()/2+key.length()%2];
        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);

        // Any nonzero code from the key manager counts as failure. Failure is reported as 2 and
        // makes the method return false.
        int writeKeyResult = posKeyManager.writeKeyType2(keyBytes, index, keyBytes.length);
        if(writeKeyResult != 0){
            //返回写入主密钥结果
            Logger.log(getClass(),"载入主密钥失败");
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {}

            return false;
        }
        //返回写入主密钥结果
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {}

        return true;
    }

    /**
     * 加载主密钥，key 先用protect密钥解密，kcv 不为null时先比对kcv
     * @param key 主密钥密文
     * @param kcv 校验值，可为null
     * @return 是否成功
     */

    @JavascriptInterface
    public boolean loadMainKeyWithKcv(String key, String kcv) throws Exception {

        Logger.log(getClass(),"loadMainKeyWithKcv: kcv = "+kcv);
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        // The incoming key is ciphertext. It is decrypted first, and both the check and the final
        // load work on the decrypted hex.
        key = decryptData(0x04,key);

       if(null!=kcv){
           byte[] keyStrBytes = new byte[key.length()/2+key.length()%2];
           byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
           // The decrypted key is first written to a temporary slot. This lets its check value be
           // computed without touching the real master key.
           posKeyManager.writeMasterKey(keyBytes,keyBytes.length);
           Logger.log(getClass(),"将主密钥明文写入tmp密钥");
           // The check value is the encryption of sixteen zero hex digits, which is 8 zero bytes,
           // under that temporary key.
           String kcvTmp = encryptData(0x05, "0000000000000000");
           Logger.log(getClass(),"tmp密钥计算kcv为 = "+kcvTmp);
           // The comparison is a prefix match. A caller may pass only the leading digits of the
           // computed value, for example its first 8 hex digits.
           if (kcvTmp.startsWith(kcv)) {
               Logger.log(getClass(),"kcv比对正确");
               // The real master key is loaded only after the check value has matched. On a
               // mismatch nothing beyond the temporary key is written.
               return loadMainKey(key);
           } else {
               Logger.log(getClass(),"kcv比对错误");
               return false;
           }
       }else{
           Logger.log(getClass(),"kcv 为null,直接写入主密钥");
           return loadMainKey(key);
       }
    }

    /**
     * 按区域加载主密钥
     * @param tlk 区域
     * @param tmkid 密钥索引
     * @param key 主密钥
     * @param kcv 校验值，可为null
     * @return 是否成功
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvByArea(int tlk, int tmkid, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyWithKcvByArea");

        // Area 0 is handed to the default-area method, so the null check and range checks below
        // apply only to areas 1..60.
        if(tlk ==0){
            return loadMainKeyWithKcvDefaultArea(tmkid,key,kcv);
        }
        validateNull(key,"key");
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        // The area's transport key is loaded before the master key that is loaded under it.
        loadTlkOfArea(tlk);
        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        // The check value must hold at least 4 bytes, which is 8 hex digits. Otherwise the copy
        // into the 5-byte buffer throws.
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            byte[] checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+tmkid);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        // Check value and flag go together: a check value is passed with flag 0x01, and its
        // absence with 0x00 and five zero bytes.
        if (kcvStrBytes != null) {

            Logger.log(getClass(),"kcv不为null");
            if (!LoadKey(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x01, kcvStrBytes)) return false;

            // The stored record is "havetlk&" plus the key and, when present, "&" plus the check
            // value. For example, "havetlk&<key>&<kcv>" or "havetlk&<key>".
            return SecureKeyManager.saveKey(computeKeyId(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key+"&"+kcv);
        } else {
            Logger.log(getClass(),"kcv为null");
            if (!LoadKey(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x00, new byte[5])) return false;

            return SecureKeyManager.saveKey(computeKeyId(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key);
        }
    }

    @JavascriptInterface
    public boolean loadMainKeyWithKcvNew(int index, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        // The index is rejected when it is below 0 or above masterKeyCount, which defaults to 10.
        if(index < 0 || index > masterKeyCount){
            throw new Exception(Messages.getInstance().select("主密钥索引超限[1-"+masterKeyCount+"]:"+index,
                    "Master key index overlimit [1-"+masterKeyCount+"]:"+index));
        }

        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        byte[] checkBytes = null;
        // When a check value is given, checkBytes is 0x04 followed by the first 4 check bytes, and
        // it is passed to the write call. Otherwise null is passed.
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        // Any nonzero code from the key manager counts as failure. Failure is reported as 2,
        // success as 0, and exceptions from the report are swallowed.
        int writeKeyResult = posKeyManager.writeKeyTypeCheck(keyBytes,index,keyBytes.length,checkBytes);
        if(writeKeyResult != 0){
            //返回载入主密钥失败结果
            Logger.log(getClass(),"载入主密钥失败");
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {
            }

            return false;
        }
        //表示设置主密钥成功
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {
        }
        return true;
    }


    /**
     * 按区域加载SM4主密钥
     * @param tlk 区域
     * @param tmkid 密钥索引
     * @param key 主密钥，长度32
     * @param kcv 校验值，可为null
     * @return 是否成功
     */
    @JavascriptInterface
    public boolean loadMainKeyWithKcvSM4ByArea(int tlk, int tmkid, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyWithKcvByArea");

        validateNull(key,"key");
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(tmkid,"tmkid",1);
        validateMaxNumber(tmkid,"tmkid",1000);
        // An SM4 master key must be exactly 32 hex digits, which is 16 bytes.
        validateEqual(key.length(),"key.length()",32);

        // The area's SM4 transport key is loaded before the master key that is loaded under it.
        loadTlkSm4OfArea(tlk);
        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        // At least 8 hex digits of check value are needed for the 4-byte copy.
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            byte[] checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+tmkid);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        if (kcvStrBytes != null) {

            Logger.log(getClass(),"kcv不为null");
            if (!LoadKeySM4(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x01, kcvStrBytes)) return false;

            // The record uses the same "havetlk&key[&kcv]" format as the non-SM4 area load.
            return SecureKeyManager.saveKey(computeKeyId(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key+"&"+kcv);
        } else {
            Logger.log(getClass(),"kcv为null");
            if (!LoadKeySM4(0x02, 0x3D, 0x02,
                    0x3E, keyBytes.length, keyBytes, 0x00, new byte[5])) return false;

            return SecureKeyManager.saveKey(computeKeyId(tlk, 0x02, tmkid),
                    0x02, "havetlk&" +
                            key);
        }
    }

    @JavascriptInterface
    public boolean loadMainKeyWithKcvSM4New(int index, String key, String kcv) throws Exception {
        Logger.log(getClass(),"loadMainKeyNew");
        validateW9110();
        if(null==key){
            throw new Exception(Messages.getInstance().select("key不可为null","Key cannot be null"));
        }
        // The index is rejected when it is below 0 or above masterKeyCount.
        if(index < 0 || index > masterKeyCount){
            throw new Exception(Messages.getInstance().select("主密钥索引超限[1-"+masterKeyCount+"]:"+index,
                    "Master key index overlimit [1-"+masterKeyCount+"]:"+index));
        }

        byte[] keyStrBytes = new byte[key.length() / 2 + key.length() % 2];
        byte[] kcvStrBytes = null;
        byte[] checkBytes = null;
        if (kcv != null) {
            kcvStrBytes = ByteUtil.hexToBytes(kcv, kcv.length());
            checkBytes = new byte[5];
            checkBytes[0] = 0x04;
            System.arraycopy(kcvStrBytes, 0, checkBytes, 1, 4);
        }

        byte[] keyBytes = ByteUtil.hexToBytes(key, key.length());
        Logger.log(getClass(),"AIDL主密钥索引为:"+index);
        Logger.log(getClass(),"AIDL主密钥kcv为:"+kcv);
        if(null!=kcvStrBytes){
            Logger.log(getClass(),"AIDL主密钥kcv byte为:"+ByteUtil.bytesToHex(kcvStrBytes, 0, kcvStrBytes.length));
        }

        // checkBytes is null when no check value was given, and that null is passed on to the
        // write call as is.
        int writeKeyResult = posKeyManager.writeTdkWithCheck(keyBytes,index,keyBytes.length,checkBytes);
        if(writeKeyResult != 0){
            Logger.log(getClass(),"载入主密钥失败");
            //返回写入主密钥结果
            try {
                securityManager.SysSetWriteKeyResult(2);
            } catch (Exception e) {
            }

            return false;
        }
        //返回写入主密钥结果
        try {
            securityManager.SysSetWriteKeyResult(0);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * 载入PinKey
     */
    @JavascriptInterface
    public boolean loadPinKey(String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadPinKey");
        validateW9110();
        if (keyValue == null){
            throw new Exception(Messages.getInstance().select("keyValue不能为null","KeyValue cannot be null"));
        }
        // The PIN key must have an even number of hex digits before it is converted to bytes.
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue长度不能被2整除","The length of keyValue cannot be divisible by 2"));
        }
        // A null check value is passed on as null bytes rather than as an empty array.
        if(null!=checkVal){
            return loadPinKeyBytes(ByteUtil.hexToBytes(keyValue, keyValue.length()),
                    ByteUtil.hexToBytes(checkVal, checkVal.length()));
        }else{
            return  loadPinKeyBytes(ByteUtil.hexToBytes(keyValue, keyValue.length()), null);
        }
    }




    @JavascriptInterface
    public boolean loadPinKeyByArea(int tlk, int index, String keyValue, String checkVal) throws Exception {
        Logger.log(getClass(),"loadPinKeyByArea");
        // Area 0 goes to the non-area PIN key path, so the area checks below are skipped for it.
        if(tlk == 0){
            return loadPinKeyNew(index,keyValue,checkVal);
        }
        validateNull(keyValue,"keyValue");
        if (keyValue.length() % 2 > 0) {
            throw new Exception(Messages.getInstance().select("keyValue长度不能被2整除","The length of keyValue cannot be divisible by 2"));
        }
        validateMinNumber(tlk,"area",1);
        validateMaxNumber(tlk,"area",60);
        validateMinNumber(index,"mkid",1);
        validateMaxNumber(index,"mkid",1000);
        // The master key at this area and index must load before the PIN key can be written. If it
        // fails, the method returns false with nothing saved.
        if(!loadTmkOfArea(tlk, index)){
            return false;
        }
        // A check value selects flag 0x01 with its bytes, and its absence selects 0x00 with five
        // zero bytes.
        if (checkVal != null) {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());
            byte[] checkBytes = ByteUtil.hexToBytes(checkVal, checkVal.length());


            if (!LoadKey(0x02, 0x3E, 0x03,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x01, checkBytes)) return false;
        } else {
            byte[] pinKeyBytes = ByteUtil.hexToBytes(keyValue, keyValue.length());

            if (!LoadKey(0x02, 0x3E, 0x03,
                    0x3E, pinKeyBytes.length, pinKeyBytes, 0x00, new byte[5])) return false;
        }
        // The owner is recorded, then the key text is saved, and both happen only after a
        // successful load.
        addKeyOwner(tlk, index, 0x03, TerminalConfig.getInstance().callback.ownerName);
        return SecureKeyManager.saveKey(computeKeyId(tlk, 0x03, index),
                0x03, keyValue);
    }
}
