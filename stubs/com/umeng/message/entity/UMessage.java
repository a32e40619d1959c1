package com.umeng.message.entity;

/** Stand-in for Umeng push (not served): one pushed message. */
public class UMessage {
    public String custom;
    public String text;
}
