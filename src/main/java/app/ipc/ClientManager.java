/*
 * Keeps one process-wide registry of ClientInstance objects in a HashMap keyed by app name. Every
 * read or write of the map happens inside synchronized (clients). getClient maps an empty name or
 * the default native marker to the master client's package name, but newClient and removeClient
 * use the key exactly as given. Listener installation and removal, the login check and logout all
 * look the client up through getClient and log a warning when it is absent. resetClients resets
 * and logs out every client but leaves all entries in the map.
 */
package app.ipc;

import android.text.TextUtils;

import app.binder.ListenerBinder;
import log.Logger;
import device.events.EventCodes;
import device.events.EventDispatcher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 管理IPC客户端进程绑定器的单例。
 */
public class ClientManager {
  public static final Logger LOG = Logger.getLogger(ClientManager.class);

  /**
   * Created eagerly and returned by getInstance; the map belongs to this object, so another
   * ClientManager built with the public constructor would have a separate registry.
   */
  public static final ClientManager INSTANCE = new ClientManager();
  public Map<String, ClientInstance> clients;

  /**
   * @param appName 客户端包名
   * @return  兼容客户端包名标识
   */
  public static String resolveAppName(String appName) {
    // Example: null, "" or the default native marker in any letter case resolve to the master
    // client's package name, while any other name is returned unchanged.
    return isDefaultAppName(appName) ? MasterClient.getInstance().getPackageName2()
        : appName;
  }

  public static ClientManager getInstance() {
    return INSTANCE;
  }

  /**
   * 判断是否是原生SDK客户端
   *
   * @param appName 客户端包名
   * @return 是否是原生SDK客户端
   */
  public static boolean isDefaultAppName(String appName) {
    return TextUtils.isEmpty(appName) || "__default_native_app_name__".equalsIgnoreCase(appName);
  }

  public ClientManager() {
    clients = new HashMap<String, ClientInstance>();
  }

  /** 根据客户端标识获取实例 */
  public ClientInstance getClient(String appName) {
    synchronized (clients) {
      appName = resolveAppName(appName);
      // A missing client yields null, and every caller below checks for that before using the
      // result.
      if (!clients.containsKey(appName)) {
        LOG.warn("getClient | appName: " + appName + " not found!");
        return null;
      }
      return clients.get(appName);
    }
  }
  
  /**
   * 安装监听器
   * 
   * @param appName 客户端标识
   * @param listener 监听器
   */
  public void installListener(String appName, EventDispatcher listener) {
      // Only the lookup runs under the map lock; the binder call after it runs outside the lock.
      ClientInstance client = getClient(appName);
      if (client != null) {
          ListenerBinder appBinder = client.getBinder();
          if (appBinder != null) {
              appBinder.installListener(listener);
              LOG.debug("installListener | appName: " + appName);
          }
      } else {
          LOG.warn("installListener | appName: " + appName + " not found!");
      }
  }
  
  /**
   * 客户端是否已登陆
   */
  public boolean isClientLoggedIn(String appName) {
      ClientInstance client = getClient(appName);
      // An unknown client counts as not logged in.
      return client != null ? client.isLoggedIn() : false;
  }
  
  /**
   * 登出一个客户端实例
   */
  public void logout(String appName) {
      ClientInstance client = getClient(appName);
      // The client is logged out only while its flag is set, so a second logout for the same name
      // only logs a warning; the entry itself stays in the map.
      if (client != null && client.isLoggedIn()) {
          client.logout();
          LOG.debug("logout | appName: " + appName);
      } else {
          LOG.warn("logout | appName: " + appName + " is not login!");
      }
  }

  /** 新建或得到一个客户端实例 */
  public ClientInstance newClient(String appName) {
    synchronized (clients) {
      ClientInstance client;
      // A repeated newClient returns the existing instance and its binder rather than creating
      // fresh ones; the name is not resolved, so a default name is stored under its raw key.
      if (clients.containsKey(appName)) {
        LOG.warn("newClient | appName: " + appName + " already exists!");
        client = clients.get(appName);
        return client;
      }
      ListenerBinder appBinder = new ListenerBinder();
      // The ClientInstance constructor attaches the new client to this binder as its callback.
      client = new ClientInstance(appName, appBinder);
      clients.put(appName, client);
      LOG.debug("newClient | appName: " + appName + ", appBinder: " + appBinder);
      return client;
    }
  }
  
  /**
   * 删除客户端实例
   */
  public void removeClient(String appName) {
      synchronized (clients) {
          if (!clients.containsKey(appName)) {
          LOG.warn("removeClient | appName: " + appName + " not exists!");
              return;
          }
           // The entry is removed first, and the client is then logged out while the lock is still
           // held; unlike logout(String), this path does not check the login flag.
           ClientInstance client = clients.remove(appName);
          LOG.debug("removeClient | appName: " + appName);
          client.logout();
      }
  }
  
  /**
   * 释放所有客户端连接
   */
  public void resetClients() {
      synchronized (clients) {
          // Neither reset nor logout removes map entries, so the key iterator stays valid for the
          // whole loop.
          Iterator<String> it = clients.keySet().iterator();
          while (it.hasNext()) {
              String appName = it.next();
              ClientInstance client = clients.get(appName);
              if (client != null) {
                  // Each binder is reset before logout, which then releases it.
                  client.getBinder().reset();
                  client.logout();
                  LOG.debug("resetClients | appName: " + client.getAppName());
              }
          }
      }
  }
  
  /**
   * 移除监听器
   * 
   * @param appName 客户端标识
   * @param listener 监听器
   */
  public void uninstallListener(String appName, EventDispatcher listener) {
      ClientInstance client = getClient(appName);
      if (client != null) {
          ListenerBinder appBinder = client.getBinder();
          if (appBinder != null) {
              appBinder.uninstallListener(listener);
              LOG.debug("uninstallListener | appName: " + appName);
          }
      } else {
          LOG.warn("uninstallListener | appName: " + appName + " not found!");
      }
  }
  
  /**
   * 按事件号卸载客户端的监听器
   */
  public void setClientEventId(String appName, int eventId) {
      ClientInstance client = getClient(appName);
      if (client != null) {
          ListenerBinder appBinder = client.getBinder();
          if (appBinder != null) {
              // Despite the method name, nothing is stored on the client: the binder is asked to
              // uninstall the listeners registered for eventId, and the client's per-thread event
              // id is left untouched.
              appBinder.uninstallListeners(eventId);
              LOG.debug("uninstallListeners | appName: " + appName
                  + ", eventId: " + EventCodes.eventName(eventId));
          }
      } else {
          LOG.warn("uninstallListeners | appName: " + appName
              + ", eventId: " + EventCodes.eventName(eventId)
              + " not found!");
      }
  }
}
