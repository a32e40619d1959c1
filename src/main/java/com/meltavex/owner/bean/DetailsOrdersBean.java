/*
 * The goods part of a service order. It holds its picture addresses, two flags kept as strings and
 * one nested specification; every field is only read.
 */
package com.meltavex.owner.bean;

import java.util.List;

/**
 * A service order's goods: pictures, the chosen specification and whether a coefficient or a
 * reservation applies.
 */
public class DetailsOrdersBean {
    private List<String> imgs;
    /**
     * Kept as a string, so callers compare the text rather than a boolean.
     */
    private String is_coefficient;
    private String is_yyl;
    private GoodTypeSpecDTO good_type_spec;

    public List<String> getImgs() {
        return imgs;
    }

    public String getIs_coefficient() {
        return is_coefficient;
    }

    public String getIs_yyl() {
        return is_yyl;
    }

    public GoodTypeSpecDTO getGood_type_spec() {
        return good_type_spec;
    }

    /**
     * The chosen specification. Its price and number are strings, so any arithmetic needs parsing
     * first.
     */
    public static class GoodTypeSpecDTO {
        private String price;
        private String spec_desc;
        private String spec_info;
        private String spec_number;

        public String getPrice() {
            return price;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public String getSpec_info() {
            return spec_info;
        }

        public String getSpec_number() {
            return spec_number;
        }
    }
}
