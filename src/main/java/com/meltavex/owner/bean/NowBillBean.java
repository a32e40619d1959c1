/*
 * One fee line of a bill, with the amount and name as text. Its checked flag starts true and its
 * total flag starts false.
 */
package com.meltavex.owner.bean;

public class NowBillBean {
	private boolean checked = true;

	private String money;// 金额
	private String fee_name;// 名称
	private boolean total = false;// 是否为合计金额（重写checkbox用于标签）
	//1为滞纳金
	private Integer isLateFee;

	public String getFee_name() {
		return fee_name;
	}

	public Integer getIsLateFee() {
		return isLateFee;
	}

	public String getMoney() {
		return money;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * True only when isLateFee is non-null and equals 1; null, 0 or 2 all give false. The null
	 * test comes first, so the unboxing in the comparison cannot throw.
	 */
	public boolean isLateFee() {
		return isLateFee!=null&&isLateFee==1;
	}

	public boolean isTotal() {
		return total;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setFee_name(String fee_name) {
		this.fee_name = fee_name;
	}

	public void setIsLateFee(Integer isLateFee) {
		this.isLateFee = isLateFee;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setTotal(boolean total) {
		this.total = total;
	}
}
