/*
 * Wraps the POS SDK's PED security manager and card manager in int-returning calls that load keys,
 * erase keys, fetch random bytes and run DES and MAC operations. Most methods build a PedKeyInfo
 * (argument order is in the class comment) and a PedKcvInfo, then return the status from
 * PedWriteKey unchanged. In the methods that take an optional check value, a non-null value is
 * sent with mode 1, and null becomes a zero-filled 5-byte buffer sent with mode 0. Several writers
 * first load the same key data into a companion type-5 slot through writeKeyType5, writeKeyCheck
 * or writeKeyIndex, and then return only the status of the main write that follows.
 */
package crypto;

import android.os.Bundle;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.card.PosCardManager;
import com.pos.sdk.security.PedKcvInfo;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

import logging.Logger;

// PedKeyInfo 参数顺序：源密钥类型、源密钥索引、目标密钥类型、目标密钥索引、算法标识、密钥长度、密钥数据
public class PosKeyManager
{

    /**
     * Fetched when the object is built and shared by every key, random, DES and MAC call below.
     */
    public PosSecurityManager securityManager = PosSecurityManager.getDefault();
    public PosCardManager cardManager = PosCardManager.getDefault();
    public PosAccessoryManager accessoryManager = PosAccessoryManager.getDefault();

    public int writeMasterKey(byte[] keyData,int keyLen)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] aucCheckvalue = new byte[5];
        // Source type and index are both 0. The destination is slot 12 of type 5 with algorithm
        // flag 0, and the check buffer is five zero bytes sent with mode 0, which writeKeyFull
        // describes as leaving the buffer unused.
        keyInfo = new PedKeyInfo(0, 0, 5,
                12, 0, keyLen, keyData);
        kcvInfo = new PedKcvInfo(0, aucCheckvalue);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeTdkWithCheck(byte[] keyData,int keyIndex, int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        // Null selects mode 0 with a zero-filled 5-byte placeholder. Any non-null array is passed
        // through with mode 1, and its length is not checked here.
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }
        // Source type 1, index 1, into a type-2 destination at keyIndex with algorithm flag 32.
        keyInfo = new PedKeyInfo(1, 1,
                2, keyIndex,
                32,
                keyLen, keyData);
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyWithCheckA(int index1,int index2,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        keyInfo = new PedKeyInfo(2,
                index1, 3,
                index2, 32,
                keyLen, keyData);
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        // The same key data goes to slot index2 + 1 through writeKeyCheck before the main write.
        // Only the main write's status is returned.
        writeKeyCheck(index1,index2+1,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyWithCheckLogged(int index1,int index2,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        keyInfo = new PedKeyInfo(2, index1,
                6, index2, 0,
                keyLen, keyData);
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        Logger.debug(getClass(), "[pedKeyInfo] = " + keyInfo.toString());
        Logger.debug(getClass(), "" + kcvInfo.toString());
        // The companion copy at index2 + 1 uses writeKeyType5, which differs from writeKeyCheck
        // only in using algorithm flag 0 instead of 32.
        writeKeyType5(index1,index2+1,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyWithCheckB(int index1,int index2,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        // Same pairing as writeKeyWithCheckA, but the main key goes to destination type 6; the
        // companion still goes to type 5 at index2 + 1.
        keyInfo = new PedKeyInfo(2, index1, 6,
                index2, 32, keyLen, keyData);

        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        writeKeyCheck(index1,index2+1,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int removeCard(){
        Bundle option = new Bundle();
        // The bundle carries a single integer option for PosCardManager.removeCard, and that
        // call's code is returned as is.
        option.putInt("picccard-mode", 82);
        return cardManager.removeCard(option);
    }

    public int setIntervalTime(int nTimeoutMs){
        // The same timeout is passed as both PedSetIntervalTime arguments.
        return securityManager.PedSetIntervalTime(nTimeoutMs, nTimeoutMs);
    }

    /**
     * 写密钥
     * 
     * @param srcKeyType
     *            原密钥类型
     * @param srcKeyIdx
     *            原密钥索引
     * @param dstKeyType
     *            目标存储的密钥类型
     * @param dstKeyIdx
     *            目标存储的密钥索引
     * @param algthflag
     *            算法标识
     * @param dstKeyLen
     *            密钥长度
     * @param bufIn
     *            密钥数据
     * @param mode 校验值模式，为0时不使用 aucCheckBufIn
     * @param aucCheckBufIn
     *            密钥校验值
     * @return PedWriteKey 的返回值
     */
    public int writeKeyFull(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int algthflag, int dstKeyLen,
            byte[] bufIn, int mode, byte[] aucCheckBufIn) {
        Logger.debug(getClass(), "PedWriteKey:");
        // bufIn.length is read here, so bufIn must be non-null even before the key is built.
        Logger.debug(getClass(), "srcKeyType:" + srcKeyType + " " + "srcKeyIdx:" + srcKeyIdx + " " +
                "dstKeyType:" + dstKeyType + " " + "dstKeyIdx:" + dstKeyIdx + " " +
                "algthflag:" + algthflag + " " + "dstKeyLen:" + dstKeyLen + " " +
                "bufInLen:" + bufIn.length);
        Logger.debug(getClass(), "mode:" + mode);
        if(null != aucCheckBufIn){
            Logger.debug(getClass(), "aucCheckBufIn:" + ByteUtil.bytesToHex(aucCheckBufIn,aucCheckBufIn.length));
        }

        PedKeyInfo pedKeyInfo;
        PedKcvInfo pedKcvInfo;
        // Only mode decides the buffer. A non-zero mode with a null aucCheckBufIn passes null on,
        // and mode 0 replaces any supplied buffer with five zero bytes.
        byte[] checkValue = (mode != 0) ? aucCheckBufIn : new byte[5];

        pedKeyInfo = new PedKeyInfo(srcKeyType, srcKeyIdx, dstKeyType, dstKeyIdx, algthflag, dstKeyLen, bufIn);

        pedKcvInfo = new PedKcvInfo(mode, checkValue);
        return securityManager.PedWriteKey(pedKeyInfo, pedKcvInfo);
    }

    public int writeKeyWithCheckValue(int dstKeyType,int dstKeyIdx,int srcKeyIdx,byte[] bufIn,int mode,byte[] aucCheckBufIn)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
       
        // The key length comes from bufIn.length rather than a parameter, and the source type is
        // fixed at 2 with algorithm flag 0.
        keyInfo = new PedKeyInfo(2,srcKeyIdx,dstKeyType,dstKeyIdx
        		,0,bufIn.length,bufIn);
      
        checkvalue = new byte[5];

        // Unlike the other check-value helpers, mode is taken from the caller as given; only a
        // null buffer is swapped for five zero bytes.
        if(aucCheckBufIn != null)
        {
        	kcvInfo = new PedKcvInfo(mode, aucCheckBufIn);
        }
        else
        {
        	kcvInfo = new PedKcvInfo(mode, checkvalue);
        }
       
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyType5(int index1,int index2,byte[] keyData,int keyLen)
    {

        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        // Destination type is fixed at 5 and the KCV is always mode 0. This is the companion write
        // used by writeKeyWithCheckLogged, writeKeyLogged and writeKeyLoggedCheck.
        keyInfo = new PedKeyInfo(2, index1,
                5, index2, 0,
                keyLen, keyData);
        checkvalue = new byte[5];
        kcvInfo = new PedKcvInfo(0, checkvalue);


        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyLogged(int index1,int index2,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        // Main key goes to destination type 4 at index2 with algorithm 0, after the type-5
        // companion copy.
        keyInfo = new PedKeyInfo(2, index1,
                4, index2, 0,
                keyLen, keyData);
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        Logger.debug(getClass(), "[pedKeyInfo] = " + keyInfo.toString());
        Logger.debug(getClass(), "" + kcvInfo.toString());
        writeKeyType5(index1,index2+1,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }
    
    public int calcDes(int keyIdx, int mode, byte[] ivData, byte[] inData, int flag){
        int ret = -1;
        // outData is seeded from inData, so PedCalDes takes the caller's bytes as input and leaves
        // its result in the same holder.
        PosByteArray outData = new PosByteArray(inData, inData.length);
        int count = 0;
        ret = securityManager.PedCalDes(keyIdx, flag, ivData,outData);
        // Each failed pass sleeps 100 ms, and the count check before the next call allows at most
        // three retries. If every call fails, that is four PedCalDes calls and about 400 ms of
        // sleeping, and the last negative code is returned.
        while (ret < 0) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(count >= 3){
                break;
            }
            ret = securityManager.PedCalDes(keyIdx, flag, ivData, outData);
            count++;
        }
        // 加密结果会存在outData内
        if(ret == 0){
            // On a zero status the whole result buffer is copied over the start of inData, so the
            // caller reads the output from the array it passed in. On any other code nothing is
            // copied back.
            System.arraycopy(outData.buffer, 0, inData, 0, outData.buffer.length);
        }
        return ret;
    }

    public int writeKeyTypeB(int srcKeyIdx,byte[] keyData,int keyLen)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;

        // srcKeyIdx is used as the type-5 destination index here, from source type and index 0
        // with algorithm flag 32.
        keyInfo = new PedKeyInfo(0,
                0, 5,
                srcKeyIdx, 32,
                keyLen, keyData);

        checkvalue = new byte[5];
        kcvInfo = new PedKcvInfo(0, checkvalue);
        
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyWithTimer(int index1,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        // The main key always goes to type 4 slot 2; index1 only picks the source slot.
        keyInfo = new PedKeyInfo(2,
                index1, 4,
                2, 0,
                keyLen, keyData);
        
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        // The companion copy goes to type-5 slot 11 through writeKeyIndex, before the main write.
        writeKeyIndex(11,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyType9(byte[] keyData,int keyLen)
    {

        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        // Fixed destination: type 5, slot 9, from source 0/0 with algorithm 0.
        keyInfo = new PedKeyInfo(0, 0,
                5, 9, 0,
                keyLen, keyData);
        checkvalue = new byte[5];
        kcvInfo = new PedKcvInfo(0, checkvalue);
        
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    
    public int writeKeyDebug(byte[] keyData,int pwk_dec_idx,int keyLen)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        // pwk_dec_idx selects the type-2 destination slot, and both info objects are logged before
        // the write.
        keyInfo = new PedKeyInfo(0, 0,
                2, pwk_dec_idx, 0,
                keyLen, keyData);
        checkvalue = new byte[5];
        kcvInfo = new PedKcvInfo(0, checkvalue);
        Logger.info(getClass(), "" +keyInfo.toString());
        Logger.info(getClass(), "" +kcvInfo.toString());
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyVerified(byte[] keyData,int pwk_dec_idx,int keyLen,byte[] aucCheckvalue)
    {
        
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;   
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }
        
        // Source index is fixed at 0x40 under type 2, and the write status is logged before it is
        // returned.
        keyInfo = new PedKeyInfo(2, 0x40,
                2, pwk_dec_idx, 0,
                keyLen, keyData);        
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        Logger.debug(getClass(), "[pedKeyInfo] = " +keyInfo.toString());
        Logger.debug(getClass(), "" +kcvInfo.toString());
        int nTmpRet = securityManager.PedWriteKey(keyInfo, kcvInfo);         
        Logger.debug(getClass(), "" +nTmpRet);
        return nTmpRet;
    }
    
    
    public int eraseKeys(){
        // Returns PedErase's code directly; no slot or key type is given.
        return securityManager.PedErase();
    }

    public int writeKeyCheck(int index1,int index2,byte[] keyData,int keyLen)
    {

        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        // Companion writer for writeKeyWithCheckA, writeKeyWithCheckB and writeKeyCheckB. It
        // copies from type 2 into type 5 at index2 with algorithm flag 32 and a mode-0 KCV.
        keyInfo = new PedKeyInfo(2, index1,
                5, index2, 32,
                keyLen, keyData);
        checkvalue = new byte[5];
        kcvInfo = new PedKcvInfo(0, checkvalue);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyCheckB(int index1,int index2,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        keyInfo = new PedKeyInfo(2, index1, 4,
                index2, 32, keyLen, keyData);

        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        // The main key goes to type 4 with algorithm 32; as in writeKeyWithCheckA, the type-5
        // companion at index2 + 1 is written first.
        writeKeyCheck(index1,index2+1,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }
    
    public int calcMac(int mode, int keyIdx, byte[] ivData, byte[] outData, int inLen){
        int ret = -1;
        // outData seeds the SDK buffer, and on a zero status the MAC is copied back over its
        // start. inLen is passed to PedGetMac as the data length.
        PosByteArray macBuf = new PosByteArray(outData, outData.length);
        ret = securityManager.PedGetMac(mode, inLen, ivData, macBuf);
        // 加密结果会存在outData内
        if(ret == 0){
            System.arraycopy(macBuf.buffer, 0, outData, 0, macBuf.buffer.length);
        }
        return ret;
    }

    public int writeKeyType5Alt(int srcKeyIdx,byte[] keyData,int keyLen)
    {

        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        // Same as writeKeyTypeB except for algorithm flag 0.
        keyInfo = new PedKeyInfo(0, 0,
                5, srcKeyIdx, 0,
                keyLen, keyData);

        checkvalue = new byte[5];
        kcvInfo = new PedKcvInfo(0, checkvalue);
        
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyTimer10(int index1,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        keyInfo = new PedKeyInfo(2,
                index1, 3,
                1, 0,
                keyLen, keyData);
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        // The companion goes to type-5 slot 10 before the main type-3 write to slot 1.
        writeKeyIndex(10,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyNoCheck(byte[] keyData,int keyLen)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        keyInfo = new PedKeyInfo(0, 0,
                4, 2, 0,
                keyLen, keyData);

        // The check value here is null rather than a zero-filled buffer, and it is sent with mode
        // 0.
        checkvalue = null;
        kcvInfo = new PedKcvInfo(0, checkvalue);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyType2(byte[] keyData,int pwk_type,int keyLen){
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        
        // pwk_type is used as the type-2 destination index, with algorithm flag 32.
        keyInfo = new PedKeyInfo(0,
                0, 2,
                pwk_type, 32,
                keyLen, keyData);

        checkvalue = new byte[5];
        kcvInfo = new PedKcvInfo(0, checkvalue);
        
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyTypeCheck(byte[] keyData,int nIdx,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        // Same source and destination types as writeTdkWithCheck, but with algorithm flag 0.
        keyInfo = new PedKeyInfo(1, 1,
                2, nIdx, 0,
                keyLen, keyData);
        
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public PosByteArray getRandom(int random_len){
        PosByteArray random = new PosByteArray();
        // Returns the holder that PedGetRandom fills for the requested random_len.
        securityManager.PedGetRandom(random_len, random);
        return random;
    }
    
    public int close(){
        // Delegates to PosCardManager.close and returns its code.
        return cardManager.close();
    }

    public int writeKeyLoggedCheck(int index1,int index2,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        // Destination type 3 at index2 with algorithm 0; the type-5 companion copy at index2 + 1
        // is written first.
        keyInfo = new PedKeyInfo(2, index1,
                3, index2, 0,
                keyLen, keyData);
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        Logger.debug(getClass(), "[pedKeyInfo] = " + keyInfo.toString());
        Logger.debug(getClass(), "" + kcvInfo.toString());
        writeKeyType5(index1,index2+1,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }
    
    public int writeKeyIndex(int index1,byte[] keyData,int keyLen)
    {

        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        // The source is fixed at type 2, index 1, whatever slot the caller's main write uses, and
        // index1 is the type-5 destination; writeKeyWithTimer, for example, passes 11.
        keyInfo = new PedKeyInfo(2, 1,
                5, index1, 0,
                keyLen, keyData);

        checkvalue = new byte[5];        
        kcvInfo = new PedKcvInfo(0, checkvalue);
        
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }

    public int writeKeyTimer12(int index1,byte[] keyData,int keyLen,byte[] aucCheckvalue)
    {
        PedKeyInfo keyInfo = null;
        PedKcvInfo kcvInfo = null;
        byte[] checkvalue = null;
        int nMode = 0;
        if(null == aucCheckvalue)
        {
            Logger.info(getClass(), "");
            checkvalue = new byte[5];
            nMode = 0;
        }
        else
        {
            Logger.info(getClass(), "");
            checkvalue = aucCheckvalue;
            nMode = 1;
        }

        // The main key goes to type 6 slot 6. index1 only selects the source slot, and the
        // companion lands in type-5 slot 12.
        keyInfo = new PedKeyInfo(2,
                index1, 6,
                6, 0,
                keyLen, keyData);
        
        kcvInfo = new PedKcvInfo(nMode, checkvalue);
        writeKeyIndex(12,keyData,keyLen);
        return securityManager.PedWriteKey(keyInfo, kcvInfo);
    }
}
