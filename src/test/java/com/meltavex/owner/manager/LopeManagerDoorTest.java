package com.meltavex.owner.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;
import ble.BleImpl;

import com.dranoto.smartlife.ext.ui.LopeActivity;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.data.store.TagStore;
import com.google.gson.JsonObject;
import com.meltavex.owner.api.BackendUrl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Opening a Lope door as the home screen does: LopeManager → LopeExtAPI → the SDK (init, lock set
 * and keys from the backend stand-in) → the stand-in lock → the callback; the open is logged at the
 * backend. Then the SDK's refusals: a key the user doesn't hold, and a lock out of reach; the home
 * screen's tap, which scans and opens the lock found nearby; and the SDK's own open page.
 */
@RunWith(RobolectricTestRunner.class)
// The SDK is process-wide: LopeExtAPI, ExtManager and the SDK's LopeManager keep the first context and
// register their receivers once. A home-screen test earlier in the JVM starts it with that test's
// Application, whose receivers are gone by now; a configuration of its own gives this test a
// sandbox of its own, as a fresh process would.
@Config(instrumentedPackages = "com.meltavex.owner.manager")
public class LopeManagerDoorTest {

    private final Backend backend = Backend.start();
    private final List<String> results = new ArrayList<>();

    @After
    public void stopBackend() {
        BleImpl.clear();
        backend.stop();
    }

    @Test
    public void opensTheDoorAndLogsItThenRefusesAnUnknownKeyAndALockOutOfReach() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BleImpl.place("C0:00:00:00:10:01", "lope-key-1001");

        LopeManager manager = LopeManager.getInstance();
        manager.setContext(app);
        manager.setCallback((code, msg) -> results.add(code + " " + msg));
        manager.init();
        // the home screen's key list gives the lock set; once init is done the SDK pulls the
        // locks' keys, and 5 s later polls its settings, then fetches the black-listed cards
        // of the locks that have some (L1002's)
        manager.setLockSet(Arrays.asList("L1001", "L1002"));
        runUntil(() -> LockStore.getInstance().getByMac("C0:00:00:00:10:01") != null);
        run(Duration.ofSeconds(6));
        runUntil(() -> FeatureSwitch.isEnabled("access_log_enable") && TagStore.getInstance().getTags(1002) != null);
        assertEquals(Arrays.asList(30017, 30018), new ArrayList<>(TagStore.getInstance().getTags(1002).keySet()));
        results.clear();

        manager.lock("L1001");
        runUntil(() -> !results.isEmpty());
        assertEquals(Arrays.asList(LopeManager.CODE_OPEN_SUCCESS + " 开门成功"), results);
        // access records go up 30 s after the last one; the door opened again while they are on
        // their way (the test holds the backend, which answers no call meanwhile) goes up next
        synchronized (backend) {
            run(Duration.ofSeconds(31));
            results.clear();
            manager.lock("L1001");
            runUntil(() -> !results.isEmpty());
        }
        runUntil(() -> !backend.store.where("door_opens", "lock_id", "L1001").isEmpty());
        JsonObject open = backend.store.where("door_opens", "lock_id", "L1001").get(0);
        assertEquals("0", open.get("result").getAsString());
        run(Duration.ofSeconds(31));
        runUntil(() -> backend.store.where("door_opens", "lock_id", "L1001").size() == 2);

        results.clear();
        manager.lock("L9999");
        runUntil(() -> !results.isEmpty());
        assertEquals(Arrays.asList(LopeManager.CODE_OPEN_ERROR + " 无此门禁钥匙"), results);

        // L1002's lock is not in reach: it never answers, and the SDK gives up after 30 s
        run(Duration.ofSeconds(2));
        results.clear();
        manager.lock("L1002");
        run(Duration.ofSeconds(33));
        assertEquals(Arrays.asList(LopeManager.CODE_OPEN_ERROR + " 连接超时"), results);

        // the home screen's tap scans, and the first authorised lock found nearby opens
        results.clear();
        manager.startScan();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        runUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        // a Lope lock of firmware 1.x advertises 60 25 05 in its manufacturer data
        byte[] advertisement = {2, 1, 6, 4, (byte) 0xFF, 0x60, 0x25, 0x05};
        ScanResult found = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:00:00:00:10:01"),
                ScanRecord.parseFromBytes(advertisement), -50, 0L);
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
        runUntil(() -> !results.isEmpty());
        assertEquals(Arrays.asList(LopeManager.CODE_OPEN_SUCCESS + " 开门成功"), results);

        // the SDK's own open page (its notification and shortcut show it) scans and opens as well
        run(Duration.ofSeconds(3));
        // frames (the page's animations) come as the clock moves, not on their own
        ShadowChoreographer.setPaused(true);
        Intent show = new Intent(app, LopeActivity.class).putExtra("action", 1);
        LopeActivity activity = Robolectric.buildActivity(LopeActivity.class, show).setup().get();
        runUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        TextView status = activity.getTopPage().view.findViewById(app.getResources().getIdentifier("tv_status", "id", app.getPackageName()));
        assertEquals("正在搜索门禁…", status.getText().toString());
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
        run(Duration.ofSeconds(1));
        assertEquals("门已开", status.getText().toString());
    }

    @Test
    // a sandbox of its own too: this test's SDK starts while the server is down
    @Config(instrumentedPackages = "com.meltavex.owner.manager.offline")
    public void anInitThatFailsWhileTheServerIsDownIsTriedAgainOnceItIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        // the server's address answers no more
        Backend gone = Backend.start();
        String down = gone.url();
        gone.stop();
        System.setProperty(BackendUrl.PROPERTY, down);
        LopeManager manager = LopeManager.getInstance();
        manager.setContext(app);
        manager.init();
        run(Duration.ofSeconds(2));

        // back again: the next call to the door keys starts init anew, and the keys come
        System.setProperty(BackendUrl.PROPERTY, backend.url());
        manager.setLockSet(Arrays.asList("L1001", "L1002"));
        runUntil(() -> LockStore.getInstance().getByMac("C0:00:00:00:10:01") != null);
    }

    /** Lets the main looper and the SDK's request threads run until the condition holds (10 s at most). */
    private static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
    }

    /** Moves the clock on by a span, letting requests in flight finish. */
    private static void run(Duration span) {
        for (long done = 0; done < span.toMillis(); done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
