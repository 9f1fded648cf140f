// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// Maven Central does not serve: the view is the served 2.x SmartRefreshLayout; the 1.x static
// default header/footer creators hand on to the 2.x ones.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshHeaderCreator;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This also replaces the 2.x default, so plain 2.x layouts get a ClassicsHeader, not the
     * creator's header.
     */
    public static void setDefaultRefreshHeaderCreator(final DefaultRefreshHeaderCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> layout instanceof RefreshLayout
                        ? creator.createRefreshHeader(context, (RefreshLayout) layout)
                        : new com.scwang.smart.refresh.header.ClassicsHeader(context));
    }

    public static void setDefaultRefreshFooterCreator(final DefaultRefreshFooterCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> layout instanceof RefreshLayout
                        ? creator.createRefreshFooter(context, (RefreshLayout) layout)
                        : new com.scwang.smart.refresh.footer.ClassicsFooter(context));
    }
}
