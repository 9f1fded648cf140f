// Stand-in for the Android support library class of the same name (Google Maven only, not Maven
// Central), which the served SmartRefreshLayout 2.x AARs were compiled against; it hands on to the
// androidx class that replaced it.
package android.support.v4.view;

import android.view.View;

public interface NestedScrollingParent {
    boolean onStartNestedScroll(View child, View target, int axes);

    void onNestedScrollAccepted(View child, View target, int axes);

    void onStopNestedScroll(View target);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(View target, float velocityX, float velocityY);

    int getNestedScrollAxes();
}
