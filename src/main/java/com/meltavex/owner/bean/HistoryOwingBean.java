/*
 * Holds one history entry with a time, an order id, a money amount and a nested CarDTO, which
 * carries a car number, validity time, user name, its own money, pay time, month count and two
 * Double values. Amounts and times are Strings, so any arithmetic or formatting is left to the
 * caller.
 */
package com.meltavex.owner.bean;

public class HistoryOwingBean {
    private String time;
    private String orer_id;
    /**
     * This money and CarDTO.money are separate fields; setting one does not change the other.
     */
    private String money;
    private CarDTO car;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrer_id() {
        return orer_id;
    }

    public void setOrer_id(String orer_id) {
        this.orer_id = orer_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public CarDTO getCar() {
        return car;
    }

    public void setCar(CarDTO car) {
        this.car = car;
    }

    /**
     * Static nested, so a CarDTO can be built alone and attached with setCar; car stays null until
     * then, and reading through getCar needs a null check.
     */
    public static class CarDTO {
        private String car_num;
        private String validity_time;
        private String user_name;
        private String money;
        /**
         * hj and standard_fee are boxed Doubles that may be null; unboxing either into double
         * without a check throws NullPointerException.
         */
        private Double hj;
        private String pay_time;
        /**
         * A String, not an int, so arithmetic on it requires parsing first.
         */
        private String month_num;
        private Double standard_fee;

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getValidity_time() {
            return validity_time;
        }

        public void setValidity_time(String validity_time) {
            this.validity_time = validity_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public Double getHj() {
            return hj;
        }

        public void setHj(Double hj) {
            this.hj = hj;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getMonth_num() {
            return month_num;
        }

        public void setMonth_num(String month_num) {
            this.month_num = month_num;
        }

        public Double getStandard_fee() {
            return standard_fee;
        }

        public void setStandard_fee(Double standard_fee) {
            this.standard_fee = standard_fee;
        }
    }
}
