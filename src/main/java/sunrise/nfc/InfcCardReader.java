package sunrise.nfc;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.renletro.icardreader.model.IdentityCardZ;

public interface InfcCardReader {
    /**
     * 设置解码服务器。
     *
     * @param serverAddress 解码服务器的地址
     * @param serverPort    端口号
     * @param secondAddress 第二个服务器的地址
     * @param secondPort    第二个服务器的端口号
     */
    void setTheServer(String serverAddress, int serverPort, String secondAddress, int secondPort);

    /**
     * 获取服务器的地址
     *
     * @return 服务器的地址
     */
    String getServerAddress();

    int getServerPort();

    void readIDCard();

    IdentityCardZ readCardSync();

    boolean EnableSystemNFCMessage(NfcAdapter.ReaderCallback call);

    void DisableSystemNFCMessage();

    boolean isNFC(Tag theTag);
}
