/*
 * Hooks that IdCardReader2 uses to exchange bytes with the card, report a decoded card or an error
 * code, and obtain the context and request settings.
 */
package app.card2;

import android.content.Context;

import com.renletro.icardreader.model.IdentityCardZ;

import app.auth.ReaderRequest;

public interface CardCallback {
    byte[] openId();

    byte[] authId(byte[] request);

    byte[] readInfo(byte[] request);

    void readIDSuccess(IdentityCardZ card);

    void handlerError(int code);

    Context getmContext();

    ReaderRequest getManagerInfo();
}
