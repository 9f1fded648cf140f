package app.emv3;

import android.content.Intent;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import aidl.TransactionListener;
import crypto.BcdUtil;
import logging.Logger;

/**
 * Forwards numbered transaction results to one registered TransactionListener on a background
 * thread. dispatchResult checks that a listener is set and that type is 0 to 11, then queues a
 * task that maps the type to one listener method and casts data and data1 to that method's
 * argument types. notifyResult and notifyResultWithData pass null for the arguments they lack.
 * setListener must be called before results are dispatched, or they are dropped.
 */
public class ResultNotifier {
    public TransactionListener listener = null;
    public static ResultNotifier instance = null;
    private final ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();
    /**
     * 获取单例
     * @return ResultNotifier实例
     */
    public static ResultNotifier getInstance() {
        // Created on the first call and reused after that.
        if(ResultNotifier.instance == null) {
            ResultNotifier.instance = new ResultNotifier();
        }
        return ResultNotifier.instance;
    }

    public void notifyResult(int resultCode)
    {
        dispatchResult(resultCode, null, null);
    }
    public void notifyResultWithData(int resultCode, Object data1)
    {
        dispatchResult(resultCode, data1, null);
    }


    public void dispatchResult(final int type, final Object data,
                               final Object data1)
    {
        Logger.debug(getClass(), "notifyResult:type = " + type);
        // A missing listener or an out-of-range type is logged as an error and the result is
        // discarded, not queued.
        if (listener == null)
        {
            Exception ex = new Exception("notifyResult 回调监听为空，报错");
            Logger.error(getClass(),ex);
            return;
        }

        if (type > 11 || type < 0)
        {
            Exception ex = new Exception("notifyResult type错误，报错");
            Logger.error(getClass(),ex);
            return;
        }
        // Results run on a single worker thread, so they reach the listener in dispatch order.
        dispatchExecutor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // For example, dispatchResult(1, 259, null) calls onProgress(259, null) and
                    // notifyResult(2) calls onCancel(); data must match each case's cast: an
                    // Integer for types 1 and 8, a Boolean for type 6, a List for type 3, an
                    // Intent for types 0, 5, 7, 10 and 11.
                    switch (type) {
                        case 0:
                            BcdUtil.prepare();
                            listener.onSuccess((Intent) data);
                            break;
                        case 1:
                            BcdUtil.prepare();
                            listener.onProgress((Integer)data, (Intent)data1);
                            break;
                        case 2:
                            listener.onCancel();
                            break;
                        case 3:
                            listener.onList((List)data);
                            break;
                        case 4:
                            listener.onStrings((String)data, (String)data1);
                            break;
                        case 5:
                            listener.onError((Intent)data);
                            break;
                        case 6:
                            listener.onFlag((Boolean)data, (Integer)data1);
                            break;
                        case 7:
                            listener.onResult((Intent)data);
                            break;
                        case 8:
                            BcdUtil.prepare();
                            listener.onEvent(((Integer)data).intValue(),
                                    (Intent)data1);
                            break;
                        case 9:
                            listener.onReset();
                            break;
                        case 10:
                            listener.onDone((Intent)data);
                            break;
                        case 11:
                            listener.onStart((Intent)data);
                            break;
                    }
                }catch (RemoteException e){
                    // A RemoteException from the listener is printed and swallowed, so later
                    // queued results are still delivered.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 注册回调监听
     * @param callback 回调监听
     */
    public void setListener(TransactionListener callback){
        this.listener = callback;
    }
}
