package com.umeng.message.proguard;

/** Stand-in for Umeng push (not served): holds the unchecked error its tag calls may throw. */
public class k {

    public static class e extends RuntimeException {
    }
}
