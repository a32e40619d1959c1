/*
 * Pairs two strings, city_name and info, in a mutable bean; each getter returns the field as last
 * set, or null before any set.
 */
package com.meltavex.owner.bean.homeinfo;

public class HomeWeather {

    private String city_name;
    private String info;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
