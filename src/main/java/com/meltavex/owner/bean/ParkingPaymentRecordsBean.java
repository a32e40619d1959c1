/*
 * Holds payment records grouped by time: a year, then a list of MonthListDTO entries, each with a
 * month label, a month total and a list of CarListDTO entries that each wrap one CarDTO. A reader
 * walks down through the getters, from year to month to car wrapper to car details, with a null
 * check at each level because nothing here sets defaults. Every accessor just stores and returns
 * references, so lists are shared with callers, not copied.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class ParkingPaymentRecordsBean {

    private List<MonthListDTO> monthList;
    /**
     * A string here, whereas ParkingPaymentRecordObject keeps year as an int; convert explicitly
     * before comparing values from the two classes.
     */
    private String year;

    /**
     * Returns null, not an empty list, when never set; check it before iterating.
     */
    public List<MonthListDTO> getMonthList() {
        return monthList;
    }

    public String getYear() {
        return year;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through getMonthList.
     */
    public void setMonthList(List<MonthListDTO> monthList) {
        this.monthList = monthList;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public static class MonthListDTO {
        private List<CarListDTO> carList;
        /**
         * A month total held as text; nothing here sums the carList entries or checks that this
         * value matches their total.
         */
        private String monthMoney;
        /**
         * The month as a string, unlike the int month in ParkingPaymentRecordObject.
         */
        private String month;

        public List<CarListDTO> getCarList() {
            return carList;
        }

        public String getMonth() {
            return month;
        }

        public String getMonthMoney() {
            return monthMoney;
        }

        public void setCarList(List<CarListDTO> carList) {
            this.carList = carList;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setMonthMoney(String monthMoney) {
            this.monthMoney = monthMoney;
        }

        /**
         * Wraps exactly one CarDTO and nothing else, so reading car details from a list entry
         * needs getCar() plus a null check.
         */
        public static class CarListDTO {
            private CarDTO car;

            public CarDTO getCar() {
                return car;
            }

            public void setCar(CarDTO car) {
                this.car = car;
            }

            /**
             * Carries money and time alongside the car details, which ParkingPaymentRecordObject
             * keeps on its outer object instead.
             */
            public static class CarDTO {
                private Double hj;
                private String pay_time;
                private String car_num;
                /**
                 * A boxed Double, null when unset, so unboxing it needs a null check first.
                 */
                private Double standard_fee;
                private String user_name;
                private String month_num;
                private String validity_time;
                /**
                 * An amount held as text, like monthMoney above; parse it before adding amounts
                 * up.
                 */
                private String money;
                private String time;

                public String getCar_num() {
                    return car_num;
                }

                public Double getHj() {
                    return hj;
                }

                public String getMoney() {
                    return money;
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

                public String getTime() {
                    return time;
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

                public void setMoney(String money) {
                    this.money = money;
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

                public void setTime(String time) {
                    this.time = time;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public void setValidity_time(String validity_time) {
                    this.validity_time = validity_time;
                }
            }
        }
    }
}
