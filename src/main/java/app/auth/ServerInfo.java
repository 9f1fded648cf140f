/*
 * Holds one server's address, port, optional name, priority, timeout and counters. Setters return
 * the object so calls can chain.
 */
package app.auth;

import java.io.Serializable;

/**
 * 集中式报文服务器
 */
public class ServerInfo implements Serializable {

    public String address;
    public int port;
    public String name;

    public int priority;
    public int timeoutMs=6001;

    public int errorCount=0;
    public int successCount=0;
    public int failCount=0;
    public int lastState =0;

    public ServerInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public ServerInfo setPort(int port) {
        this.port = port;
        return this;
    }

    public int getPort() {
        return port;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        // A name made only of whitespace counts as absent, so the address is shown instead.
        if(name!=null&&name.trim().length()!=0){
            return this.name;
        }
        return this.address;
    }
}
