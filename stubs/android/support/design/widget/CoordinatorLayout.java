// Stand-in for the Android support library class of the same name (Google Maven only, not Maven
// Central), which the served SmartRefreshLayout 2.x AARs were compiled against; it hands on to the
// androidx class that replaced it.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/** No layout of this app uses it: the app uses androidx.coordinatorlayout. */
public abstract class CoordinatorLayout extends ViewGroup {
    /**
     * Support's AttributeSet constructors are absent.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
