package com.meltavex.owner.ui.main;

import static com.meltavex.owner.ui.ScreenSupport.chooseFirstHouse;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import backend.Backend;
import ble.BleImpl;

import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.meltavex.owner.App;
import com.meltavex.owner.R;

import app.databinding.HomeBaseBinding;
import app.databinding.RecyclerListBinding2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Opening a Lope door from the home screen's key: the home (door supplier "ikey") starts
 * LopeManager and hands it the house's locks; a long press on the key lists the keys, the one
 * chosen goes back to the home, which opens it through LopeManager and the SDK at the stand-in
 * lock, shows the result and reports the open.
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
        backend.stop();
    }

    @Test
    public void theChosenKeyOpensItsDoorAndTheHomeShowsIt() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(App.instance.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) App.instance.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleImpl.place("C0:00:00:00:10:01", "lope-key-1001");
        logIn("13800000001", "123456");
        chooseFirstHouse();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.instance, MainActivity.class))
                .setup().get();
        HomeFragment2 home = (HomeFragment2) main.fragments[0];
        until(() -> home.keyList.size() == 2);
        // the SDK pulls the keys of the locks the home handed it
        until(() -> LockStore.getInstance().getByMac("C0:00:00:00:10:01") != null);

        ((HomeBaseBinding) home.binding).iconSeventh.performLongClick();
        BluetoothKeySelectActivity select = Robolectric.buildActivity(BluetoothKeySelectActivity.class, started(main))
                .setup().get();
        RecyclerListBinding2 keys = select.binding;
        until(() -> keys.recyclerView.getChildCount() == 2);
        click(keys.recyclerView.getChildAt(0).findViewById(R.id.lin_select));

        toastShows("开门成功");
        until(() -> backend.store.find("open_records", "open_type", "opensuccess") != null);
    }
}
