/*
 * Client side of a bound printer service, wrapping the IPrinter binder received in onServiceStart.
 * It offers callback-style and blocking print calls for raw bytes, PrinterDataBuilder content and
 * bitmaps. Callback-style calls wrap the caller's listener in PrinterStateProxy. Blocking calls
 * share syncObject, errorId and mListener: each resets errorId, starts the job while holding the
 * lock, waits for a notify, and throws PrinterException when errorId is non-zero. printSync for a
 * builder groups consecutive packs against the MAX_PRINT_PACK byte limit and prints each group
 * through the blocking byte path.
 */
package com.dralero.dev.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.AbstractDeviceManager;
import com.dralero.dev.base.DeviceName;
import com.dralero.dev.error.DeviceBaseException;
import com.dralero.dev.error.PrinterException;
import com.dralero.dev.util.ByteArrayUtil;

import java.util.List;

@DeviceName(bName = "dralero_device_printer", sName = "DevicePrinterService")
public class PrinterManager extends AbstractDeviceManager {


    /**
     * A group in printSync(PrinterDataBuilder) is sent once adding the next pack would push it
     * past this many bytes.
     */
    public static final int MAX_PRINT_PACK = 1800;

    public static final int PRINT_BMP_MODE_DEFAULT = 0;
    public static final int PRINT_BMP_MODE_AUTO = 1;
    public static final int PRINT_BMP_MODE_DEFAULT_CENTER = 2;
    public static final int PRINT_BMP_MODE_AUTO_CENTER = 3;

    private static PrinterManager mInstance;
    /**
     * Bound to the main looper, so PrinterStateProxy delivers listener events on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Object syncObject = new Object();
    /**
     * Result slot shared by all blocking calls: reset to 0 before each job and written by
     * mListener under syncObject.
     */
    private short errorId = 0x00;
    private IPrinter mService;
    /**
     * Both callbacks take syncObject, store the outcome in errorId and wake the waiting caller; a
     * finished job leaves errorId at 0.
     */
    private IPrinterStateChangedListener mListener = new IPrinterStateChangedListener.Stub() {
        @Override
        public void onPrintError(int errorId, String reson) throws RemoteException {
            synchronized (syncObject) {
                PrinterManager.this.errorId = ((short) errorId);
                syncObject.notify();
            }
        }

        @Override
        public void onPrintFinished() throws RemoteException {
            synchronized (syncObject) {
                errorId = 0;
                syncObject.notify();
            }
        }
    };

    /**
     * Forwards both events to the wrapped listener by posting them to mHandler rather than calling
     * it directly.
     */
    public class PrinterStateProxy extends IPrinterStateChangedListener.Stub {

        private OnPrinterStateChangedListener mListener;

        public PrinterStateProxy(OnPrinterStateChangedListener listener) {
            mListener = listener;
        }

        @Override
        public void onPrintError(final int errorId, final String reson) throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onPrintFailed(errorId, reson);
                }
            });
        }

        @Override
        public void onPrintFinished() throws RemoteException {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onPrintFinished();
                }
            });
        }

    }

    @Deprecated
    public void print(byte[] data, OnPrinterStateChangedListener listener) {
        try {
            mService.print(data, new PrinterStateProxy(listener));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener methods run on the new worker thread, not through mHandler as in the other
     * callback-style methods; only DeviceBaseException becomes onPrintFailed.
     */
    public void print(PrinterDataBuilder printer, final OnPrinterStateChangedListener listener) {
        final PrinterDataBuilder p = printer;
        new Thread() {
            @Override
            public void run() {
                try {
                    printSync(p);
                    listener.onPrintFinished();
                } catch (DeviceBaseException e) {
                    listener.onPrintFailed(e.getErrorId(), e.getErrorReason());
                }
            }
        }.start();
    }

    public void printBMP(Bitmap bitmap, OnPrinterStateChangedListener listener) {
        this.printBMP(bitmap, PRINT_BMP_MODE_DEFAULT, listener);
    }

    public void printBMP(Bitmap bitmap, int mode, OnPrinterStateChangedListener listener) {
        try {
            mService.printBMP(bitmap, mode, new PrinterStateProxy(listener));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left and any unmatched value fall back to PRINT_BMP_MODE_DEFAULT.
     */
    public void printBMPFast(Bitmap bitmap, PrinterDataParams.Align align, OnPrinterStateChangedListener listener) {
        int mode;
        switch (align) {
            case left:
                mode = PRINT_BMP_MODE_DEFAULT;
                break;
            case right:
                mode = PRINT_BMP_MODE_DEFAULT_CENTER;
                break;
            case center:
                mode = PRINT_BMP_MODE_AUTO;
                break;
            default:
                mode = PRINT_BMP_MODE_DEFAULT;
                break;
        }
        try {
            mService.printBMPFast(bitmap, mode, new PrinterStateProxy(listener));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printBMPFast(Bitmap bitmap, OnPrinterStateChangedListener listener) {
        this.printBMPFast(bitmap, PrinterDataParams.Align.left, listener);
    }

    public void printBMPFastSync(Bitmap bitmap) throws DeviceBaseException {
        this.printBMPFastSync(bitmap, PrinterDataParams.Align.left);
    }

    public void printBMPFastSync(Bitmap bitmap, PrinterDataParams.Align align) throws DeviceBaseException {
        int mode;
        switch (align) {
            case left:
                mode = PRINT_BMP_MODE_DEFAULT;
                break;
            case right:
                mode = PRINT_BMP_MODE_DEFAULT_CENTER;
                break;
            case center:
                mode = PRINT_BMP_MODE_AUTO;
                break;
            default:
                mode = PRINT_BMP_MODE_DEFAULT;
                break;
        }

        try {
            // The lock is held across the service call, so a callback that arrives before wait
            // starts blocks on syncObject until wait releases it, and its notify is not missed.
            // This also serializes the blocking calls that share errorId.
            synchronized (syncObject) {
                errorId = 0;
                mService.printBMPFast(bitmap, mode, mListener);
                try {
                    syncObject.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (errorId != 0) throw new PrinterException(errorId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printBMPSync(Bitmap bitmap) throws DeviceBaseException {
        this.printBMPSync(bitmap, PRINT_BMP_MODE_DEFAULT);
    }

    public void printBMPSync(Bitmap bitmap, int mode) throws DeviceBaseException {
        try {
            synchronized (syncObject) {
                errorId = 0;
                mService.printBMP(bitmap, mode, mListener);
                try {
                    syncObject.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (errorId != 0) throw new PrinterException(errorId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example with packs of 1000, 700 and 500 bytes: 1000 starts a group and 700 brings it to
     * 1700. Adding 500 would make 2200, so the 1700 bytes from offset 0 are printed, and a new
     * group of 500 starts at offset 1700, which the final check prints. Each group blocks until
     * the service reports back, and a PrinterException from one group stops the rest.
     */
    public void printSync(PrinterDataBuilder printer) throws DeviceBaseException {
        List<Integer> packLens = printer.getPackLens();
        byte[] data = printer.build();

        int pack = 0;
        int startPos = 0;

        for (int i = 0; i < packLens.size(); i++) {
            if (pack + packLens.get(i) > MAX_PRINT_PACK) {
                this.printSync(ByteArrayUtil.subArray(data, startPos, pack));
                startPos += pack;
                pack = packLens.get(i);
            } else {
                pack += packLens.get(i);
            }
        }

        // An empty builder has no packs and prints nothing.
        if (pack > 0) {
            this.printSync(ByteArrayUtil.subArray(data, startPos, pack));
        }
    }

    @Deprecated
    public void printSync(byte[] data) throws DeviceBaseException {
        try {
            synchronized (syncObject) {
                errorId = 0;
                mService.print(data, mListener);
                try {
                    syncObject.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (errorId != 0) throw new PrinterException(errorId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private PrinterManager(Context context) throws Exception {
        super(context);
    }

    /**
     * If construction throws, null is returned and the next call tries again.
     */
    public static PrinterManager getManager(Context context) {
        if (mInstance == null) {
            try {
                mInstance = new PrinterManager(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mInstance;
    }

    /**
     * Returns -1 when the service call throws RemoteException.
     */
    public int getState() {
        try {
            return mService.getPrintState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onServiceStart(IBinder service) {
        // mService stays null until this runs, and every method that calls it depends on that.
        this.mService = IPrinter.Stub.asInterface(service);
    }

    public void setWaitingTimeout(int timeout) {
        try {
            mService.setWaitingTimeout(timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public interface OnPrinterStateChangedListener {

        void onPrintFinished();

        void onPrintFailed(int erroCode, String error);

    }

}
