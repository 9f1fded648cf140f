// Stand-in for the Android support library class of the same name (Google Maven only, not Maven
// Central), which the served SmartRefreshLayout 2.x AARs were compiled against; it hands on to the
// androidx class that replaced it.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** No layout of this app uses it: the app uses com.google.android.material.appbar.AppBarLayout. */
public abstract class AppBarLayout extends LinearLayout {
    /**
     * Lacks the support class's AttributeSet constructor.
     */
    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();
}
