// Stand-in for SmartRefreshLayout 1.x (not served): the layout handed to its listeners, with the calls this app makes on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
