package com.meltavex.owner.bean.space;

/**
 * A building of a community.
 */
public class Building {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
