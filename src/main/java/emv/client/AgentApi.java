package emv.client;

import emv.data.CaPublicKey;
import emv.data.CardAppData;
import emv.data.CardResponse;
import emv.data.CvmCertInfo;
import emv.data.KernelAid;
import emv.data.TransResult;

import java.util.List;

/**
 * What the EMV kernel reports during a transaction started with EmvKernel.startWithCallback; the
 * calls arrive on the main thread.
 */
public interface AgentApi {
    /**
     * Like every callback here, this runs on the main thread. Long work has to move off it, or the
     * UI stalls until the call returns.
     */
    void onWaitCard(int cardTypes);

    void onAppSelection(boolean firstSelection, List candidates, byte[] data);

    void onFinalSelect(KernelAid aid);

    void onReadRecord(CardAppData cardData);

    void onCardHolderVerify(CvmCertInfo cvm);

    void onOnlineProcess(CardResponse response);

    void onEndProcess(int result, CardResponse response);

    void onSendOut(int type, byte[] data);

    void onObtain(int type, byte[] data);

    /**
     * The PIN check result to send back to the card; random is null when the kernel gave none.
     */
    TransResult onVerifyOfflinePin(int flag, byte[] random, CaPublicKey publicKey);
}
