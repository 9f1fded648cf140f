// Stand-in for com.landicorp.pinpad.PinpadDevice (Landi pinpad SDK, not served). This build runs on
// no Landi terminal: no pinpad is found, openDevice gives null, and a device call answers
// ERR_NO_DEVICE.
package com.landicorp.pinpad;

import android.os.Bundle;

public class PinpadDevice {
    public static final int ERR_NO_DEVICE = 2;

    private PinpadDevice() {
    }

    public static int getAllPinpadsInfo(IntWraper p0, PinpadInfo[] p1) {
        // No pinpad is attached: the count stays 0.
        return 0;
    }

    public static PinpadDevice openDevice(String p0) {
        return null;
    }

    public static PinpadDevice openDevice(String p0, String p1) {
        return null;
    }

    public int AUK_Authenticate(KapId p0, int p1, int p2, int p3, AUKAuthData p4, AUKAuthDataIn p5, ByteArrayWraper p6) {
        return ERR_NO_DEVICE;
    }

    public int AUK_LoadKey(KapId p0, int p1, int p2, int p3, byte[] p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int GetCurrentKSN(KapId p0, int p1, int p2, ByteArrayWraper p3) {
        return ERR_NO_DEVICE;
    }

    public int KMS_Auth(KapId p0, int p1, int p2, KMS_AuthInfo p3, KMS_AuthOut p4) {
        return ERR_NO_DEVICE;
    }

    public int KMS_CalcSM2Sign(KapId p0, int p1, int p2, byte[] p3, byte[] p4, KMS_SigOut p5) {
        return ERR_NO_DEVICE;
    }

    public int KMS_RequestRemoteKey(KapId p0, int p1, int p2, KMS_ReqInfo p3) {
        return ERR_NO_DEVICE;
    }

    public int Reset(int p0) {
        return ERR_NO_DEVICE;
    }

    public int aukAuthenData(int p0, KeyHandle p1, AUKAuthData p2, AUKAuthDataIn p3, ByteArrayWraper p4) {
        return ERR_NO_DEVICE;
    }

    public int aukCalcData(int p0, KeyHandle p1, DesMode p2, byte[] p3, byte[] p4, byte[] p5, ByteArrayWraper p6) {
        return ERR_NO_DEVICE;
    }

    public int aukDesCalculate(KapId p0, int p1, int p2, DesMode p3, byte[] p4, byte[] p5, byte[] p6, ByteArrayWraper p7) {
        return ERR_NO_DEVICE;
    }

    public int aukLoadKey(KapId p0, int p1, byte p2, byte[] p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int authEncKeyKcv(KeyHandle p0, KeyHandle p1, byte p2, byte[] p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int authKMSCrt(int p0, KMS_AuthInfo p1, KMS_AuthOut p2) {
        return ERR_NO_DEVICE;
    }

    public int calculateData(int p0, KeyHandle p1, byte[] p2, IntWraper p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int calculateDes(KeyHandle p0, DesMode p1, byte[] p2, byte[] p3, IntWraper p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int calculateMac(byte p0, byte p1, boolean p2, byte[] p3, KeyHandle p4, byte[] p5, byte[] p6, byte[] p7) {
        return ERR_NO_DEVICE;
    }

    public int calculateTKKCV(int p0, KeyHandle p1, byte[] p2, byte[] p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int cancelPinEntry(int p0) {
        return ERR_NO_DEVICE;
    }

    public int checkCIDandSignData(int p0, byte[] p1, byte[] p2, KMS_SigOut p3) {
        return ERR_NO_DEVICE;
    }

    public int checkKapAccess(int p0, int p1, int p2, KapId p3) {
        return ERR_NO_DEVICE;
    }

    public int checkKey(KeyHandle p0, BooleanWraper p1, KeyInfo p2) {
        return ERR_NO_DEVICE;
    }

    public int checkPinBlock(byte[] p0) {
        return ERR_NO_DEVICE;
    }

    public int checkandSaveBocomPk(int p0, byte[] p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int chooseKey(int p0) {
        return ERR_NO_DEVICE;
    }

    public int clear() {
        return ERR_NO_DEVICE;
    }

    public void closeDevice() {
    }

    public int createKap(KapId p0, String p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int decryptData(KeyHandle p0, byte[] p1, IntWraper p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int deleteKey(KapId p0, int p1, int p2) {
        return ERR_NO_DEVICE;
    }

    public int deleteKey(KeyHandle p0) {
        return ERR_NO_DEVICE;
    }

    public int deriveKey(KeyHandle p0, KeyHandle p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int dispPinpad(int p0, String p1) {
        return ERR_NO_DEVICE;
    }

    public int encryptBlock(byte[] p0, byte[] p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int encryptData(KeyHandle p0, byte[] p1, IntWraper p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int encryptKeyWithKeyCfg(KeyCfg p0, KapId p1, int p2, int p3, int p4, int p5, byte[] p6) {
        return ERR_NO_DEVICE;
    }

    public int encryptMagTrackData(KeyHandle p0, char p1, boolean p2, byte[] p3, IntWraper p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int encryptoBlock(int p0, int p1, byte[] p2, byte[] p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int exportData(KeyHandle p0, byte[] p1, IntWraper p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int generateKey(char p0, KeyHandle p1, byte[] p2, KeyCfg p3, KeyHandle p4, IntWraper p5, byte[] p6) {
        return ERR_NO_DEVICE;
    }

    public int generatePineLabsRsa(int p0, ByteArrayWraper p1, ByteArrayWraper p2, ByteArrayWraper p3) {
        return ERR_NO_DEVICE;
    }

    public int generateUpKeyInfo(int p0, int p1, char p2, byte[] p3, KeyCfg p4, IntWraper p5, byte[] p6) {
        return ERR_NO_DEVICE;
    }

    public int getBocomRKLData(int p0, ByteArrayWraper p1) {
        return ERR_NO_DEVICE;
    }

    public int getDataForAUKAuth(int p0, int p1, ByteArrayWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int getDataForAukAuthendication(KapId p0, int p1, int p2, int p3, ByteArrayWraper p4) {
        return ERR_NO_DEVICE;
    }

    public int getDukptCurKsn(KeyHandle p0, ByteArrayWraper p1) {
        return ERR_NO_DEVICE;
    }

    public int getExistentKapIds(int p0, KapId[] p1, IntWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int getExistentKeyIdsInKeySystem(int p0, int p1, byte p2, int p3, int[] p4, IntWraper p5) {
        return ERR_NO_DEVICE;
    }

    public int getKCV(char p0, byte p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int getKapIdList(int p0, KapId[] p1, IntWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int getKapInfo(KapId p0, KapInfo p1) {
        return ERR_NO_DEVICE;
    }

    public int getKapList(int p0, KapId[] p1, IntWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int getKapMode(KapId p0, int p1, IntWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int getKapMode(KapId p0, IntWraper p1) {
        return ERR_NO_DEVICE;
    }

    public int getKcv(char p0, byte p1, int p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int getKcv(KeyHandle p0, byte[] p1) {
        return ERR_NO_DEVICE;
    }

    public int getKcvNew(int p0, KeyHandle p1, int p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int getKeyComponents(KeyHandle p0, ByteArrayWraper p1, ByteArrayWraper p2, ByteArrayWraper p3) {
        return ERR_NO_DEVICE;
    }

    public int getKeyInfo(KapId p0, int p1, int p2, BooleanWraper p3, KeyInfo p4) {
        return ERR_NO_DEVICE;
    }

    public int getKeyList(KapId p0, byte p1, int p2, int[] p3, IntWraper p4) {
        return ERR_NO_DEVICE;
    }

    public int getKeyTags(KeyHandle p0, int[] p1, ByteArrayWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int getPinBlockNoKey(byte p0, byte[] p1, PinEntryCfg p2, IntWraper p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int getPinBlockWithNokey(int p0, byte[] p1, PinEntryCfg p2, IntWraper p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int getPinEntryInfo(PinEntryInfo p0) {
        return ERR_NO_DEVICE;
    }

    public int getPinpadInfo(PinpadInfo p0) {
        return ERR_NO_DEVICE;
    }

    public int getRandom(byte[] p0) {
        return ERR_NO_DEVICE;
    }

    public int getRandom(int p0, byte[] p1) {
        return ERR_NO_DEVICE;
    }

    public int getTag(char p0, byte p1, ByteArrayWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int getTusnInfo(int p0, byte[] p1, TusnInfo p2) {
        return ERR_NO_DEVICE;
    }

    public int increaseDukptKsn(KeyHandle p0) {
        return ERR_NO_DEVICE;
    }

    public int increaseKsn(int p0) {
        return ERR_NO_DEVICE;
    }

    public int initRemoteKeyLoadProc(int p0, KMS_ReqInfo p1) {
        return ERR_NO_DEVICE;
    }

    public int injectBocomRemoteKey(int p0, KeyHandle p1, int p2, KeyCfg p3, byte[] p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int injectJiaLRemoteKey(int p0, KeyHandle p1, int p2, KeyCfg p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int injectPinEntryFuncKey(int p0) {
        return ERR_NO_DEVICE;
    }

    public int loadAndRandomSoftKeyBoard(int p0, int[] p1, ByteArrayWraper p2) {
        return ERR_NO_DEVICE;
    }

    public int loadDukptInitialKeyFromKap(KapId p0, int p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int loadEncKey(KeyHandle p0, KeyHandle p1, byte p2, byte[] p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int loadEncKey(KeyHandle p0, KeyHandle p1, int p2, KeyCfg p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int loadEncKeyC6(int p0, KeyHandle p1, KeyHandle p2, KeyCfg p3, byte[] p4, ByteArrayWraper p5) {
        return ERR_NO_DEVICE;
    }

    public int loadEncKeyWithCfg(KeyCfg p0, KapId p1, int p2, int p3, int p4, int p5, byte[] p6) {
        return ERR_NO_DEVICE;
    }

    public int loadInitialKey(KapId p0, int p1, int p2, int p3, int p4, byte[] p5, byte[] p6) {
        return ERR_NO_DEVICE;
    }

    public int loadPineLabsRootPK(byte[] p0) {
        return ERR_NO_DEVICE;
    }

    public int loadPineLabsSignedKey(KeyHandle p0, KeyCfg p1, byte[] p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int loadPlainTextKey(KapId p0, int p1, int p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int loadPlainTextKey(KeyHandle p0, KeyCfg p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int loadRKISv2RemoteKey(int p0, KeyHandle p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int loadRemoteEncKey(int p0, KeyHandle p1, KeyHandle p2, KeyCfg p3, RemoteKeyData p4) {
        return ERR_NO_DEVICE;
    }

    public int loadRemoteKey(int p0, KapId p1, int p2, int p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int loadTkEncKey(int p0, KeyHandle p1, KeyHandle p2, KeyCfg p3, byte[] p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int macGenerate(byte[] p0) {
        return ERR_NO_DEVICE;
    }

    public int macInit(MacMode p0, byte[] p1, char p2, KeyHandle p3) {
        return ERR_NO_DEVICE;
    }

    public int macLoadData(byte[] p0) {
        return ERR_NO_DEVICE;
    }

    public int manageTUSN(int p0, MacMode p1, char p2, KeyHandle p3, byte[] p4, TusnInfo p5) {
        return ERR_NO_DEVICE;
    }

    public int offlinePinVerify(int p0, int p1, byte p2, byte p3, byte[] p4, PinVerifyCfg.PinEncPublicKey p5, OfflinePinVerifyResult p6) {
        return ERR_NO_DEVICE;
    }

    public int openKap(int p0, int p1, int p2, KapId p3) {
        return ERR_NO_DEVICE;
    }

    public int pinpadBeep(int p0) {
        return ERR_NO_DEVICE;
    }

    public int resetPinpad(PinpadCfg p0) {
        return ERR_NO_DEVICE;
    }

    public int setBeep(int p0) {
        return ERR_NO_DEVICE;
    }

    public int setKeyAlias(int p0, String p1) {
        return ERR_NO_DEVICE;
    }

    public int setPinEntryExtraConfig(Bundle p0) {
        return ERR_NO_DEVICE;
    }

    public int setPinpadCfg(PinpadCfg p0) {
        return ERR_NO_DEVICE;
    }

    public int setPinpadExtraCfg(Bundle p0) {
        return ERR_NO_DEVICE;
    }

    public int setPinpadOptCfg(boolean p0, boolean p1) {
        return ERR_NO_DEVICE;
    }

    public int setPinpadSerialNum(byte[] p0) {
        return ERR_NO_DEVICE;
    }

    public int signData(int p0, KeyHandle p1, byte[] p2, IntWraper p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int signJiaLData(int p0, byte[] p1, IntWraper p2, byte[] p3) {
        return ERR_NO_DEVICE;
    }

    public int startOfflinePinEntry(int p0, PinEntryEventListener p1, PinEntryCfg p2) {
        return ERR_NO_DEVICE;
    }

    public int startPinEntry(PinEntryEventListener p0, PinEntryCfg p1) {
        return ERR_NO_DEVICE;
    }

    public int startPinEntry(PinEntryEventListener p0, PinEntryCfg p1, String p2) {
        return ERR_NO_DEVICE;
    }

    public int switchKapToWorkMode(KapId p0) {
        return ERR_NO_DEVICE;
    }

    public int transformData(int p0, KeyHandle p1, byte[] p2, IntWraper p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int verifyOfflinePin(int p0, PinVerifyCfg p1, OfflinePinVerifyResult p2) {
        return ERR_NO_DEVICE;
    }

    public int wrapKey(int p0, KeyHandle p1, KeyHandle p2, KeyCfg p3, byte[] p4, ByteArrayWraper p5) {
        return ERR_NO_DEVICE;
    }

    public int writeEncKeyBlk(KapId p0, int p1, int p2, int p3, int p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int writeGroup() {
        return ERR_NO_DEVICE;
    }

    public int writeKey(KeyHandle p0, int p1, byte[] p2) {
        return ERR_NO_DEVICE;
    }

    public int writeKeyBlk(KapId p0, int p1, int p2, int p3, int p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int writePlainTextKeyWithCfg(int p0, KeyCfg p1, KapId p2, int p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int writeRemoteKey(KapId p0, int p1, int p2, int p3, int p4, RemoteKeyData p5) {
        return ERR_NO_DEVICE;
    }

    public int writeRootPublicKey(byte[] p0) {
        return ERR_NO_DEVICE;
    }

    public int writeSecureKey(KapId p0, int p1, int p2, byte[] p3, byte[] p4) {
        return ERR_NO_DEVICE;
    }

    public int writeSessionKey(int p0, KapId p1, int p2, byte p3, byte[] p4, byte[] p5) {
        return ERR_NO_DEVICE;
    }

    public int writeUserData(int p0, byte[] p1) {
        return ERR_NO_DEVICE;
    }
}
