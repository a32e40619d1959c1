/*
 * Contract for a door link: connect, disconnect, open with a key, set numbered parameters.
 */
package door.ble;

public interface DoorController {

    boolean connect(String macStr, boolean estab);

    void disconnect();

    boolean openDoor(String key);

    boolean setParameterString(int para, String mText);

    boolean setParameterBytes(int para, byte[] boxList);
}
