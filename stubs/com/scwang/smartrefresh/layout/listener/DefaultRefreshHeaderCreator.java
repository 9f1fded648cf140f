// Stand-in for SmartRefreshLayout 1.x (listener.DefaultRefreshHeaderCreator), not served by Maven
// Central: the 1.x creator, handed on to 2.x by SmartRefreshLayout.setDefaultRefreshHeaderCreator.
package com.scwang.smartrefresh.layout.listener;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
