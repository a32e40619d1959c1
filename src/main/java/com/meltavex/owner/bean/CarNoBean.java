package com.meltavex.owner.bean;

/**
 * A car of the user.
 */
public class CarNoBean {
    private String car_id;
    private String car_num;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_num() {
        return car_num;
    }
}
