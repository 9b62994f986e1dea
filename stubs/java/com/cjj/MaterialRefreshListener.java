// Stand-in for com.cjj.MaterialRefreshListener: told when the user pulls a MaterialRefreshLayout down to refresh.
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Never called by the stand-in (it has no pull-up). */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
