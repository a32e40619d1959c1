/*
 * The prepayment answer for a house. It carries a balance, the fee kinds, discount entries and the
 * prepayment choices. Only the nested discount entries have setters, so selection state lives
 * there and in the choices.
 */
package com.meltavex.owner.bean.bill;

import java.util.List;

/**
 * The prepayment of a house: balance, the fee kinds it can be paid for, discounts and the
 * prepayment choices.
 */
public class AdvanceBillBean {
    /**
     * The balance is a string; any arithmetic on it needs parsing first.
     */
    private String balance;
    private String choujiang_ads_image;
    private String choujiang_url;
    private List<DiscountListDTO> discount_list;
    private String discount_msg;
    /**
     * A boxed Integer, so it is null when not filled in and unboxing it then throws.
     */
    private Integer is_fees;
    /**
     * The fee kinds the prepayment can go to; preMoneyDefineId names one of them by its
     * moneyDefineId.
     */
    private List<AdvanceMoneyDefined> moneyDefineIdList;
    private String preMoneyDefineId;
    /**
     * The prepayment choices, each with its own selection flag.
     */
    private List<AdvanceDetail> yjList;

    public String getBalance() {
        return balance;
    }

    public String getChoujiang_ads_image() {
        return choujiang_ads_image;
    }

    public String getChoujiang_url() {
        return choujiang_url;
    }

    public List<DiscountListDTO> getDiscount_list() {
        return discount_list;
    }

    public String getDiscount_msg() {
        return discount_msg;
    }

    public Integer getIs_fees() {
        return is_fees;
    }

    public List<AdvanceMoneyDefined> getMoneyDefineIdList() {
        return moneyDefineIdList;
    }

    public String getPreMoneyDefineId() {
        return preMoneyDefineId;
    }

    public List<AdvanceDetail> getYjList() {
        return yjList;
    }

    /**
     * A discount entry. enable and select are the only mutable fields, so a screen can switch them
     * without building a new entry.
     */
    public static class DiscountListDTO {
        private String discount_type;
        private String discount_name;
        /**
         * enable and select default to false until they are set.
         */
        private boolean enable;
        private boolean select;

        public String getDiscount_type() {
            return discount_type;
        }

        public String getDiscount_name() {
            return discount_name;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
