package com.meltavex.owner.ui.main;

import static com.meltavex.owner.ui.ScreenSupport.chooseFirstHouse;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.lastToast;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import backend.Backend;
import ble.BleImpl;

import com.dalretec.miaodou.sdk.core.bluetooth.MDLockLink;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.DoorSupport;

import app.databinding.HomeBaseBinding;
import app.databinding.RecyclerListBinding2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opening a door from the home screen's key: a long press on the key lists the keys, the one
 * chosen goes back to the home, which opens it at the stand-in lock, shows the result and reports
 * the open. With the door supplier "ikey" the home starts LopeManager, hands it the house's locks
 * and opens through it and the Lope SDK; with "imiaodou" it opens through MiaodouKeyAgent. A tap
 * on the key asks for the location first (the app's sheet, then the system), then scans and opens
 * the lock in reach.
 */
@RunWith(RobolectricTestRunner.class)
// The Lope SDK is process-wide (see LopeManagerDoorTest): a package list of its own, naming no
// class, gives this test a sandbox of its own, as a fresh process would.
@Config(instrumentedPackages = "com.meltavex.owner.ui.main.door")
public class HomeDoorTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        BleImpl.clear();
        MDLockLink.clear();
        backend.stop();
    }

    @Test
    public void theChosenKeyOpensItsLopeDoorAndTheHomeShowsIt() {
        readyToOpen();
        BleImpl.place("C0:00:00:00:10:01", "lope-key-1001");
        HomeMainFragment home = home();
        // the SDK pulls the keys of the locks the home handed it
        until(() -> LockStore.getInstance().getByMac("C0:00:00:00:10:01") != null);
        chooseKey(home, 0);

        toastShows("开门成功");
        until(() -> backend.store.find("open_records", "open_type", "opensuccess") != null);
    }

    @Test
    public void aTapOnTheKeyOpensTheLockInReachAfterThePermissionSheet() {
        readyToOpen();
        DoorSupport.miaodouDoor(backend);
        MDLockLink.place("AA:BB:CC:DD:EE:01", "M2001");
        HomeMainFragment home = home();
        ((HomeBaseBinding) home.binding).iconSeventh.performClick();
        // the app's sheet tells why it asks for the location; its button asks the system
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // the lock in reach advertises until the scan finds it and the door opens
        until(() -> {
            DoorSupport.advertise("AA:BB:CC:DD:EE:01");
            return "开门成功".equals(lastToast());
        });
    }

    @Test
    public void theChosenKeyOpensItsMiaodouDoorAndTheHomeShowsIt() {
        readyToOpen();
        DoorSupport.miaodouDoor(backend);
        MDLockLink.place("AA:BB:CC:DD:EE:01", "M2001");
        HomeMainFragment home = home();
        chooseKey(home, 2);

        toastShows("开门成功");
        until(() -> !backend.store.where("door_opens", "lock_id", "M2001").isEmpty());
        // the lock out of reach: the home tells why
        MDLockLink.clear();
        chooseKey(home, 2);
        toastShows("无法建立连接");
    }

    private static void readyToOpen() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DoorSupport.phoneReady();
        logIn("13800000001", "123456");
        chooseFirstHouse();
    }

    /** The home, once the community's settings (its door supplier) and the house's keys (the face doors' kept apart) have come. */
    private HomeMainFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.instance, MainActivity.class))
                .setup().get();
        HomeMainFragment home = (HomeMainFragment) main.fragments[0];
        String supplier = backend.store.find("communities", "id", "101").getAsJsonObject("home").get("door_supplier").getAsString();
        until(() -> home.keyList.size() + home.cachedKeyList.size() == backend.store.table("keys").size() && supplier.equals(home.doorSupplier));
        return home;
    }

    /** A long press on the home's key, and the key at this row chosen. */
    private static void chooseKey(HomeMainFragment home, int row) {
        ((HomeBaseBinding) home.binding).iconSeventh.performLongClick();
        BluetoothKeySelectActivity select = Robolectric.buildActivity(BluetoothKeySelectActivity.class,
                started(home.requireActivity())).setup().get();
        RecyclerListBinding2 keys = select.binding;
        until(() -> keys.recyclerView.getChildCount() == home.keyList.size());
        click(keys.recyclerView.getChildAt(row).findViewById(R.id.lin_select));
    }
}
