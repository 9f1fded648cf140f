/*
 * IC card reader that delegates to an ICCardManager fetched for the given Context; open, close and
 * setTimeout do nothing, and reset and APDU replies are returned exactly as the manager gives
 * them, null included.
 */
package com.dralero.mid.imp.socketimp.v8;

import android.content.Context;

import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.iccard.ICCardManager;
import com.dralero.mid.exception.DraleroApiException;
import com.dralero.mid.inf.ICCardDevInf;

/**
 * <p>类描述: ic卡类 </p>
 */
class ICCardDevSocketImp implements ICCardDevInf {
    private ICCardManager icCardManager;
    public ICCardDevSocketImp(Context context) throws Exception {
        icCardManager = ICCardManager.getManager(context);
    }

    @Override
    public void open() throws Exception {

    }

    @Override
    public void close() throws Exception {
    }

    @Override
    public void halt() throws Exception {
        try {
            // A DeviceBaseException is rethrown as an IndicationException carrying device id 3, as
            // the native-backed halt uses, and the manager's error id, which that constructor
            // masks to its low byte.
            icCardManager.halt();
        } catch (DeviceBaseException e) {
            throw new DraleroApiException.IndicationException(3,e.getErrorId());
        }
    }

    @Override
    public byte status() throws Exception {
        return (byte) icCardManager.state();
    }

    @Override
    public byte[] cardReset() throws Exception {
        byte[] bytes = icCardManager.reset();
        if (bytes != null) {
            return bytes;
        }

        return null;
    }

    @Override
    public void setTimeout(int timeout) {
    }

    @Override
    public byte[] send(byte[] cmd) throws Exception {
        byte[] bytes = icCardManager.apdu(cmd);
        if (bytes != null) {
            return bytes;
        }
        return null;
    }
}
