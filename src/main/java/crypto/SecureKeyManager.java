/*
 * Stores key material and key owner text as named entries in the terminal key store through
 * PosSecurityManager. Entry names are built from a key index plus a suffix chosen by key type, and
 * owner entries carry an extra "owner" prefix. Keys pass through wrapKey on save and unwrapKey on
 * load, and text is encoded as GBK. createEncFile creates the 16-byte ENCKEY.key protection key
 * only when it is absent and no working key entry exists. deleteAllKeyFiles removes the working
 * key entries, including their owner entries.
 */
package crypto;

import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

import i18n.Messages;
import logging.Logger;
import lombok.SneakyThrows;

import java.io.UnsupportedEncodingException;
import java.util.List;

public abstract class SecureKeyManager {

    /**
     * Created at class load; used here only for random bytes in createEncKey.
     */
    public static PosKeyManager keyManager = new PosKeyManager();
    /**
     * Fetched once at class load and shared by every method.
     */
    public static PosSecurityManager securityManager = PosSecurityManager.getDefault();



    public static void createEncFile(){

        Logger.debug(SecureKeyManager.class, "createEncFile");
        AgentApi.checkVersion("2.0.17_20161222");


        PosByteArray buf = new PosByteArray();
        // A 16-byte ENCKEY.key entry ends the method; an entry of any other length falls through
        // and may be overwritten by createEncKey.
        int ret = securityManager.PedGetKeyEntry("ENCKEY.key", buf);
        if(ret == 0){
            if(buf.len == 16){
                Logger.debug(SecureKeyManager.class, "已经存在ENCKEY文件");
                return;
            }
        }




        // Stays true unless the loop below finds a working key entry.
        boolean noKeyFileInUse = true;


        String[] allFiles = securityManager.PedListKeyEntry("");

        if(allFiles != null){
            int count = allFiles.length;
            Logger.debug(SecureKeyManager.class, "allFiles.length" + count);

            // The loop does not stop at the first match; it only logs every entry and clears
            // noKeyFileInUse if any working key file is found.
            for(String file:allFiles) {
                Logger.debug(SecureKeyManager.class, "deleteAllPersistFiles[" + file + "]");
                if(isUsedKeyFile(file)) {
                    Logger.debug(SecureKeyManager.class, "存在使用中的密钥文件,终端在format之前不创建安全保护密钥");
                    noKeyFileInUse = false;
                }

            }

        }

        // With a null listing noKeyFileInUse stays true, so a missing listing is treated as an empty
        // store.
        if(noKeyFileInUse){
            // createEncKey signals failure by throwing, so that exception reaches the caller of
            // createEncFile.
            createEncKey();
        }

    }

    public static boolean saveKeyString(int keyIndex, int keyType, String key) {

        // Length is counted in characters before GBK encoding, and saveKeyBytes checks the byte
        // count again; a 16-character ASCII key gives 16 bytes and passes both checks.
        if(key == null || key.length() < 16){
            Logger.debug(SecureKeyManager.class, "SaveKey[密钥数据异常，为null或者不为8的倍数]");
            return false;
        }
        try {
            // If the encoding is unavailable, the stack trace is printed and false is returned.
            return saveKeyBytes(keyIndex, keyType, key.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean saveOwnerList (int keyIndex, int keyType, List<String> list) {

        if(list == null) {
            Logger.debug(SecureKeyManager.class, "SaveKeyOwner[密钥owner数据异常，为null]");
            return false;
        }

        Logger.debug(SecureKeyManager.class, "owner列表为 " + list);

        // The list is encoded into one string and stored through saveOwnerString; loadOwnerList
        // decodes it with the same codec.
        String data = OwnerListCodec.encode(list);
        return saveOwnerString(keyIndex, keyType, data);

    }

    /**
     * 向终端保存密钥字节流
     * @param keyIndex 密钥index
     * @param keyType 密钥Type
     * @param key 密钥字节流
     * @return 密钥保存返回结果
     */
    public static boolean saveKeyBytes(int keyIndex, int keyType, byte[] key) {


        AgentApi.checkVersion("2.0.17_20161222");

        Logger.debug(SecureKeyManager.class, "SaveKey>>>>>>>");
        // For example, index 3 and type 2 give "3TMK.key".
        String fileName = keyFileName(keyIndex, keyType);
        if(key == null){
            Logger.debug(SecureKeyManager.class, "SaveKey[key == null]");
        }else {
            Logger.debug(SecureKeyManager.class, "SaveKey[key.length] " + key.length);
        }
        Logger.debug(SecureKeyManager.class, "key ");
        if(key == null || key.length < 16){
            Logger.debug(SecureKeyManager.class, "SaveKey[密钥数据异常，为null或者小于16]");
            return false;
        }

        Logger.debug(SecureKeyManager.class, "SaveKey[准备加密数据]");

        // The stored bytes pass through wrapKey, and loadKeyBytes reverses this with unwrapKey.
        byte[] encKey = wrapKey(key);
        int result = securityManager.PedSetKeyEntry(fileName, encKey);
        // The store returns 0 on success; any other code gives false.
        if(result == 0){
            return true;
        }
        return false;

    }

    /**
     * Matches by substring, so "1TMK.key" and "owner1TMK.key" both count, while "ENCKEY.key" and
     * "3SNK.key" do not.
     */
    public static boolean isUsedKeyFile(String file){
        if(file.contains("TLK.key")) return true;
        if(file.contains("TMK.key")) return true;
        if(file.contains("TAK.key")) return true;
        if(file.contains("TDK.key")) return true;
        if(file.contains("TEK.key")) return true;
        if(file.contains("TPK.key")) return true;
        return false;
    }

    public static byte[] loadKeyBytes(int keyIndex, int keyType) {

        AgentApi.checkVersion("2.0.17_20161222");
        String fileName = keyFileName(keyIndex, keyType);
        PosByteArray key = new PosByteArray();
        int result = securityManager.PedGetKeyEntry(fileName, key);

        Logger.debug(SecureKeyManager.class, "SNK密钥获取成功 ");
        // A nonzero store result gives null, which loadKeyString passes on.
        if(result == 0){
            return unwrapKey(key.buffer);
        }
        return null;

    }

    public static String loadKeyString(int keyIndex, int keyType) {
        String key = null;
        byte[] data = loadKeyBytes(keyIndex, keyType);
        if(data != null) {
            try {
                // Decoded as GBK to match saveKeyString.
                key = new String(data, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return key;
    }

    public static List<String> loadOwnerList(int keyIndex, int keyType){

        String data = loadOwnerString(keyIndex, keyType);

        Logger.debug(SecureKeyManager.class, "data列表为 " + data);

        // Null when no owner entry exists or the read fails.
        if(data == null){
            return null;
        }
        return OwnerListCodec.decode(data);

    }

    /**
     * 密钥数据加密处理,当前直接返回原数据.
     *
     * @param key 密钥数据
     * @return 处理后的数据
     */
    public static byte[] wrapKey(byte[] key) {
        return key;
    }

    /**
     * 密钥数据解密处理,当前直接返回原数据.
     *
     * @param encKey 读取到的数据
     * @return 密钥数据
     */
    public static byte[] unwrapKey(byte[] encKey) {
        return encKey;
    }

    /**
     * 在终端产生保护密钥
     */
    @SneakyThrows
    public static void createEncKey() {

        AgentApi.checkVersion("2.0.17_20161222");

        Logger.debug(SecureKeyManager.class, "createEncKey");

        // Asks for 16 random bytes, the same length createEncFile accepts as an existing key.
        PosByteArray posByteArray = keyManager.getRandom(16);
        Logger.debug(SecureKeyManager.class, "保护密钥成功生成  ");
        if (posByteArray.len != 16) {
            Logger.debug(SecureKeyManager.class, "保护密钥生成失败");
            // @SneakyThrows lets this checked Exception leave the method without a throws clause.
            throw new Exception(Messages.getInstance().text("保护密钥生成失败", "Failed to protect key generation"));
        }
        // Written under ENCKEY.key, the entry that createEncFile looks for.
        int result = securityManager.PedSetKeyEntry("ENCKEY.key", posByteArray.buffer);
        if (result != 0) {
            Logger.debug(SecureKeyManager.class, "保护密钥载入失败");
            throw new Exception(Messages.getInstance().text("保护密钥载入失败", "Failed to protect key load"));
        }

        Logger.debug(SecureKeyManager.class, "保护密钥载入成功!!!");

    }

    /**
     * 保存密钥对应的Owner
     * @param keyIndex 密钥index
     * @param keyType 密钥类型
     * @param owner 密钥对应的Owner
     * @return 是否保存成功
     */
    public static boolean saveOwnerString(int keyIndex, int keyType, String owner) {
        if (owner == null) {
            Logger.debug(SecureKeyManager.class, "SaveKeyOwner[密钥owner数据异常，为null]");
            return false;
        }
        try {
            // Owner text is GBK-encoded to match loadOwnerString.
            return saveOwnerBytes(keyIndex, keyType, owner.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean saveOwnerBytes(int keyIndex, int keyType, byte[] owner) {

        AgentApi.checkVersion("2.0.17_20161222");

        String fileName = ownerFileName(keyIndex, keyType);


        if(owner == null){
            Logger.debug(SecureKeyManager.class, "SaveKeyOwner[密钥owner数据异常，为null]");
            return false;
        }

        // Owner bytes are stored as given, with no wrapKey and no length check, unlike keys.
        int result = securityManager.PedSetKeyEntry(fileName, owner);
        return result == 0;

    }

    /**
     * 获取密钥对应的Owner
     * @param keyIndex 密钥index
     * @param keyType 密钥类型
     * @return keyIndex和keyType对应密钥的owner
     */
    public static byte[] loadOwnerBytes(int keyIndex, int keyType) {

        AgentApi.checkVersion("2.0.17_20161222");
        String fileName = ownerFileName(keyIndex, keyType);

        PosByteArray owner = new PosByteArray();

        int result = securityManager.PedGetKeyEntry(fileName, owner);
        if(result == 0){
            // Returned as the store filled it, without unwrapKey.
            return owner.buffer;
        }

        return null;
    }
    public static String loadOwnerString(int keyIndex, int keyType) {
        String ownerText = null;
        byte[] owner = loadOwnerBytes(keyIndex, keyType);
        if(owner != null) {
            try {
                ownerText = new String(owner, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
        return ownerText;

    }

    /**
     * 根据指定的 keyId和 keyType 获取文件名字
     *
     * @param keyIndex 密钥编号
     * @param keyType 密钥type
     * @return 文件名字
     */
    public static String keyFileName(int keyIndex, int keyType) {
        // The name is the index followed by a type suffix: (3, 2) gives "3TMK.key", (3, 16) gives
        // "3SNK.key", and an unknown type 7 gives "3.key". Type 3 maps to TPK and type 4 to TAK.
        String keyFileName = "";
        keyFileName += keyIndex;
        switch (keyType) {
            case 1:
                keyFileName += "TLK.key";
                break;
            case 2:
                keyFileName += "TMK.key";
                break;
            case 4:
                keyFileName += "TAK.key";
                break;
            case 3:
                keyFileName += "TPK.key";
                break;
            case 5:
                keyFileName += "TDK.key";
                break;
            case 6:
                keyFileName += "TEK.key";
                break;
            case 16:
                keyFileName += "SNK.key";
                break;
            default:
                Logger.debug(SecureKeyManager.class, "getFileName[传入异常KeyType]");
                keyFileName += ".key";
                break;
        }
        Logger.debug(SecureKeyManager.class, "getFileName >>>>>" + keyFileName);
        return keyFileName;
    }

    /**
     * 根据指定的 keyId和 keyType 获取文件owner对应的name
     *
     * @param keyId 密钥编号
     * @param keyType 密钥type
     * @return 文件名字
     */
    public static String ownerFileName(int keyId, int keyType) {
        // Uses the same suffixes with an "owner" prefix: (3, 2) gives "owner3TMK.key", so a key
        // and its owner never share a name.
        String fileName = "owner";
        fileName += keyId;
        switch (keyType) {
            case 1:
                fileName += "TLK.key";
                break;
            case 2:
                fileName += "TMK.key";
                break;
            case 4:
                fileName += "TAK.key";
                break;
            case 3:
                fileName += "TPK.key";
                break;
            case 5:
                fileName += "TDK.key";
                break;
            case 6:
                fileName += "TEK.key";
                break;
            case 16:
                fileName += "SNK.key";
                break;
            default:
                Logger.debug(SecureKeyManager.class, "getOwnerFileName[传入异常KeyType]");
                fileName += ".key";
                break;
        }
        Logger.debug(SecureKeyManager.class, "getOwnerFileName >>>>>" + fileName);
        return fileName;

    }

    public static void deleteAllKeyFiles(){
        AgentApi.checkVersion("2.0.17_20161222");

        Logger.debug(SecureKeyManager.class, "----deleteAllPersistFiles----");
        String[] needDeleteFiles = securityManager.PedListKeyEntry("");
        if(needDeleteFiles != null){
            int count = needDeleteFiles.length;
            Logger.debug(SecureKeyManager.class, "needDeleteFiles.length" + count);

            for (String file : needDeleteFiles) {
                Logger.debug(SecureKeyManager.class, "deleteAllPersistFiles[" + file + "]");
                // Only isUsedKeyFile matches are deleted, including their owner entries, and the
                // delete result is ignored. ENCKEY.key and SNK entries remain, so a later
                // createEncFile can still return early.
                if(isUsedKeyFile(file)) {
                    Logger.debug(SecureKeyManager.class, "执行删除");
                    securityManager.PedDeleteKeyEntry(file);
                }
            }
        }else {
            Logger.debug(SecureKeyManager.class, "needDeleteFiles为null");
        }
    }

}
