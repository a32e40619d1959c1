package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * The property fees of a house: monthly fee, parking fee, balance and the fee list.
 */
public class PropertyBillBean {
    private double balance;
    private List<PropertyFee> feeList;
    private String month_fee;
    private String stop_fee;

    public double getBalance() {
        return balance;
    }

    public List<PropertyFee> getFeeList() {
        return feeList;
    }

    public String getMonth_fee() {
        return month_fee;
    }

    public String getStop_fee() {
        return stop_fee;
    }
}
