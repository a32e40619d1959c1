package com.dalretec.miaodou.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import backend.Backend;

import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.bluetooth.MDLockLink;
import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening a Miaodou door from a key as the screens do: MiaodouKeyAgent → OpenDoorManager's queue →
 * the SDK's open command → the stand-in lock → the listener, with the open logged at the backend
 * stand-in and no promotions served. Then the refusals: a key for another lock, a lock out of
 * reach, a key without a lock address, Bluetooth off; and the home screen's tap, which scans for a
 * lock a key of keyList opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MiaodouKeyAgentDoorTest {

    private final Backend backend = Backend.start();
    private final List<String> events = new ArrayList<>();

    private final MDActionListener listener = new MDActionListener() {
        @Override
        public void onComplete(int type, MDVirtualKey key) {
            events.add(type + " " + key.id);
        }

        @Override
        public void scaningDevices() {
            events.add("scanning");
        }

        /** As the home screen does: the key found nearby opens its door. */
        @Override
        public void findAvaliableKey(MDVirtualKey key) {
            events.add("found " + key.id);
            MiaodouKeyAgent.openDoor(key);
        }

        /** As the screens do: the two-argument one. */
        @Override
        public void onError(int type, int errorCode) {
            events.add(type + " " + errorCode);
        }

        @Override
        public void onOpendoorGetSurpirsed(List<BigSurprise> list) {
            events.add("promotions " + list.size());
        }
    };

    @After
    public void stopBackend() {
        MDLockLink.clear();
        MiaodouKeyAgent.unregisterMiaodouAgent();
        backend.stop();
    }

    @Test
    public void opensTheDoorAndLogsItThenReportsEachRefusal() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MDLockLink.place("AA:BB:CC:DD:EE:01", "M2001");
        MiaodouKeyAgent.registerBluetooth(app);
        MiaodouKeyAgent.setMDActionListener(listener);

        MiaodouKeyAgent.openDoor(app, "AA:BB:CC:DD:EE:01", "2号楼单元门", "翠湖苑", "M2001");
        runUntil(2);
        assertEquals(Arrays.asList("1008 M2001", "promotions 0"), events);
        JsonObject open = backend.store.where("door_opens", "lock_id", "M2001").get(0);
        assertEquals("imiaodou", open.get("supplier").getAsString());
        assertEquals("1008", open.get("result").getAsString());

        events.clear();
        MiaodouKeyAgent.openDoor(app, "AA:BB:CC:DD:EE:01", "2号楼单元门", "翠湖苑", "M2002");
        runUntil(1);
        MiaodouKeyAgent.openDoor(app, "AA:BB:CC:DD:EE:09", "9号楼单元门", "翠湖苑", "M2009");
        runUntil(2);
        MiaodouKeyAgent.openDoor(app, "", "2号楼单元门", "翠湖苑", "M2001");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MiaodouKeyAgent.openDoor(app, "AA:BB:CC:DD:EE:01", "2号楼单元门", "翠湖苑", "M2001");
        assertEquals(Arrays.asList("1 -2005", "1 -2004", "1 -2003", "1 -2002"), events);

        // the home screen's tap scans for a lock that a key of keyList opens, then opens it
        events.clear();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MiaodouKeyAgent.keyList = new ArrayList<>(Arrays.asList(
                MiaodouKeyAgent.makeVirtualKey(app, "AA:BB:CC:DD:EE:07", "7号楼单元门", "翠湖苑", "M2007"),
                MiaodouKeyAgent.makeVirtualKey(app, "AA:BB:CC:DD:EE:01", "2号楼单元门", "翠湖苑", "M2001")));
        MiaodouKeyAgent.scanDevices();
        BluetoothAdapter.LeScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback();
        scan.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01"), -60, new byte[0]);
        runUntil(4);
        assertEquals(Arrays.asList("scanning", "found M2001", "1008 M2001", "promotions 0"), events);
    }

    /** Lets the open queue's thread, the main looper and the log requests run until n events came. */
    private void runUntil(int n) {
        long end = System.currentTimeMillis() + 10_000;
        while (events.size() < n || backend.store.table("door_opens").isEmpty()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + events);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
