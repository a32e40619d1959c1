package com.meltavex.owner.bean.bill;

/**
 * A fee kind the prepayment can be paid for.
 */
public class AdvanceMoneyDefined {
    private String moneyDefineId;
    private String name;

    public String getMoneyDefineId() {
        return moneyDefineId;
    }

    public String getName() {
        return name;
    }
}
