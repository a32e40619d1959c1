package com.meltavex.owner.bean.homeinfo;

/**
 * An ad of the home info; no screen reads its fields.
 */
public class Addata {
}
