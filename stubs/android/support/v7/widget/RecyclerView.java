// Stand-in for the Android support library class of the same name (Google Maven only, not Maven
// Central), which the served SmartRefreshLayout 2.x AARs were compiled against; it hands on to the
// androidx class that replaced it.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Only the Context constructor exists here; the support class also takes an AttributeSet,
     * which inflating it from XML needs.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}
