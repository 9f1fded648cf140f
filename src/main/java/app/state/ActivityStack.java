/*
 * Keeps process-wide static state: a map of registered activities keyed by name that can be
 * finished together, plus shared counters, flags and a list of liveness types. Every member is
 * static, so all callers share one copy.
 */
package app.state;

import android.app.Activity;
import android.app.Application;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityStack extends Application {
    public static Map<String, Activity> activities=new HashMap<String, Activity>();
    public static void register(Activity activity, String name) {
        activities.put(name, activity);
    }
    /**
     * Calls finish on every registered activity whose key differs from except. The entries stay in
     * the map afterwards.
     */
    public static void finishAll(String except) {
        for (String key : activities.keySet()) {
            if (key.equals(except)) continue;
            activities
                    .get(key)
                    .finish();
        }
    }
    public static int activityCount=0;
    public static boolean connected=true;
    public static boolean running=true;
    public static boolean ready=true;
    public static List<LivenessTypeEnum> listeners = new ArrayList<>();
}
