package remote;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ClientInstance;

/**
 * A Runnable handed to the master controller service as a binder: when the service calls it back,
 * the runnable runs in this process on behalf of the client.
 */
public class IpcRunnable extends Binder {
    public final ClientInstance client;
    private final Runnable runnable;

    public IpcRunnable(ClientInstance client, Runnable runnable) {
        this.client = client;
        this.runnable = runnable;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        runnable.run();
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
