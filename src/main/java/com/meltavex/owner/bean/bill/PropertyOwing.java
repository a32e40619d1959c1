package com.meltavex.owner.bean.bill;

/**
 * One paid fee of a month: its name and amount (formatted).
 */
public class PropertyOwing {
    private String name;
    private String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
