/*
 * Keeps one lazily built registry that pairs fourteen API interfaces with abstract classes in this
 * package and hands out a cached object per interface. FenrerenServiceClient.resolve is the entry
 * point. getOrCreate checks the cache first; otherwise it instantiates the mapped class
 * reflectively and stores the result under the interface key.
 */
package app.fenreren;

import java.util.HashMap;

import app.api.AgentApi;
import app.api.ApiService;
import app.api.BluetoothCallback;
import app.api.BuildProperties;
import app.api.ConnectRequest;
import app.api.ConnectionThread;
import app.api.NetConfig;
import app.api.ServiceB;
import app.api.ServiceC;
import app.api.ServiceD;
import app.api.ServiceJ;
import app.api.ServiceK;
import app.api.ServiceL;
import app.api.ServiceN;

/**
 * Maps each service interface to its abstract implementation and caches one instance per interface.
 */
public final class ServiceRegistry{
    public static ServiceRegistry instance;

    /**
     * Interface class to the object created for it; only successful creations are stored here.
     */
    public final HashMap instances;
    /**
     * Interface class to the class to instantiate, filled in the constructor.
     */
    public final HashMap implementations;
    public ServiceRegistry(){
        instances = new HashMap();
        implementations = new HashMap();

        implementations.put(ServiceD.class, AbstractServiceD.class);
        implementations.put(BuildProperties.class, AbstractBuildProperties.class);
        implementations.put(ServiceN.class, AbstractServiceN.class);
        implementations.put(AgentApi.class, AbstractAgentApi.class);
        implementations.put(ServiceB.class, AbstractServiceB.class);
        implementations.put(BluetoothCallback.class, AbstractBluetoothCallback.class);
        implementations.put(ServiceL.class, AbstractServiceL.class);
        implementations.put(ConnectionThread.class, AbstractConnectionThread.class);
        implementations.put(ConnectRequest.class, AbstractConnectRequest.class);
        implementations.put(ServiceC.class, AbstractServiceC.class);
        implementations.put(NetConfig.class, AbstractNetConfig.class);
        implementations.put(ServiceK.class, AbstractServiceK.class);
        implementations.put(ServiceJ.class, AbstractServiceJ.class);
        implementations.put(ApiService.class, AbstractApiService.class);
    }
    public static final ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    public final Object getOrCreate(Class clazz){
        Object service = instances.get(clazz);
        if(service==null){
            Class clz = (Class) implementations.get(clazz);
            try {
                // newInstance needs a reachable no-argument constructor. Any failure, including
                // the NullPointerException when an unmapped interface gives a null class, is
                // printed and null is returned without caching, so the next call tries again.
                service = clz.newInstance();
                instances.put(clazz, service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } 
        return service;
    }
}
