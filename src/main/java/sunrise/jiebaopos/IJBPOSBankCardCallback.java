package sunrise.jiebaopos;

/**
 * Receives a bank card read by JBPOSCardReader, as "PAN:...,TRACK:...".
 */
public interface IJBPOSBankCardCallback {
    void getInfo(String info);
}
