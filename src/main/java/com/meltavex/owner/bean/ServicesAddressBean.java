package com.meltavex.owner.bean;

/**
 * A service address of the user (name, phone and address).
 */
public class ServicesAddressBean {
    private String id;
    private String address_name;
    private String address_phone;
    private String address;

    public String getId() {
        return id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public String getAddress() {
        return address;
    }
}
