package com.renrabex.baseutility.recyclerview_utils.listener;

/**
 * What a paged list asks of its screen: the next page, or the first page again after a pull to
 * refresh. Both do nothing until overridden.
 */
public class RefreshListener {

    public void onLoadMore() {
    }

    public void onRefresh() {
    }
}
