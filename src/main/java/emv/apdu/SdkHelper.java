/*
 * Supplies SAM-slot card drivers built on CpuDriver, one per package and slot pair, kept in a
 * shared static map. getOrCreate looks up or creates an entry while holding a lock on that map.
 * releaseForPackage removes every entry for which e_2.d(key, packageName) is true.
 */
package emv.apdu;

import android.annotation.SuppressLint;

import app.ipc.MasterClient;
import com.landicorp.android.eptapi.utils.e_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkHelper extends CpuDriver {

    public int slot;
    public static Map<String, SdkHelper> slotCache = new ConcurrentHashMap<String, SdkHelper>();

    public SdkHelper(int slot) {
        this(MasterClient.getInstance().getPackageName2(), slot);
    }

    public SdkHelper(String packageName, int slot) {
        // The device name is built from the slot; for example, slot 1 gives "SAM1CARD".
        super(packageName, "SAM" + slot + "CARD");
        this.slot = slot;
    }

    /**
     * 获得指定卡槽的卡驱动。
     */
    public static SdkHelper getForSlot(int slot) {
        return getOrCreate(MasterClient.getInstance().getPackageName2(), slot);
    }

    @SuppressLint("UseSparseArrays")
    public static SdkHelper getOrCreate(String packageName, int slot) {
        // The containsKey check and the put run under a single lock, so concurrent getOrCreate
        // calls for one key receive the same instance.
        synchronized (slotCache) {
            String key = e_2.a(packageName, Integer.toString(slot));
            if (slotCache.containsKey(key)) {
                return slotCache.get(key);
            } else {
                SdkHelper driver = new SdkHelper(packageName, slot);
                slotCache.put(key, driver);
                return driver;
            }
        }
    }

    public static void releaseForPackage(String packageName) {
        synchronized (slotCache) {
            for (String key : slotCache.keySet()) {
                if (e_2.d(key, packageName)) {
                    // Removing entries while iterating over keySet is allowed by
                    // ConcurrentHashMap, whose iterators do not throw
                    // ConcurrentModificationException.
                    slotCache.remove(key);
                }
            }
        }
    }

    /**
     * 获取卡槽号。
     *
     * @return 卡槽ID
     */
    public int getSlotNumber() {
        return slot;
    }
}
