// Stand-in for the Android support library class of the same name (Google Maven only, not Maven
// Central), which the served SmartRefreshLayout 2.x AARs were compiled against; it hands on to the
// androidx class that replaced it.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
