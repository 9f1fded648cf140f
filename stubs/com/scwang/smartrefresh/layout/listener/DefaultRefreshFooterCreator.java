// Stand-in for SmartRefreshLayout 1.x (listener.DefaultRefreshFooterCreator), not served by Maven
// Central: the 1.x creator, handed on to 2.x by SmartRefreshLayout.setDefaultRefreshFooterCreator.
package com.scwang.smartrefresh.layout.listener;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
