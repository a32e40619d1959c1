package com.meltavex.owner.utils;

/**
 * What a list that loads more at its end tells its owner (LRecyclerView).
 */
public interface MarkerInterface {
    void onLoadMore();
}
