/*
 * Static registry that maps each package to a SparseArray from issued ids to pid values, with ids
 * drawn from one counter shared by all packages. Every access locks on the map, and MasterClient's
 * service-death handler clears it.
 */
package app.ipc;

import android.util.SparseArray;

import log.Logger;
import device.events.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class PidRegistry {
    public static final Logger logger = Logger.getLogger(PidRegistry.class);
    /**
     * Next id to issue; it starts at 1 and 0 is never issued.
     */
    public static int pidCounter = 1;
    public static Map<String, SparseArray<Integer>> pidsByPackage = new HashMap<>();

    public static void clearAll() {
        synchronized (pidsByPackage) {
            pidsByPackage.clear();
        }
    }

    public static void removePackage(String packageName) {
        synchronized (pidsByPackage) {
            SparseArray<Integer> array = pidsByPackage.remove(packageName);
            if (array != null) {
                array.clear();
            }
        }
    }

    public static Integer getPid(String packageName, int pidId) {
        synchronized (pidsByPackage) {
            SparseArray<Integer> array = pidsByPackage.get(packageName);
            if (array == null) {
                return null;
            }
            return array.get(pidId);
        }
    }

    /**
     * Reads and removes under one lock, so each id is taken at most once; returns null when the
     * package or the id is unknown.
     */
    public static Integer takePid(String packageName, int pidId) {
        synchronized (pidsByPackage) {
            if (!pidsByPackage.containsKey(packageName)) {
                return null;
            }
            SparseArray<Integer> array = pidsByPackage.get(packageName);
            Integer pid = array.get(pidId);
            array.remove(pidId);
            return pid;
        }
    }

    /**
     * Example: registerPid("a", 42) and then registerPid("b", 7) return 1 and 2, since the counter
     * is global. Past Integer.MAX_VALUE the counter wraps to negative ids, and the check above
     * skips 0.
     */
    public static int registerPid(String packageName, int pid) {
        int i;
        synchronized (pidsByPackage) {
            if (pidCounter == 0) {
                pidCounter = 1;
            }
            if (!pidsByPackage.containsKey(packageName)) {
                pidsByPackage.put(packageName, new SparseArray<>());
            }
            pidsByPackage.get(packageName).put(pidCounter, Integer.valueOf(pid));
            i = pidCounter;
            pidCounter = i + 1;
        }
        return i;
    }

    /**
     * Stores the callback's type as the value.
     */
    public static int registerPidFromCallback(String packageName, EventDispatcher callback) {
        return registerPid(packageName, callback.getType());
    }
}
