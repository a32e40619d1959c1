package door.ble;

public final class BleManager {
    public static BleManager instance = null;
    public GattDoorClient doorDevice = null;
    public BleDoorController protocolHandler = null;
    public DoorController controller;

    public static boolean initialized = false;

    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null)
                    instance = new BleManager();
            }
        }
        return instance;
    }

}
