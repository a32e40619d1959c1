/*
 * Holds a city's code and name, both read-only through getters.
 */
package com.meltavex.owner.bean.space;

/**
 * A city.
 */
public class City {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
