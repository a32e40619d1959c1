/*
 * Holds one lazily created shared instance that carries public references to the door client, the
 * protocol handler, the controller and three BleImpl objects.
 */
package door.ble;

import ble.BleImpl;
import ble.BleImplV1x;
import ble.BleImplV2x;

public final class BleManager {
    public static BleManager instance = null;
    public GattDoorClient doorDevice = null;
    public BleDoorController protocolHandler = null;
    public DoorController controller;
    public BleImplV1x implV1;
    public BleImplV2x implV2;
    public BleImpl current;

    public static boolean initialized = false;

    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                // Checked again under the lock, so two threads that both passed the first check
                // still create only one instance.
                if (instance == null)
                    instance = new BleManager();
            }
        }
        return instance;
    }

}
