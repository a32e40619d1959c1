/*
 * Holds one parking payment record: amount, time and record id as strings, year and month as ints,
 * and a nested CarDTO with the car's details. Accessors only store and return values, nothing
 * validates or links them, and unlike OrderDetailsBean neither class here implements Serializable.
 */
package com.meltavex.owner.bean;

public class ParkingPaymentRecordObject {

    private CarDTO car;
    private String money;
    /**
     * Primitive int, so it reads 0 when never set rather than null; nothing checks that it lies
     * between 1 and 12.
     */
    private int month;
    private String orer_id;
    private String time;
    /**
     * Also a primitive int defaulting to 0, while ParkingPaymentRecordsBean holds year as a
     * string.
     */
    private int year;

    public CarDTO getCar() {
        return car;
    }

    public String getMoney() {
        return money;
    }

    public int getMonth() {
        return month;
    }

    public String getOrer_id() {
        return orer_id;
    }

    public String getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public void setCar(CarDTO car) {
        this.car = car;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOrer_id(String orer_id) {
        this.orer_id = orer_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * A different type from the CarDTO nested in ParkingPaymentRecordsBean, which adds money and
     * time fields; nothing here converts one into the other.
     */
    public static class CarDTO {

        private Double hj;
        private String pay_time;
        private String car_num;
        /**
         * A boxed Double that is null when unset; unboxing it without a check throws
         * NullPointerException.
         */
        private Double standard_fee;
        private String user_name;
        /**
         * A count held as text; parse it before using it in date or fee arithmetic.
         */
        private String month_num;
        private String validity_time;

        public String getCar_num() {
            return car_num;
        }

        public Double getHj() {
            return hj;
        }

        public String getMonth_num() {
            return month_num;
        }

        public String getPay_time() {
            return pay_time;
        }

        public Double getStandard_fee() {
            return standard_fee;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getValidity_time() {
            return validity_time;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public void setHj(Double hj) {
            this.hj = hj;
        }

        public void setMonth_num(String month_num) {
            this.month_num = month_num;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setStandard_fee(Double standard_fee) {
            this.standard_fee = standard_fee;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setValidity_time(String validity_time) {
            this.validity_time = validity_time;
        }
    }
}
