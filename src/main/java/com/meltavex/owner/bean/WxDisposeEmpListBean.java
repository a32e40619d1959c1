/*
 * Holds one handler shown for a work order's evaluation: the order number, the handler's name,
 * avatar URL and score, as plain fields with getters and setters.
 */
package com.meltavex.owner.bean;

public class WxDisposeEmpListBean {

    /**
     * workOrderNo : 工单编号
     * name : 处理员姓名
     * iconUrl :处理员头像
     * evaluateScore : 评价分数
     */

    private String workOrderNo;
    private String name;
    private String iconUrl;
    /**
     * An int that reads 0 when never set, so an unset score cannot be told apart from a real score
     * of 0.
     */
    private int evaluateScore;

    public int getEvaluateScore() {
        return evaluateScore;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
