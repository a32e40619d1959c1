/*
 * Checked exception that carries a message text and a numeric code, both fixed at construction and
 * exposed through getters.
 */
package com.meltavex.owner.api;

public class ApiException extends Exception{

    private String info;
    private int code;

    public ApiException(String info,int code){
        this.info=info;
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
