/*
 * Copies a value into DeviceConfig.key unless DeviceConfig.isEmpty treats it as empty; a value
 * equal to the current key skips the write.
 */
package app.location;

import app.device.info.DeviceConfig;

public final class UpdateKeyTask implements Runnable {
    public final String value;

    public UpdateKeyTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        if (!DeviceConfig.isEmpty(value)) {
            if (!value.equals(DeviceConfig.key)) {
                DeviceConfig.key = value;
            }
        }
    }
}
