/*
 * Checked exception that carries one public text field, info, set when it is constructed.
 */
package com.meltavex.owner.api;

public class CommonException extends Exception {

    public String info;

    public CommonException(String info) {
        this.info = info;
    }
}
