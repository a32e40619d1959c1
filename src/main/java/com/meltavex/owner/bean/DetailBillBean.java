package com.meltavex.owner.bean;

/**
 * The details of a bill.
 */
public class DetailBillBean {
}
