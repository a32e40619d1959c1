/*
 * Logs the runtime simple class name and returns true when it is no longer "ProguardChecker", as
 * when the class has been renamed or a subclass makes the call.
 */
package com.dalretec.miaodou.sdk.common.util;

public class ProguardChecker {
  private final String TAG = this.getClass().getSimpleName();

  public boolean iAmProguarded() {
      MiaodLog.info(TAG, new StringBuilder().append("Class name : ").append(this.getClass().getSimpleName()).toString());
    return !this.getClass().getSimpleName().equals("ProguardChecker");
  }
}
