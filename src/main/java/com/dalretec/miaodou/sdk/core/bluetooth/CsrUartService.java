/*
 * Wraps a BLE GATT link in an Android bound Service so it works as a simple byte channel. A client
 * calls initialize, then connect with an address. The callback starts service discovery once
 * connected, and setupService picks the characteristic with CHARACTERISTIC_UUID inside
 * SERVICE_UUID, keeps it as txCharacteristic and turns on its notifications. Values that arrive by
 * notification or read are rebroadcast as intents carrying the bytes, and send writes through the
 * same characteristic. Unbinding closes the GATT connection.
 */
package com.dalretec.miaodou.sdk.core.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.dalretec.miaodou.sdk.common.util.MiaodLog;

import java.util.List;
import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
@SuppressLint("NewApi")
public class CsrUartService extends Service {

  private static final String TAG = "CSRUartService";
  private BluetoothManager bluetoothManager;
  private BluetoothAdapter bluetoothAdapter;
  private BluetoothGatt bluetoothGatt;

  public static final UUID CHARACTERISTIC_UUID = UUID
    .fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
  public static final UUID SERVICE_UUID = UUID
    .fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
  public BluetoothGattCharacteristic txCharacteristic;

  /**
   * Each GATT event is turned into a broadcast. Discovery is started from here, so setupService
   * runs only after a successful connection.
   */
  private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status,
      int newState) {
      if (newState == BluetoothProfile.STATE_CONNECTED) {
        broadcastIntent("com.hm.csrUART.ACTION_GATT_CONNECTED");
        MiaodLog.info(getTag(), "Connected to GATT server.");
        // Discovery is requested on the bluetoothGatt field, not on the gatt argument. The logged
        // boolean says whether the request was accepted, not whether discovery succeeded.
        MiaodLog.info(getTag(),
          "Attempting to start service discovery:"
            + bluetoothGatt.discoverServices());

      } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        MiaodLog.info(getTag(), "Disconnected from GATT server.");
        broadcastIntent("com.hm.csrUART.ACTION_GATT_DISCONNECTED");
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        // On failure only a warning is logged, so txCharacteristic stays unset and send keeps
        // returning early.
        setupService(gatt.getServices());
      } else {
        Log.w(getTag(), "onServicesDiscovered received: " + status);
      }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
      BluetoothGattCharacteristic characteristic) {
      // Notification path. Reads in onCharacteristicRead reuse the same action, so receivers
      // cannot tell the two apart.
      sendDataBroadcast("com.hm.csrUART.ACTION_DATA_AVAILABLE", characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
      BluetoothGattCharacteristic characteristic, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        sendDataBroadcast("com.hm.csrUART.ACTION_DATA_AVAILABLE", characteristic);
      }
    }
  };

  /**
   * Returns the log tag.
   */
  public static String getTag() {
    return TAG;
  }

  private void broadcastIntent(final String action) {
    sendBroadcast(new Intent(action));
  }

  /**
   * Binder handed to clients that bind to this service.
   */
  public class LocalBinder extends Binder {

  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    // Release the GATT connection once the client has unbound
    close();
    return super.onUnbind(intent);
  }

  public void close() {
    // Clearing the field makes later send, disconnect and enableNotification calls return early
    // until connect creates a new GATT.
    BluetoothGatt bluetoothGatt = this.bluetoothGatt;
    if (bluetoothGatt == null) {
      return;
    }
    bluetoothGatt.close();
    this.bluetoothGatt = null;
  }

  public void disconnect() {
    if (bluetoothAdapter == null || bluetoothGatt == null) {
      Log.w(TAG, "BluetoothAdapter not initialized");
      return;
    }
    // This only drops the link and keeps the GATT object. A later connect still calls close first,
    // so the object is released there.
    bluetoothGatt.disconnect();
  }

  /**
   * Request send a command to the connected hardware
   *
   * @param bytes The data to submit to the BLE device
   */
  public void send(byte[] bytes) {
    // Returns silently before services are discovered, because txCharacteristic is null until
    // setupService finds a match. The result of writeCharacteristic is ignored.
    if ((null == bytes) || (null == txCharacteristic)
      || (null == bluetoothGatt)) {
      return;
    }
    txCharacteristic.setValue(bytes);
    bluetoothGatt.writeCharacteristic(txCharacteristic);
  }

  public void setupService(List<BluetoothGattService> gattServices) {
    // The label lets the first matching characteristic end both loops. If nothing matches, no
    // SERVICES_DISCOVERED broadcast is sent and txCharacteristic keeps its old value.
    services:
    for (BluetoothGattService gattService : gattServices) {
      // UUIDs are compared as strings, ignoring case, so for example "0000FFE0-..." also matches.
      if (!gattService.getUuid().toString()
        .equalsIgnoreCase(SERVICE_UUID.toString())) {
        continue;
      }
      List<BluetoothGattCharacteristic> gattCharacteristics = gattService
        .getCharacteristics();
      for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
        if (!gattCharacteristic.getUuid().toString()
          .equalsIgnoreCase(CHARACTERISTIC_UUID.toString())) {
          continue;
        }

        txCharacteristic = gattCharacteristic;
        // Needs bluetoothGatt to be non-null. Otherwise it logs a warning and the notifications
        // stay off.
        enableNotification(gattCharacteristic, true);
        broadcastIntent("com.hm.csrUART.ACTION_GATT_SERVICES_DISCOVERED");
        break services;

      }
    }
  }

  private void sendDataBroadcast(final String action,
    final BluetoothGattCharacteristic characteristic) {

    Intent intent = new Intent(action);
    byte[] b = characteristic.getValue();
    // The extra is added only for a non-empty value, so receivers must handle an intent that has
    // no EXTRA_DATA.
    if ((null != b) && (b.length > 0)) {
      intent.putExtra("com.hm.csrUART.EXTRA_DATA", b);
    }
    sendBroadcast(intent);
  }

  private final IBinder binder = new LocalBinder();

  /**
   * Initializes a reference to the local Bluetooth adapter.
   *
   * @return Return true if the initialization is successful.
   */
  public boolean initialize() {
    // The manager is cached after the first successful lookup, but the adapter is fetched again on
    // every call.
    if (bluetoothManager == null) {

      bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
      if (bluetoothManager == null) {
        Log.e(TAG, "Unable to initialize BluetoothManager.");
        return false;
      }
    }

    bluetoothAdapter = bluetoothManager.getAdapter();
    if (bluetoothAdapter == null) {
      Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
      return false;
    }

    return true;
  }

  /**
   * Connects to the GATT server hosted on the Bluetooth LE device.
   *
   * @param address The device address of the destination device.
   * @return Return true if the connection is initiated successfully. The
   * connection result is reported asynchronously through the
   * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
   * callback.
   */
  public boolean connect(final String address) {
    // initialize must succeed first, because bluetoothAdapter stays null until then.
    if (bluetoothAdapter == null || address == null) {
      Log.w(TAG,
        "BluetoothAdapter not initialized or unspecified address.");
      return false;
    }

    final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
    if (device == null) {
      Log.w(TAG, "Device not found.  Unable to connect.");
      return false;
    }
    // Any previous GATT is released before a new one is made. autoConnect is false, so this is a
    // direct connection attempt, and its outcome arrives later in onConnectionStateChange.
    close();
    bluetoothGatt = device.connectGatt(this, false, gattCallback);
    Log.d(TAG, "Trying to create a new connection.");
    return true;
  }

  public void enableNotification(BluetoothGattCharacteristic ch, boolean enabled) {
    if (bluetoothAdapter == null || bluetoothGatt == null) {
      Log.w(TAG, "BluetoothAdapter not initialized");
      return;
    }
    bluetoothGatt.setCharacteristicNotification(ch, enabled);
    // 0x2902 is the standard Client Characteristic Configuration descriptor.
    // setCharacteristicNotification only enables delivery on the phone, and writing this
    // descriptor asks the remote device to actually send notifications.
    BluetoothGattDescriptor descriptor = ch.getDescriptor(
      UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
    if (descriptor != null) {
      descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
      bluetoothGatt.writeDescriptor(descriptor);
    }
  }

}
