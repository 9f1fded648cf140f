// Stand-in for the Android support library class of the same name (Google Maven only, not Maven
// Central), which the served SmartRefreshLayout 2.x AARs were compiled against; it hands on to the
// androidx class that replaced it.
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    /**
     * Support returns List<Fragment>.
     */
    public abstract List<Object> getFragments();
}
