package com.meltavex.owner.utils;

/**
 * What a list that pulls to refresh tells its owner (LRecyclerView).
 */
public interface TagInterface {
    void onRefresh();
}
