/*
 * A prepayment choice: its name, type and discount text, with the value and the amount it is
 * worth. Whether it is recommended or selected can be changed after parsing.
 */
package com.meltavex.owner.bean.bill;

/**
 * A prepayment choice: amount, discount and the amount it is worth.
 */
public class AdvanceDetail {
    private String name;
    private String type;
    private String discount;
    /**
     * Boxed Doubles, so either one may be null and must be checked before unboxing.
     */
    private Double value;
    private Double yjvalue;
    /**
     * A numeric flag with no setter, kept apart from the boolean select that a screen can change.
     */
    private int checked;
    private boolean recommended;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDiscount() {
        return discount;
    }

    public Double getValue() {
        return value;
    }

    public Double getYjvalue() {
        return yjvalue;
    }

    public int getChecked() {
        return checked;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
