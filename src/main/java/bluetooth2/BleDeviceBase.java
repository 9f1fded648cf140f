/*
 * Shared base for the BLE holder types: a name and an Android Handler, both public and null until
 * a setter or direct assignment gives them a value.
 */
package bluetooth2;

import android.os.Handler;

public abstract class BleDeviceBase {
    public String name;
    public Handler handler;

    public Handler getHandler(){
        return this.handler;
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
