/*
 * Handles WebSocket and upgrade-download events on the looper it is given and updates the shared
 * BaseReader. An open switches the mode, sends the stored login and sets connectState to 2. A
 * close or an error resets connectState to 0. Text messages are decrypted when the encrypt type is
 * 6891 and then passed to handleResponse. Download results either start an UpdateDataTask or
 * report failure to the upgrade handler.
 */
package app.reader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.CipherUtils;
import app.util.Logger;

import java.io.IOException;

public class ReaderMessageHandler extends Handler {
    public final BaseReader reader;

    public ReaderMessageHandler(BaseReader reader, Looper mainLooper) {
        super(mainLooper);
        this.reader = reader;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ReaderWebSocketClient.MSG_OPEN:
                Logger.info("websocket open");
                // The mode is set before sendLogin; the callback then receives state 1 for opened.
                reader.setMode(2);
                reader.sendLogin(
                        reader.userName,
                        reader.password);
                reader.connectState = 2;
                if (reader.callback != null) {
                    reader.callback.onStateChanged(1);
                }
                break;
            case ReaderWebSocketClient.MSG_CLOSE:
                reader.connectState = 0;
                Logger.info("websocket close");
                if (reader.callback != null) {
                    reader.callback.onStateChanged(2);
                }
                // quitSafely lets messages already queued on the worker thread run before it
                // stops, and the reference is then cleared.
                if (reader.getWorkThread() != null) {
                    reader.getWorkThread().quitSafely();
                    reader.setWorkThread(null);
                }
                break;
            case ReaderWebSocketClient.MSG_ERROR:
                reader.connectState = 0;
                // An error reports an IdCardInfo built with code 3 through onReadResult and does
                // not notify the state callback.
                reader.onReadResult(new IdCardInfo(3));
                break;
            case ReaderWebSocketClient.MSG_MESSAGE:
                try {
                    // An IOException from decrypting or handling the text is only printed, and the
                    // message is dropped.
                    String response = msg.obj.toString();
                    // 6891 表示收到的数据需要先解密
                    if (reader.getEncryptType() == 6891) {
                        response = CipherUtils.decrypt(
                                response,
                                reader.getEncryptKey());
                    }
                    Logger.info("收到数据");
                    reader.handleResponse(response);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 4097:
                Logger.info("升级文件下载成功 ");
                // The text of obj becomes the update file argument, with 1024 as the split size
                // argument.
                new UpdateDataTask(reader).execute(msg.obj.toString(), String.valueOf(1024));
                break;
            case 4098:
                Logger.error("升级文件下载失败 " );
                // The failure goes to the upgrade handler as 4100 with obj's text, the same code
                // UpdateDataTask posts for a failed upgrade.
                reader.getUpgradeHandler().obtainMessage(4100, msg.obj.toString()).sendToTarget();
                break;
        }
    }

}
