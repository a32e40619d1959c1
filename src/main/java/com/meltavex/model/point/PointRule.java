/*
 * Groups an action_integral string with a list of ActionRule and a list of GoodsRule, each behind
 * a plain getter and setter.
 */
package com.meltavex.model.point;

import java.util.List;

public class PointRule {

    /**
     * A single string, unlike the two lists beside it.
     */
    private String action_integral;

    /**
     * Package-private, unlike the other fields. The getter returns this list itself, not a copy.
     */
    List<ActionRule>  exchange_introduce;

    private List<GoodsRule> rules_introduce;

    public List<GoodsRule> getRules_introduce() {
        return rules_introduce;
    }

    public void setRules_introduce(List<GoodsRule> rules_introduce) {
        this.rules_introduce = rules_introduce;
    }

    public String getAction_integral() {
        return action_integral;
    }

    public void setAction_integral(String action_integral) {
        this.action_integral = action_integral;
    }

    public List<ActionRule> getExchange_introduce() {
        return exchange_introduce;
    }

    public void setExchange_introduce(List<ActionRule> exchange_introduce) {
        this.exchange_introduce = exchange_introduce;
    }
}
