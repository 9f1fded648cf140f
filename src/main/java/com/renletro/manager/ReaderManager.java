/*
 * Process-wide holder of a ReaderRequest configuration, created lazily through getInstance or
 * directly by init. It persists a chosen server index in shared preferences and checks network
 * connectivity. Once a caller registers networkReceiver, the receiver clears both timestamps and
 * wakes one thread waiting on lock whenever connectivity is present. setConfig and selectServer
 * return the manager, so calls can be chained.
 */
package com.renletro.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.auth.ConsoleLog;
import app.auth.ReaderRequest;
import app.auth.ServerInfo;
import app.auth.SrLogger;

public class ReaderManager
{
    public static String TAG = "ReaderManagerService";
    /**
     * getInstance creates the singleton only when it is null, while init always replaces it and
     * discards the previous config.
     */
    public static ReaderManager instance = null;
    public List serverList = new ArrayList();
    public boolean enabled;
    public boolean retryEnabled = true;
    public Object lock = new Object();
    public long dayMillis = 24 * 60 * 60 * 1000;
    public long checkIntervalMillis = 30 * 60 * 1000;
    public long lastCheckTime = 0L;
    public long lastNotifyTime = 0L;

    /**
     * Casts both arguments to ServerInfo, so sorting a list with any other element type throws
     * ClassCastException. Lower priority values sort first.
     */
    public Comparator serverComparator = new Comparator() {
        public int compareServers(ServerInfo a, ServerInfo b)
        {
            return a.getPriority() - b.getPriority();
        }

        @Override
        public int compare(Object o, Object t1)
        {
            return compareServers((ServerInfo)o, (ServerInfo)t1);
        }
    };

    /**
     * The context argument is not stored; only config is kept.
     */
    public ReaderManager(Context context, ReaderRequest config)
    {
        super();
        this.config = config;
    }

    public static ReaderManager getInstance() {
        if (instance == null){
            init(null);
        }
        return instance;
    }

    public static ReaderManager getInstance(Context context) {
        if (instance == null){
            init(context);
        }
        return instance;
    }

    /**
     * Always builds a fresh manager with a new ReaderRequest in debug mode and sets up console
     * logging. A null context is accepted because the constructor ignores it.
     */
    public static void init(Context context) {
        instance = new ReaderManager(context,new ReaderRequest());
        instance.getConfig().setDebug(true);
        ConsoleLog.init("");
    }

    /* 获取保存的服务器索引值 */
    public int getServerIndex(Context context)
    {
        SharedPreferences sharedPreferences;
        int index;

        // The index defaults to 0 when context is null, the key is missing or reading the
        // preferences throws. The return in finally yields index in every case.
        index = 0;
        try
        {
            if(context != null)
            {
                sharedPreferences = context.getSharedPreferences("READERMANAGER_SERVER_LIST", 0);

                index = sharedPreferences.getInt("SERVER_INDEX", 0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            return index;
        }
    }

    /**
     * Writes to the same preference file and key that getServerIndex reads, synchronously via
     * commit. A null context skips the write.
     */
    public void saveServerIndex(Context context, int index) {
        if(context != null) {
            SrLogger.infoLocated(TAG, "" + index);
            SharedPreferences server = context.getSharedPreferences("READERMANAGER_SERVER_LIST",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = server.edit();
            //存入键值对
            editor.putInt("SERVER_INDEX", index);
            //完成提交
            editor.commit();
        }
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public ReaderRequest config;

    public ReaderRequest getConfig()
    {
        return config;
    }

    public ReaderManager setConfig(ReaderRequest config)
    {
        this.config = config;
        return this;
    }

    public ReaderManager selectServer(String title, int resId)
    {
        config.setDefaultTitle(title)
              .setChannel(resId);

        return this;
    }
    /**
     * Returns true only when an active network exists, is available and is connected; a null
     * context gives false.
     */
    public final boolean isNetworkConnected(Context context)
    {
        if (context == null)
        {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable())
        {
            return networkInfo.isConnected();
        }
        return false;
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(context == null) return;

            try
            {
                // Any exception raised while checking is logged by its message and not thrown out
                // of onReceive.
                if(isNetworkConnected(context))
                {
                    //置空检查时间
                    lastCheckTime = 0L;
                    lastNotifyTime = 0L;

                    //唤醒等待在锁上的线程
                    synchronized (lock)
                    {
                        // notify wakes at most one thread waiting on lock.
                        lock.notify();
                    }
                }
            }
            catch (Exception e)
            {
                SrLogger.errorLocated(TAG, e.getMessage());
            }
        }
    };
}
