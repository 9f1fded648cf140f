// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter), not
// served by Maven Central: the 2.x ClassicsFooter under its 1.x name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
