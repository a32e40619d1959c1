/*
 * Groups the paid fees of one month: year and month as numbers, a display title, the month's total
 * as already formatted text, and its PropertyOwing entries in list. Every field has a plain getter
 * and setter. money is not computed here from list, so whoever fills the object must set both.
 */
package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * One paid month: its title, its fees (list) and their sum (money, formatted).
 */
public class PropertyAllHistoryObject {
    private int year;
    private int month;
    private String title;
    private String money;
    private List<PropertyOwing> list;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<PropertyOwing> getList() {
        return list;
    }

    public void setList(List<PropertyOwing> list) {
        this.list = list;
    }
}
