/*
 * Finds a nearby Bluetooth lock device for the SDK and reports it to a caller-supplied Handler, as
 * message 1001 with the matched key or device in obj, or as 1002 on failure. Each scan entry point
 * records the result handler and a mode and clears found. startDiscovery then runs either an LE
 * scan or classic discovery and arms a timeout. Devices from the LE callback and from the
 * discovery receiver both pass through handleDevice, which matches them by mode and calls
 * finishDiscovery. On timeout, scanHandler either fails the scan or retries it as a name-based
 * classic scan; because the instance is a singleton and bleMode is static, starting a new scan
 * overwrites the state of any running one.
 */
package com.dalretec.miaodou.sdk.core.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.common.util.CommonUtils;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.common.util.SdkConfig;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("HandlerLeak")
public class DeviceScanner
{
	private Context context;
	/**
	 * Static scan-type flag: true selects an LE scan in startDiscovery and finishDiscovery when on
	 * API 18+, false selects classic discovery. startBleScan and startSppScan rewrite it, while
	 * startScanForKey uses whatever value was left.
	 */
	private static boolean bleMode = true;

	/**
	 * Static accessors like this one let the anonymous timeout task, scanHandler and ScanReceiver
	 * read or set this instance's private fields.
	 */
	public static int getBleCheckMessage(DeviceScanner scanner) {
		return scanner.bleCheckMessage;
	}

	private Handler resultHandler;
	private BluetoothAdapter adapter;
	private ScanReceiver receiver;
	private static DeviceScanner instance;
	/**
	 * bleTimeout and sppTimeout hold the 6000 and 4000 ms windows; startScan picks between the
	 * same two values for scanTimeout.
	 */
	private final int bleTimeout = 6000;
	private final int sppTimeout = 4000;
	/**
	 * Set once a device has been accepted or the timeout has fired; while it is true handleDevice
	 * ignores further devices, so only the first match reaches finishDiscovery.
	 */
	private boolean found = false; 
	/**
	 * Delay in ms before timeoutTask fires. Only startScan changes it, so the other entry points
	 * reuse the last value, initially 4000.
	 */
	private int scanTimeout = sppTimeout;
	/**
	 * Matching rule used by handleDevice: 1 accepts any key in MiaodouKeyAgent.keyList, 2 only
	 * targetKey, 3 the device name pattern.
	 */
	private int mode = 2;
	private String tag = "BluetoothScan";
	public Handler timeoutHandler = new Handler();
	@SuppressLint("NewApi")
	private BluetoothAdapter.LeScanCallback leScanCallback = null;
	/**
	 * Devices already reported by the LE callback during the current scan; cleared before each LE
	 * scan so that each device is handled once per scan.
	 */
	private List<BluetoothDevice> scannedDevices = new ArrayList<BluetoothDevice>();
	private MDVirtualKey targetKey;

	/**
	 * Name and address of the device that handleDevice is examining; the matching helpers read
	 * these fields instead of taking parameters.
	 */
	private String deviceName;
	private String deviceAddress;

	// Handler message types
	private int bleCheckMessage = 1000;
	/**
	 * retryMessage and failMessage are what timeoutTask posts to scanHandler; bleCheckMessage asks
	 * scanHandler to rerun an LE scan.
	 */
	private int retryMessage = 1;
	private int failMessage = 0;

	public static boolean isBleMode() {
		return bleMode;
	}

	public static boolean setBleMode(boolean value) {
		bleMode = value;
		return value;
	}

	public static int getFailMessage(DeviceScanner scanner) {
		return scanner.failMessage;
	}

	public static String getTag(DeviceScanner scanner) {
		return scanner.tag;
	}

	public static List getScannedDevices(DeviceScanner scanner) {
		return scanner.scannedDevices;
	}

	public static Handler getScanHandler(DeviceScanner scanner) {
		return scanner.scanHandler;
	}

	public static int getRetryMessage(DeviceScanner scanner) {
		return scanner.retryMessage;
	}

	public static Handler getResultHandler(DeviceScanner scanner) {
		return scanner.resultHandler;
	}

	public static void handleDeviceFound(DeviceScanner scanner, BluetoothDevice device) {
		scanner.handleDevice(device);
	}

	public static void startBleScan(DeviceScanner scanner, Handler handler) {
		scanner.startBleScan(handler);
	}

	public static boolean isFallback() {
		return fallback;
	}

	public static boolean setFound(DeviceScanner scanner, boolean value) {
		scanner.found = value;
		return value;
	}

	public static void startSppScan(DeviceScanner scanner, Handler handler) {
		scanner.startSppScan(handler);
	}

	/**
	 * Accepts only names starting with SmartKey_. In BLE mode the name must end in L or B;
	 * otherwise it must end in L or E, or in B, which also sets MiaodouKeyAgent.mBLE_Supported.
	 * For example, SmartKey_01B in classic mode passes the second test and flags LE support, while
	 * SmartKey_01E matches only in classic mode.
	 */
	private boolean matchesDeviceName() {
		if (DeviceScanner.isBleMode()) {
			String bleKeyPrefix = "SmartKey_";
			String bleSuffixLowercase = "L";
			String bleSuffixBigBoard = "B";
			if (CommonUtils.isNotBlank(deviceName) && deviceName.startsWith(bleKeyPrefix) && (deviceName.endsWith(bleSuffixLowercase) || deviceName.endsWith(bleSuffixBigBoard))) {
				return true;
			}
			return false;
		} else {
			String sppKeyPrefix = "SmartKey_";
			String sppSuffixL = "L";
			String sppSuffixE = "E";
			String mcuSuffixB = "B";
			if (CommonUtils.isNotBlank(deviceName) && deviceName.startsWith(sppKeyPrefix) && (deviceName.endsWith(sppSuffixL) || deviceName.endsWith(sppSuffixE))) {
				return true;
			}

			if(CommonUtils.isNotBlank(deviceName) && deviceName.startsWith(sppKeyPrefix) && deviceName.endsWith(mcuSuffixB)) {
				MiaodouKeyAgent.mBLE_Supported = true;
				return true;
			}
			return false;
		}
	}

	/**
	 * Returns the first key in MiaodouKeyAgent.keyList that matchesKey accepts for the current
	 * device. It returns null if the list is null, empty or has no match; list order decides which
	 * key wins when several match.
	 */
	private MDVirtualKey findMatchingKey() {
		List<MDVirtualKey> keys = MiaodouKeyAgent.keyList;
		if (keys == null) {
			return null;
		} else if (keys.size() == 0) {
			return null;
		} else {
			Iterator iterator = MiaodouKeyAgent.keyList.iterator();

			MDVirtualKey matchedKey;
			do {
				if (!iterator.hasNext()) {
					MiaodLog.info(this.tag, "No key matched!");
					return null;
				}

				matchedKey = (MDVirtualKey)iterator.next();
			} while(!this.matchesKey(matchedKey));

			MiaodLog.info(this.tag, new StringBuilder().append("Check key: key is ").append(matchedKey.address).append(" type ").append(matchedKey.type).toString());
			return matchedKey;
		}
	}

	private static boolean fallback = false;

	/**
	 * Switches to a classic, name-matched scan (mode 3) and forces the static bleMode off, so
	 * finishDiscovery later cancels classic discovery instead of the LE scan.
	 */
	private void startSppScan(Handler handler) {
		this.mode = 3;
		this.resultHandler = handler;
		this.found = false;
		DeviceScanner.bleMode = false;
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.startDiscovery(DeviceScanner.bleMode);
	}

	/**
	 * Returns true as soon as any key in MiaodouKeyAgent.keyList has type 6. startScan uses it to
	 * choose the timeout length, and timeoutTask uses it to choose failure over a classic retry.
	 */
	public boolean hasBleKey() {
		Iterator iterator = MiaodouKeyAgent.keyList.iterator();

		MDVirtualKey key;
		do {
			if (!iterator.hasNext()) {
				return false;
			}

			key = (MDVirtualKey)iterator.next();
		} while(key.type != 6);

		return true;
	}

	/**
	 * Scans for any known key (mode 1). Below API 18 it clears bleMode, so startDiscovery uses
	 * classic discovery while mode 1 matching stays in place.
	 */
	private void startBleScan(Handler handler) {
		this.resultHandler = handler;
		this.found = false;
		DeviceScanner.bleMode = true;
		if (SdkConfig.getSdkInt() < 18) {
			DeviceScanner.bleMode = false;
			Log.w(this.tag, new StringBuilder().append("Ble not supported by SDK ").append(SdkConfig.getSdkInt()).toString());
		}
		this.mode = 1;
		MiaodLog.info(this.tag, "Try to get adapter");
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.startDiscovery(DeviceScanner.bleMode);
	}

	/**
	 * Private so that getInstance controls creation. The LE callback is built only from API 18 on;
	 * on older releases it stays null.
	 */
	private DeviceScanner(Context context)
	{
		this.context = context;
		if (SdkConfig.getSdkInt() >= 18) {
			this.leScanCallback = new BluetoothAdapter.LeScanCallback() {
				@Override
				public void onLeScan(final BluetoothDevice device, final int rssi,
						final byte[] scanRecord) {
					Log.i(tag, new StringBuilder().append("Device").append(device.getAddress()).append(" rssi ").append(rssi).toString());
					// The LE callback can report the same device many times during one scan, so
					// this list check passes each device to handleDevice only the first time it is
					// seen.
					if(!scannedDevices.contains(device)) {
						scannedDevices.add(device);
						DeviceScanner.handleDeviceFound(DeviceScanner.this, device);
						MiaodLog.info(tag, new StringBuilder().append("Device found").append(device.getAddress()).toString());
					}
				}


			};
		}
	}

	/**
	 * Runs scanTimeout ms after startDiscovery unless finishDiscovery has removed it first.
	 * Setting found stops late devices from being accepted. An LE timeout fails outright when
	 * fallback is set or a type-6 key exists, and otherwise asks scanHandler to retry as a classic
	 * scan; a classic timeout always fails.
	 */
	private Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			if (DeviceScanner.isBleMode()) {
				DeviceScanner.setFound(DeviceScanner.this,  true);
				Log.i(DeviceScanner.getTag(DeviceScanner.this), "Ble scan failed!");
				if(DeviceScanner.isFallback() || DeviceScanner.this.hasBleKey()){
					DeviceScanner.getScanHandler(DeviceScanner.this).sendEmptyMessage(DeviceScanner.getFailMessage(DeviceScanner.this));
				} else {
					DeviceScanner.getScanHandler(DeviceScanner.this).sendEmptyMessage(DeviceScanner.getRetryMessage(DeviceScanner.this));
				}
			} else {
				Log.i(DeviceScanner.getTag(DeviceScanner.this), "SPP scan failed!");
				DeviceScanner.setFound(DeviceScanner.this,  true);
				DeviceScanner.getScanHandler(DeviceScanner.this).sendEmptyMessage(DeviceScanner.getFailMessage(DeviceScanner.this));
			}

		}
	};
	/**
	 * Bound to the looper of the thread that builds the singleton, and runs the follow-up steps
	 * there. Message 0 ends the scan with 1002. Message 1 waits 100 ms and restarts as a classic
	 * name scan with the same result handler. Message 1000 restarts an LE scan on API 18+, or
	 * fails otherwise.
	 */
	private Handler scanHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			MiaodLog.info(DeviceScanner.getTag(DeviceScanner.this), new StringBuilder().append("Detect device failed :  ").append(msg.what).toString());
			if(msg.what == DeviceScanner.getFailMessage(DeviceScanner.this)) {
				DeviceScanner.this.finishDiscovery(false, (MDVirtualKey)null, (BluetoothDevice)null);
			} else if(msg.what == DeviceScanner.getRetryMessage(DeviceScanner.this)) {
				CommonUtils.sleep(100L);
				DeviceScanner.startSppScan(DeviceScanner.this, DeviceScanner.getResultHandler(DeviceScanner.this));
			} else if(msg.what == DeviceScanner.getBleCheckMessage(DeviceScanner.this)) {
				CommonUtils.sleep(100L);
				if(SdkConfig.isApi18OrLater()) {
					DeviceScanner.setBleMode(true);
					DeviceScanner.startBleScan(DeviceScanner.this, DeviceScanner.getResultHandler(DeviceScanner.this));
				} else {
					DeviceScanner.this.finishDiscovery(false, (MDVirtualKey)null, (BluetoothDevice)null);
				}
			}

		}
	};

	/**
	 * Lazily creates the single scanner. The context passed on the first call is kept, and
	 * contexts passed on later calls are ignored.
	 */
	public static DeviceScanner getInstance(Context context) {
		if(instance == null) {
			instance = new DeviceScanner(context);
		}
		return instance;
	}

	/**
	 * Registers one ScanReceiver for the found, started and finished actions. The null check makes
	 * repeated calls register nothing extra, and finishDiscovery clears the field after
	 * unregistering so the next scan registers again.
	 */
	public void registerReceivers() {
		if(this.receiver == null) {
			this.receiver = new ScanReceiver();
			IntentFilter filter = new IntentFilter("android.bluetooth.device.action.FOUND");
			this.context.registerReceiver(this.receiver, filter);
			filter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_STARTED");
			this.context.registerReceiver(this.receiver, filter);
			filter = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
			this.context.registerReceiver(this.receiver, filter);
		}

	}

	/**
	 * Ends a scan in a fixed order: cancel the pending timeout so it cannot fire after a result,
	 * stop the scan type selected by bleMode, unregister the receiver, then notify resultHandler.
	 * On success obj carries the key if one is given, otherwise the device; with both null it
	 * still sends 1001 with no obj.
	 */
	@SuppressLint("NewApi")
	public void finishDiscovery(boolean success, MDVirtualKey key, BluetoothDevice device) {
		MiaodLog.info(this.tag, "FinishDiscovery ");
		if(this.timeoutHandler != null) {
			this.timeoutHandler.removeCallbacks(this.timeoutTask);
		}

		if(this.adapter != null) {
			if(DeviceScanner.bleMode && SdkConfig.isApi18OrLater()) {
				this.adapter.stopLeScan(leScanCallback);
			} else {
				this.adapter.cancelDiscovery();
			}
		}

		if(this.receiver != null) {
			this.context.unregisterReceiver(this.receiver);
			this.receiver = null;
		}

		if(this.resultHandler != null) {
			MiaodLog.info(this.tag, "finishDiscovery scanHandler not null");
			if(success) {
				Message message = new Message() ;
				if(key != null) {
					message.obj = key;
					MiaodLog.info(this.tag, new StringBuilder().append("get key").append(key.address).toString());
				} else if(device != null) {
					message.obj = device;
					MiaodLog.info(this.tag, "device is not null");
				}
				message.what = 1001;
				this.resultHandler.sendMessage(message);
			} else {
				MiaodLog.error(this.tag, "Device discover return false");
				Message message = new Message();
				message.what = 1002;
				this.resultHandler.sendMessage(message);
			}
		} else {
			Log.e(this.tag, "Call back handler is null");
		}

	}

	/**
	 * Cancels any running classic discovery and LE scan first, ignoring exceptions from that step.
	 * It then starts an LE scan when bleMode is set on API 18+, or classic discovery otherwise. If
	 * startLeScan returns false the failure is only logged, and the timeout still reports a result
	 * later. The timeout is removed before it is posted again, so repeated starts leave one
	 * pending timer.
	 */
	@SuppressLint("NewApi")
	private void startDiscovery(boolean useBle) {
		MiaodLog.info(this.tag, new StringBuilder().append("discoveryOnline ble? ").append(DeviceScanner.bleMode).toString());
		this.registerReceivers();
		if(this.adapter.isDiscovering()) {
			MiaodLog.info(this.tag, "Scanning");
		} else {
			MiaodLog.info(this.tag, "Not Scanning");
		}

		try {
			this.adapter.cancelDiscovery();
			if(SdkConfig.isApi18OrLater()) {
				this.adapter.stopLeScan(this.leScanCallback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(DeviceScanner.bleMode && SdkConfig.isApi18OrLater()) {
			scannedDevices.clear();
			if(this.adapter.startLeScan(this.leScanCallback)) {
				MiaodLog.info(this.tag, "BLE scan begin!");
			} else {
				MiaodLog.info(this.tag, "BLE scan Error!");
			}
		} else {
			MiaodLog.info(this.tag, "startDiscovery!");
			this.adapter.startDiscovery();
		}
		if(this.timeoutHandler != null) {
			this.timeoutHandler.removeCallbacks(this.timeoutTask);
			this.timeoutHandler.postDelayed(this.timeoutTask, (long) this.scanTimeout);
		}
	}
	/**
	 * Strips colons from the scanned address and compares it exactly with the target. For example,
	 * AA:BB:CC:DD:EE:FF matches AABBCCDDEEFF but not aabbccddeeff; a blank value on either side
	 * never matches.
	 */
	private boolean addressMatches(String targetAddress, String scannedAddress) {
		if (CommonUtils.isNotBlank(scannedAddress)) {
			String cleaned = scannedAddress.replaceAll(":", "");
			if (CommonUtils.isNotBlank(targetAddress) && targetAddress.equals(cleaned)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Entry point for finding any known key. It uses the 6000 ms window when a type-6 key exists
	 * and 4000 ms otherwise, then starts a mode-1 scan.
	 */
	public void startScan(Handler handler) {
		if(this.hasBleKey()) {
			this.scanTimeout = 6000;
		} else {
			this.scanTimeout = 4000;
		}

		this.startBleScan(handler);
	}

	/**
	 * Looks for one given key (mode 2) and keeps the current bleMode, so it scans the same way as
	 * the previous scan. The key must be non-null because matchesKey reads its fields.
	 */
	public void startScanForKey(Handler handler, MDVirtualKey key) {
		this.mode = 2;
		this.targetKey = key;
		this.resultHandler = handler;
		this.found = false;
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.startDiscovery(DeviceScanner.bleMode);
	}

	/**
	 * Synchronized because the LE callback and the discovery receiver may deliver devices on
	 * different threads. Because found is checked and set inside, only the first accepted device
	 * reaches finishDiscovery.
	 */
	private synchronized void handleDevice(BluetoothDevice device) {
		if(this.found) {
			return;
		}
		this.deviceName = device.getName();
		this.deviceAddress = device.getAddress();
		MiaodLog.info(this.tag, "scan device call back" + this.deviceAddress);
		switch(this.mode) {
			case 1:
				MDVirtualKey key = this.findMatchingKey();
				if(key != null) {
					this.found = true;
					// A key without an address is matched by name; storing the colon-free address
					// here lets later scans match it through addressMatches.
					if(CommonUtils.isBlank(key.address)) {
						key.address = this.deviceAddress.replaceAll(":", "");
					}

					this.finishDiscovery(true, key, (BluetoothDevice)null);
				}
				break;
			case 2:
				if(this.matchesKey(this.targetKey)) {
					this.found = true;
					if(CommonUtils.isBlank(this.targetKey.address)) {
						this.targetKey.address = this.deviceAddress.replaceAll(":", "");
					}

					this.finishDiscovery(true, this.targetKey, (BluetoothDevice)null);
				}
				break;
			case 3:
				if(this.matchesDeviceName()) {
					this.found = true;
					this.finishDiscovery(true, (MDVirtualKey)null, device);
				}
		}

	}

	/**
	 * Uses address matching when the key has an address, and otherwise compares the device name
	 * with server_ssid. Both rely on deviceName and deviceAddress set by handleDevice.
	 */
	private boolean matchesKey(MDVirtualKey key) {
		if(CommonUtils.isNotBlank(key.address)) {
			return this.addressMatches(key.address, this.deviceAddress);
		} else {
			return this.namesEqual(this.deviceName, key.server_ssid);
		}
	}

	/**
	 * Exact, case-sensitive equality; a blank value on either side counts as no match.
	 */
	private boolean namesEqual(String name1, String name2) {
		return CommonUtils.isNotBlank(name1) && CommonUtils.isNotBlank(name2) && name1.equals(name2);
	}

	/**
	 * Feeds classic discovery results into handleDevice. Discovery-started and discovery-finished
	 * broadcasts are received but ignored, because the timeout decides when the scan ends.
	 */
	public class ScanReceiver extends BroadcastReceiver {
		private ScanReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			BluetoothDevice device;
			if("android.bluetooth.device.action.FOUND".equals(action)) {
				device = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
				DeviceScanner.handleDeviceFound(DeviceScanner.this, device);
				MiaodLog.info(DeviceScanner.getTag(DeviceScanner.this), new StringBuilder().append("Get device by cj : ").append(device.getAddress()).toString());
			} else if("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
				;
			} else if("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
				;
			}

		}
	}
}
