/*
 * Holds one rule as a name string and a value string.
 */
package com.meltavex.model.point;

public class GoodsRule {

/*
        rules_name : "1积分可以抵多少冷水电价",
                rules_val : 0.01
 */
    private String rules_name;
    /**
     * Kept as text. The sample 0.01 is fractional, so parse it as a decimal, not an int.
     */
    private String rules_val;

    public String getRules_name() {
        return rules_name;
    }

    public void setRules_name(String rules_name) {
        this.rules_name = rules_name;
    }

    public String getRules_val() {
        return rules_val;
    }

    public void setRules_val(String rules_val) {
        this.rules_val = rules_val;
    }
}
