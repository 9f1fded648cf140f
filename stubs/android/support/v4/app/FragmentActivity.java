// Stand-in for the Android support library class of the same name (Google Maven only, not Maven
// Central), which the served SmartRefreshLayout 2.x AARs were compiled against; it hands on to the
// androidx class that replaced it.
package android.support.v4.app;

import android.app.Activity;

/** No activity of this app is one: screens use androidx.fragment.app.FragmentActivity. */
public abstract class FragmentActivity extends Activity {
    /**
     * Abstract here; support implements it.
     */
    public abstract FragmentManager getSupportFragmentManager();
}
