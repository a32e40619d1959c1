/*
 * Runnable whose only work is calling SecuritySdk.flush().
 */
package app.location;

import app.security.SecuritySdk;

public final class InvokeTask implements Runnable {
    public InvokeTask() {
    }

    @Override
    public void run() {
        SecuritySdk.flush();
    }
}
