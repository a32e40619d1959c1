/*
 * Holds one rule as two strings, a product label and a score, matching the sample pair above.
 */
package com.meltavex.model.point;

public class ActionRule {

    //itegral_produte : "冷水电加费",
    //itegral_score : 10
    private String integral_product;
    /**
     * Kept as text, so a score like 10 needs parsing before any arithmetic.
     */
    private String integral_score;

    public String getIntegral_product() {
        return integral_product;
    }

    public void setIntegral_product(String integral_product) {
        this.integral_product = integral_product;
    }

    public String getIntegral_score() {
        return integral_score;
    }

    public void setIntegral_score(String integral_score) {
        this.integral_score = integral_score;
    }
}
