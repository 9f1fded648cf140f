// Stand-in for com.pos.sdk.emvcore.PosEmvCoreManager (POS SDK, not served): the EMV kernel. It
// keeps what the terminal configures (applications, CA public keys, terminal info and data); this
// build runs on no terminal, so no card is ever detected or read and each card step gives
// ERR_NO_CARD.
package com.pos.sdk.emvcore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PosEmvCoreManager {
    public static final int SUPPORT_ICC = 0x01;
    public static final int SUPPORT_PICC = 0x02;
    public static final int SUPPORT_QPBOC = 0x04;
    public static final int ERR_NO_CARD = -1;

    private static final PosEmvCoreManager DEFAULT = new PosEmvCoreManager();

    /**
     * The applications and keys added, in the order added; one entry per AID and per RID and index.
     */
    public final List<PosEmvAppList> supportedApps = new ArrayList<>();
    public final List<PosEmvCapk> capks = new ArrayList<>();
    private PosTermInfo termInfo = new PosTermInfo();
    private PosEmvParam termPara = new PosEmvParam();
    private byte[] terminalTransAttr = new byte[4];
    private int transChannel;
    private int termFunc;
    private String amount;
    private String otherAmount;

    public static PosEmvCoreManager getDefault() {
        return DEFAULT;
    }

    /**
     * Card events of EmvDevDetect.
     */
    public interface EventListener {
        void onCardDetected(PosEmvCoreManager emvCore, int cardType);
    }

    public void registerListener(EventListener listener) {
    }

    public void unregisterListener(EventListener listener) {
    }

    public void EmvEnvInit() {
        supportedApps.clear();
        capks.clear();
        termInfo = new PosTermInfo();
        termPara = new PosEmvParam();
    }

    public void EmvDevRelease() {
    }

    public int EmvAddTermSptApp(PosEmvAppList app) {
        for (int i = 0; i < supportedApps.size(); i++) {
            PosEmvAppList old = supportedApps.get(i);
            if (old.AidLen == app.AidLen && Arrays.equals(Arrays.copyOf(old.AID, old.AidLen),
                    Arrays.copyOf(app.AID, app.AidLen))) {
                supportedApps.set(i, app);
                return 0;
            }
        }
        supportedApps.add(app);
        return 0;
    }

    public int EmvAddCapk(PosEmvCapk capk) {
        for (int i = 0; i < capks.size(); i++) {
            PosEmvCapk old = capks.get(i);
            if (old.KeyID == capk.KeyID && Arrays.equals(old.RID, capk.RID)) {
                capks.set(i, capk);
                return 0;
            }
        }
        capks.add(capk);
        return 0;
    }

    public PosTermInfo EmvGetTermInfo() {
        return termInfo;
    }

    public void EmvSetTermInfo(PosTermInfo info) {
        this.termInfo = info;
    }

    public PosEmvParam EmvGetTermPara() {
        return termPara;
    }

    public void EmvSetTermPara(PosEmvParam para) {
        this.termPara = para;
    }

    public void EmvSetTransChannel(int channel) {
        this.transChannel = channel;
    }

    public void EmvSetTermFunc(int functions) {
        this.termFunc = functions;
    }

    public byte[] QPbocGetTerminalTransAttr() {
        return terminalTransAttr;
    }

    public void QPbocSetTerminalTransAttr(byte[] attr) {
        this.terminalTransAttr = attr;
    }

    public void EmvInputAmt(String amount, String otherAmount) {
        this.amount = amount;
        this.otherAmount = otherAmount;
    }

    public int EmvPreProc(String amount) {
        this.amount = amount;
        return 0;
    }

    public int EmvDevDetect(int mode, int timeoutMs) {
        return ERR_NO_CARD;
    }

    public byte[] EmvReadMagData(int track) {
        return null;
    }

    public byte[] EmvGetTlvData(int tag) {
        return null;
    }

    public byte[] EmvGetScriptResult() {
        return null;
    }

    public int EmvCreateAppList(int mode) {
        return ERR_NO_CARD;
    }

    public int EmvGetAppListNum() {
        return 0;
    }

    public PosEmvAppList[] EmvGetReadyAppList() {
        return new PosEmvAppList[0];
    }

    public String EmvGetAppName(int index) {
        return null;
    }

    public int EmvSelectApp(int index, int mode) {
        return ERR_NO_CARD;
    }

    public int EmvSelectAppForLog(int index, int log, int mode) {
        return ERR_NO_CARD;
    }

    public int PiccSelectAppNoGPO(int index) {
        return ERR_NO_CARD;
    }

    public int EmvGetProcOpt() {
        return ERR_NO_CARD;
    }

    public int EmvReadRecordData() {
        return ERR_NO_CARD;
    }

    public int EmvCardAuth() {
        return ERR_NO_CARD;
    }

    public int EmvProcRestric() {
        return ERR_NO_CARD;
    }

    public int EmvGetCvmList(byte[] cvmList) {
        return ERR_NO_CARD;
    }

    public int EmvCheckPinCnt() {
        return ERR_NO_CARD;
    }

    public int EmvDoHolderVerify() {
        return ERR_NO_CARD;
    }

    public void EmvSetOnlinePinResult(int result) {
    }

    public void EmvSetCertVerifyResult(int result) {
    }

    public void EmvSetPlainVerifyResult(int result) {
    }

    public void EmvRiskManagement() {
    }

    public int EmvTransProc() {
        return ERR_NO_CARD;
    }

    public int EmvOnlineTrans(int type, byte[] responseCode, byte[] issuerAuthData, int issuerAuthLen,
                              byte[] authCode, int authCodeLen, byte[] script, int scriptLen) {
        return ERR_NO_CARD;
    }

    public int EmvCheckException() {
        return ERR_NO_CARD;
    }

    public int EmvReadEcBalance() {
        return ERR_NO_CARD;
    }

    public String EmvReadCardLog(int index) {
        return null;
    }

    public int QPbocTerminalProcess() {
        return ERR_NO_CARD;
    }

    public int QPbocTrans() {
        return ERR_NO_CARD;
    }

    public int QPbocReadRecordData() {
        return ERR_NO_CARD;
    }

    public int QPbocReadPanByReadRecord() {
        return ERR_NO_CARD;
    }

    public int QPbocFdda() {
        return ERR_NO_CARD;
    }

    public int QPbocDoCvm() {
        return ERR_NO_CARD;
    }

    public int QPbocIfOffToOnline() {
        return ERR_NO_CARD;
    }

    public long QPbocGetAvailableOffSpdAmt() {
        return ERR_NO_CARD;
    }
}
