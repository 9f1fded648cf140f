// Stand-in for com.newland.sunrizetech.id.SRModuleManage (Newland SDK, not served): hands out the
// device modules of the SDK, which module.SRDeviceBasic and module.SRICCard implement.
package com.newland.sunrizetech.id;

import android.content.Context;

import com.newland.sunrizetech.id.module.SRDeviceBasic;
import com.newland.sunrizetech.id.module.SRICCard;
import com.newland.sunrizetech.id.spi.SRDeviceBasicModule;
import com.newland.sunrizetech.id.spi.SRICCardModule;

public class SRModuleManage {
    private static final SRModuleManage INSTANCE = new SRModuleManage();
    private SRDeviceBasicModule deviceBasic;
    private SRICCardModule icCard;

    public static SRModuleManage getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        deviceBasic = new SRDeviceBasic();
        icCard = new SRICCard();
    }

    public SRDeviceBasicModule getSRDeviceBasicModule() {
        return deviceBasic;
    }

    public SRICCardModule getSRICCardModule() {
        return icCard;
    }

    public void destroy() {
        deviceBasic = null;
        icCard = null;
    }
}
