/*
 * Runs one Bluetooth lock session as a message-driven state machine. Public requests and
 * LockListener callbacks from the lock strategy become numbered messages on the base controller's
 * handler, and handleMessage moves the state field through scan, pre-connect, connect, open and
 * disconnect. A typical open goes 2020 or 2021 (pick the lock), then 2003 (start and arm a 30 s
 * failure message), then 2010 (connect). onConnected then schedules 2013 (open), either directly
 * or after a tag blacklist sync through 2059, 2060 and 2061. onOpened reports success and
 * schedules remote and local disconnects that end in 2019, which returns state to 0.
 * registerMessages must run first, because it sets the adapter reference and initialises the
 * strategy with this controller as its listener.
 */
package com.dranoto.smartlife.sdk.control;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;

import com.dranoto.smartlife.frame.model.Access;
import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.frame.model.LockTag;
import com.dranoto.smartlife.sdk.core.util.Clock;
import com.dranoto.smartlife.sdk.common.util.ShakeSensor;
import com.dranoto.smartlife.sdk.control.base.BaseController;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.data.store.AccessStore;
import com.dranoto.smartlife.sdk.data.store.AccountStore;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.sdk.data.store.LockStore;
import com.dranoto.smartlife.sdk.data.store.TagStore;
import com.dranoto.smartlife.sdk.lock.LopeBleStrategy;
import com.dranoto.smartlife.sdk.lock.LockListener;
import com.dranoto.smartlife.sdk.lock.LockStrategy;
import com.dranoto.smartlife.sdk.manager.AccessManager;
import com.dranoto.smartlife.sdk.request.PullByMacRequest;
import com.track.event.EventReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import logging.Logger;

/**
 * 蓝牙门锁控制器
 * <p>
 * 控制门锁蓝牙状态，发起门锁扫描，连接，开锁等操作。
 */
public final class LockController extends BaseController implements ShakeSensor.ShakeListener, LockListener {

    /**
     * Does the actual Bluetooth work and calls back into this controller through LockListener once
     * init(this) has run in registerMessages.
     */
    private LockStrategy lockStrategy;
    /**
     * MACs reported during the current scan. onDeviceDetected compares them case-insensitively so
     * each device is forwarded once per scan. Cleared when a scan starts.
     */
    private List<String> scannedMacs = new ArrayList<>();
    /**
     * Lock objects built by message 2007 during the current scan. When a scan times out in
     * deferred mode, the whole list goes to onScanDetectedTogether.
     */
    private List<Lock> scannedLocks = new ArrayList<>();

    private ShakeSensor shakeSensor;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Target of the current open flow, set by 2020, 2021 or 2022 and read by connect, open,
     * disconnect and tag handling. Nothing here sets it back to null, so it keeps the last lock
     * after a session ends.
     */
    private Lock currentLock;
    /**
     * Record of the current open attempt. 2003 creates it only when absent, so retries keep the
     * first start time. finishAccess saves and clears it on success or failure.
     */
    private Access currentAccess;

    /**
     * Full tag id list for the lock being synced. sendTags walks it from the front in batches.
     */
    private List<Integer> tagIds = new ArrayList<>();
    /**
     * Device whose tags are being written; 2060 and 2061 use it when clearing or marking synced
     * tags.
     */
    private int devId;
    /**
     * Counts down by up to four on each sendTags call; the next batch starts at tagIds.size() -
     * pendingTagCount.
     */
    private int pendingTagCount; // 待写入的标签数

    private String currentMac; // 当前连接的锁 mac

    private Vibrator vibrator;
    /**
     * Passed with repeat index -1, so it plays once: wait 100 ms, vibrate 400 ms, pause 100 ms,
     * vibrate 300 ms.
     */
    private static final long[] VIBRATE_PATTERN = new long[]{100, 400, 100, 300};

    /**
     * Transitions: 2004 sets 1, and stopScan sets 0 from 1. 2020, 2021 and 2022 set 2, 2010 sets
     * 3, onConnected sets 4, 2013 sets 5 and onOpened sets 6. onReset and 2019 set 0.
     */
    private int state = 0; // 门锁操作当前状态：0 待机 1 扫描 2 预连接 3 连接中 4 已连接 5 开锁中 6 已开锁
    /**
     * Milliseconds. Read from the 2004 bundle and used as the delay of the 2008 message with arg1
     * 3.
     */
    private int scanTimeout = 10000; // 扫描超时
    /**
     * While true, a repeated 2003 counts as a retry and does not re-arm the 30 s failure message.
     * stopOperation and 2019 set it back to false.
     */
    private boolean starting = false; // 是否已开始开门流程
    /**
     * Lets submitLock send the MAC once per start; a second call fails the open with code 2.
     */
    private boolean macSubmitted = false; // 是否已发送过mac用来服务端验证
    private boolean scanCostReported = false; // 本次 scan 是否已上报搜索带来 mac 的耗时
    private long scanStartTime; // 上报 scan 耗时用
    private long connectStartTime; // 上报 connect 耗时用
    private long openStartTime; // 上报 open 耗时用
    private boolean immediateDetect = true; // 上报扫描结果 true 搜索到则立即上报 false 搜索结束后上报

    private boolean shakeEnabled = false; // 摇一摇开关
    /**
     * Stops 2019 from reporting a second failure after 2015 or 2016 has already reported a result.
     * Cleared at each fresh start in 2003.
     */
    private boolean openResultReported = false; // 是否已上报开门结果
    /**
     * Stops a second registration of the Bluetooth state receiver when registerMessages runs
     * again.
     */
    private boolean receiverRegistered = false; // 是否已注册广播接收者

    /**
     * Controller-local codes. They start or stop the sensor only when the shake switch is already
     * on, and they never change the switch.
     */
    private static final int MSG_UPDATED_SHAKE_ENABLED_TRUE = 50001;
    private static final int MSG_UPDATED_SHAKE_ENABLED_FALSE = 50002;

    /**
     * 初始化
     *
     * @param pageContext 全局页面环境信息
     */
    public LockController(PageContext pageContext) {
        super(pageContext);
        // The strategy is only constructed here; registerMessages initialises it with this
        // controller as listener.
        lockStrategy = new LopeBleStrategy(getContext());

        shakeSensor = new ShakeSensor(pageContext.context);
        // Shake events are delivered to this controller.
        shakeSensor.listener = this;

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 注册消息接收器
     */
    @SuppressWarnings("checkstyle:MethodLength")
    @Override
    public void registerMessages() {

        // These registrations run on every call, while the receiver below is added only once
        // because of the receiverRegistered guard.
        registerMessage(MSG_UPDATED_SHAKE_ENABLED_TRUE);
        registerMessage(MSG_UPDATED_SHAKE_ENABLED_FALSE);
        registerMessage(2001);
        registerMessage(2003);
        registerMessage(2024);
        registerMessage(2002);
        registerMessage(2004);
        registerMessage(2006);
        registerMessage(2007);
        registerMessage(2008);
        registerMessage(2010);
        registerMessage(2012);
        registerMessage(2013);
        registerMessage(2015);
        registerMessage(2009);
        registerMessage(2017);
        registerMessage(2018);
        registerMessage(2019);
        registerMessage(2016);
        registerMessage(2050);
        registerMessage(2051);
        registerMessage(2052);
        registerMessage(2053);
        registerMessage(2054);
        registerMessage(2055);
        registerMessage(2020);
        registerMessage(2021);
        registerMessage(2022);
        registerMessage(2023);
        registerMessage(2100);
        registerMessage(2059);
        registerMessage(2060);
        registerMessage(2061);
        registerMessage(3002);
        registerMessage(3003);
        registerMessage(3004);
        registerMessage(3001);

        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            getContext().registerReceiver(bluetoothStateReceiver, filter);
            receiverRegistered = true;
        }

        // May be null on devices without Bluetooth; 2002, 2003 and 2004 check for null before
        // using it.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A failed init is only logged; later calls still go to the strategy.
        if (!lockStrategy.init(this)) {
            Logger.tag("LockController").error("lock strategy init fail.");
        }

        // The persisted switch decides whether shake detection starts here; message 2001 changes
        // it at runtime.
        shakeEnabled = FeatureSwitch.getInstance().isEnabled("shake_enable");
        if (shakeEnabled) {
            shakeSensor.start();
        }
    }

    /**
     * 处理控制器消息
     *
     * @param msg Message
     * @return 是否有进行处理
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Codes the base controller consumes stop here. The default branch returns false for codes
        // this switch does not handle.
        if (super.handleMessage(msg)) {
            return true;
        }
        Logger.tag("LockController").debug("handleMessage: %d", msg.what);
        switch (msg.what) {
            case MSG_UPDATED_SHAKE_ENABLED_TRUE:
                if (shakeEnabled) {
                    shakeSensor.start();
                }
                break;
            case MSG_UPDATED_SHAKE_ENABLED_FALSE:
                if (shakeEnabled) {
                    shakeSensor.stop();
                }
                break;
            case 2001:
                // arg1 == 1 turns shaking on and any other value turns it off. The choice is
                // persisted before the sensor is started or stopped.
                shakeEnabled = msg.arg1 == 1;
                FeatureSwitch.getInstance().setEnabled("shake_enable", shakeEnabled);
                if (shakeEnabled) {
                    shakeSensor.start();
                } else {
                    shakeSensor.stop();
                }
                break;
            case 2050:
                // msg.obj must be a List of lock ids. arg1 == 1 means save only, which skips the
                // synced comparison in setLockSet.
                setLockSet((List<String>) msg.obj, msg.arg1 == 1);
                break;
            case 2051:
                EventReporter.report(getContext(), "ev_sls_s", null, null);
                // Marks the store synced so the next setLockSet can compare against the stored
                // set.
                LockStore.getInstance().setSynced(true);
                LopeManager.getInstance().stateListener.onSetLockSetSuccess();
                break;
            case 2052:
                LopeManager.getInstance().stateListener.onSetLockSetFail();
                break;
            case 2053:
                // Pulls data for a single MAC. It is sent by 2020 for an unknown MAC on a
                // user-initiated open, and by submitLock.
                ArrayList<String> macList = new ArrayList<>();
                macList.add((String) msg.obj);
                AccessManager accessManager = AccessManager.getInstance();
                PullByMacRequest request = new PullByMacRequest(accessManager.dispatcher);
                request.putStringList("mac", macList);
                request.execute();
                break;
            case 2024:
                stopOperation();
                break;
            case 2002:
                Logger.tag("LockController").info("open bluetooth.");
                // enable() only requests the adapter to turn on, and it returns before the adapter
                // is ready.
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }
                break;
            case 2003:
                // The empty branch lets the flow go on when the adapter exists, is on and BLE is
                // supported. Otherwise the open fails at once with code 6 through 2016.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && hasBle()) {
                } else {
                    handler.send(2016, 6);
                    break;
                }
                // Only the first start resets the per-attempt flags and the strategy and arms 2016
                // with code 5 for 30 s later. onOpened and the 2016 handler remove that message.
                if (!starting) {
                    starting = true;
                    macSubmitted = false;
                    openResultReported = false;
                    lockStrategy.reset();
                    Logger.tag("LockController").info("start... current state: " + state);
                    Message msgTimeout = Message.obtain();
                    msgTimeout.what = 2016;
                    msgTimeout.arg1 = 5;
                    handler.send(msgTimeout, 30 * 1000);
                } else {
                    Logger.tag("LockController").warn("retry... current state: " + state);
                }

                if (null == currentAccess) { // 防止多次重试时覆盖起始时间
                    currentAccess = new Access();
                    currentAccess.setAccountId(AccountStore.getInstance().getAccountId());
                    currentAccess.setStartTime(Clock.now());
                }

                // Pre-connected (2) goes to connect after 50 ms, and connected or opening (4, 5)
                // goes straight to open. Any other state, such as 3 while connecting, sends
                // nothing here.
                switch (this.state) {
                    case 2:
                        handler.send(2010, 50L);
                        break;
                    case 4:
                    case 5:
                        handler.send(2013, 0L);
                        break;

                }

                break;
            case 2004:
                Bundle bundle = msg.getData();
                // When the bundle lacks the keys, the scan lasts 10000 ms and reports each lock as
                // it is found.
                scanTimeout = bundle.getInt("time", 10000);
                immediateDetect = bundle.getBoolean("key_3", true);
                // An absent or disabled adapter reports scan failure code 2 through 2008, and
                // missing BLE reports code 4.
                if (bluetoothAdapter == null) {
                    handler.send(2008, 2);
                    break;
                } else if (!bluetoothAdapter.isEnabled()) {
                    handler.send(2008, 2);
                    break;
                } else if (!hasBle()) {
                    handler.send(2008, 4);
                    break;
                }

                // Only an idle controller scans; during any open flow the request is dropped
                // without a reply.
                if (state != 0) {
                    Logger.tag("LockController").warn("busy now, ignore scan request. state: " + state);
                    break;
                }

                Logger.tag("LockController").info("scan device");
                state = 1;
                scannedMacs.clear();
                scannedLocks.clear();
                handler.send(2006, 0L);
                // A queued 2019 would reset state to 0 in the middle of the scan, and a stale 2008
                // would end it early. The new 2008 carries arg1 3, which the 2008 handler treats
                // as the scan's normal end.
                handler.removeMessages(2019);
                handler.removeMessages(2008);
                handler.send(2008, 3, 0, null, scanTimeout);

                EventReporter.report(getContext(), "ev_scan", null, null);
                // Start point for the first-detection cost reported in onDeviceDetected.
                scanStartTime = Clock.now();
                scanCostReported = false;
                lockStrategy.startScan();
                break;
            case 2006:
                LopeManager.getInstance().stateListener.onScanning();
                break;
            case 2007:
                // Bundle built by onDeviceDetected; the signal strength travels under key_1.
                Bundle detected = msg.getData();
                int devType = detected.getInt("dev_type");
                int detectedDevId = detected.getInt("dev_id");
                int fwVersion = detected.getInt("fw_type");
                int rssi = detected.getInt("key_1");
                String ssid = detected.getString("ssid", "");
                String mac = detected.getString("mac", "");
                // Detections with an empty MAC are dropped.
                if (!TextUtils.isEmpty(mac)) {
                    Lock detectedLock = null;
                    // Reuses an earlier Lock with the same MAC. This match is case-sensitive.
                    for (Lock scanned : scannedLocks) {
                        if (scanned.getMac().equals(mac)) {
                            detectedLock = scanned;
                            break;
                        }
                    }
                    if (detectedLock == null) {
                        detectedLock = new Lock();
                    }
                    // 已授权的锁以本地记录为准
                    Lock knownLock = LockStore.getInstance().getByMac(mac);
                    // A mismatch with the stored identity is only logged. Stored fields are copied
                    // in first, then mac, type, id, firmware, rssi and ssid are overwritten with
                    // the scanned values.
                    if (knownLock != null) {
                        if (knownLock.getDevType() != devType) {
                            Logger.tag("LockController").error("device type not match! %x : %x", devType, knownLock.getDevType());
                        }
                        if (knownLock.getDevId() != detectedDevId) {
                            Logger.tag("LockController").error("device id not match! %x : %x", detectedDevId, knownLock.getDevId());
                        }
                        if (knownLock.getFwVersion() != fwVersion) {
                            Logger.tag("LockController").error("device firmware not match! %x : %x", fwVersion, knownLock.getFwVersion());
                        }
                        detectedLock.copy(knownLock);
                    }
                    detectedLock.setMac(mac);
                    detectedLock.setDevType(devType);
                    detectedLock.setDevId(detectedDevId);
                    detectedLock.setFwVersion(fwVersion);
                    detectedLock.setRssi(rssi);
                    detectedLock.setSsid(ssid);
                    // In immediate mode each lock goes to the listener as it arrives; in deferred
                    // mode only the collected list is delivered, by 2008.
                    if (immediateDetect) {
                        LopeManager.getInstance().stateListener.onScanDetectedImmediately(detectedLock);
                    }
                    scannedLocks.add(detectedLock);
                }
                break;
            case 2008:
                stopScan();
                // Example: a timeout (arg1 3) in deferred mode with two locks found delivers both
                // through onScanDetectedTogether. The same timeout with no locks, in immediate
                // mode, or with any reason other than 3 reports onScanFail with arg1.
                if (msg.arg1 != 3 || immediateDetect || scannedLocks.isEmpty()) {
                    Logger.tag("LockController").warn("MSG_LOCK_SCAN_FAIL. %d", msg.arg1);
                    EventReporter.report(getContext(), "ev_scan_f", "err_" + msg.arg1, null);
                    LopeManager.getInstance().stateListener.onScanFail(msg.arg1);
                } else {
                    LopeManager.getInstance().stateListener.onScanDetectedTogether(scannedLocks);
                }
                break;
            case 2009:
                stopScan();
                break;
            case 2010:
                // Without a target lock nothing happens. State 3 means a connect is already
                // running, so a second connect is skipped.
                Lock lock = currentLock;
                if (null != lock) {
                    if (this.state == 3) {
                        Logger.tag("LockController").warn("connecting...");
                        break;
                    }
                    if (null != this.currentAccess) {
                        currentAccess.setLockId(lock.getId());
                    }
                    handler.send(2011, 0L);
                    this.state = 3;
                    EventReporter.report(getContext(), "ev_connl", null, null);
                    Logger.tag("LockController").info("connect device: " + currentLock.getId() + ", mac: " + currentLock.getMac());
                    connectStartTime = Clock.now();

                    // register comes before connect on the strategy; onReset undoes it with
                    // unregister.
                    lockStrategy.register();
                    lockStrategy.connect(currentLock.getMac(), currentLock.getFwVersion());
                }
                break;
            case 2019:
                // 2019 ends a session. onReset sends it at once, and disconnectDevice sends it 1 s
                // later. If no result was reported, the listener first gets failure code 1, then
                // the disconnect notice.
                state = 0;
                starting = false;
                if (!openResultReported) {
                    LopeManager.getInstance().stateListener.onOpenFailed(1);
                }
                LopeManager.getInstance().stateListener.onDisconnected();
                break;
            case 2017:
                disconnectDevice();
                break;
            case 2018:
                // onOpened schedules this 200 ms after opening, ahead of the local disconnect at 2
                // s.
                if (currentLock != null) {
                    Logger.tag("LockController").info("disconnect by remote device: " + currentLock.getId() + ", mac: " + currentLock.getMac());
                    lockStrategy.disconnectByRemote();
                }
                break;
            case 2012:
                EventReporter.report(getContext(), "ev_connl_s", null, null);
                LopeManager.getInstance().stateListener.onConnected();
                break;
            case 2013:
                Lock lt = currentLock;
                if (null != lt) {
                    // State 5 tells 2003, 2054 and 2055 that an open is in progress; the open uses
                    // the stored password of the target lock.
                    this.state = 5;
                    handler.send(2014, 0L);

                    EventReporter.report(getContext(), "ev_openl", null, null);
                    long startTime = Clock.now();
                    openStartTime = startTime; // 计时
                    lockStrategy.open(lt.getPassword());
                    // Measures only the synchronous part of open(); onOpened reports the full time
                    // from openStartTime. Example: 80 ms inside open() logs a warning, and 50 ms
                    // does not.
                    long openCostTime = Clock.now() - startTime;
                    if (openCostTime > 50) {
                        Logger.tag("LockController").warn("[time cost] open device. %dms ", openCostTime);
                    }
                }
                break;
            case 2015:
                EventReporter.report(getContext(), "ev_openl_s", null, null);
                // Result 0 is stored for a successful open.
                finishAccess(0);
                openResultReported = true;
                LopeManager.getInstance().stateListener.onOpenSuccess();
                break;
            case 2016:
                // Removing queued 2016 messages first drops the armed 30 s failure so it cannot
                // fire later. stopOperation then stops the scan or disconnects according to state.
                // arg1 becomes both the stored result and the listener's failure code.
                handler.removeMessages(2016);
                EventReporter.report(getContext(), "ev_openl_f", "err_" + msg.arg1, null);
                stopOperation();
                finishAccess(msg.arg1);
                openResultReported = true;
                LopeManager.getInstance().stateListener.onOpenFailed(msg.arg1);
                break;
            case 2100:
                // Replaces the stored tags of one device with the given ids and clears its sync
                // marks. It also turns on clear_black_tags so the next sync clears the lock's
                // blacklist first.
                final int tagDevId = msg.getData().getInt("dev_id");
                ArrayList<Integer> newTagIds = msg.getData().getIntegerArrayList("id");
                TagStore.getInstance().clearSynced(tagDevId);
                TagStore.getInstance().removeTags(tagDevId);
                if (null != newTagIds) {
                    for (Integer id : newTagIds) {
                        LockTag tag = new LockTag();
                        tag.devId = tagDevId;
                        tag.tagId = id;
                        TagStore.getInstance().addTag(tag);
                    }
                }
                TagStore.getInstance().save();
                FeatureSwitch.getInstance().setEnabled("clear_black_tags", true);
                break;
            case 2059:
                int syncDevId = msg.getData().getInt("dev_id");
                ArrayList<Integer> syncTagIds = msg.getData().getIntegerArrayList("id");
                // Device and ids are kept for the batch replies 2060 and 2061.
                this.devId = syncDevId;
                tagIds.clear();
                tagIds.addAll(syncTagIds);
                pendingTagCount = tagIds.size();
                // 需要先清空锁内黑名单时，清空完成后再分批写入
                if (FeatureSwitch.getInstance().isEnabled("clear_black_tags")) {
                    // onTagClearRequest answers the clear: it turns the switch off and sends 2060,
                    // which writes the first batch.
                    lockStrategy.clearAllBlackTags();
                    break;
                }
                sendTags();
                break;
            case 2060:
                // After a clear, batches are written while any remain. With none pending, for
                // example an empty list, the device's sync marks are cleared and the open
                // proceeds.
                if (pendingTagCount > 0) {
                    sendTags();
                    break;
                }
                TagStore.getInstance().clearSynced(devId);
                TagStore.getInstance().save();
                handler.send(2013, 0L);
                break;
            case 2061:
                // Reached through syncTags after each batch. Example: 10 ids go out as 4 from
                // 2059, then 4 and 2 from 2061. The next 2061 sees 0 pending, marks all 10 synced
                // and opens.
                if (pendingTagCount <= 0) {
                    TagStore.getInstance().markSynced(devId, tagIds);
                    TagStore.getInstance().save();
                    handler.send(2013, 0L);
                    break;
                }
                sendTags();
                break;
            case 2020:
                String lockId = (String) msg.obj;
                // arg1 == 1 marks a user-initiated open. For that open an unknown MAC triggers a
                // server pull through 2053 instead of failure code 3, and state stays 2.
                int userInitiative = msg.arg1 == 1 ? 1 : 0;
                currentMac = lockId;
                state = 2;
                Lock lock2 = LockStore.getInstance().getByMac(lockId);
                if (null == lock2) {
                    Logger.tag("LockController").warn("Unauthorized. mac: " + lockId);
                    if (userInitiative != 0) {
                        handler.send(2053, 0, 0, currentMac);
                    } else {
                        handler.send(2016, 3);
                    }
                    break;
                }
                currentLock = lock2;
                handler.send(2003, 0L);
                break;
            case 2021:
                String lockId2 = (String) msg.obj;
                state = 2;
                // Looks the lock up by id in the store's map rather than by MAC; an unknown id
                // fails with code 3.
                Lock lock3 = LockStore.getInstance().locks.get(lockId2);
                if (null == lock3) {
                    Logger.tag("LockController").warn("Unauthorized. id: " + lockId2);
                    handler.send(2016, 3);
                    break;
                }
                currentLock = lock3;
                handler.send(2003, 0L);
                break;
            case 2022:
                Bundle extras = msg.getData();
                String testMac = extras.getString("mac");
                String testPassword = extras.getString("password");
                int testFwVer = extras.getInt("fw_type");
                // Builds the target from the raw mac, password and firmware in the bundle without
                // the store. Type and device id are not set here.
                Lock testLock = new Lock();
                testLock.setMac(testMac);
                testLock.setPassword(testPassword);
                testLock.setFwVersion(testFwVer);
                state = 2;
                currentLock = testLock;
                handler.send(2003, 0L);
                break;
            case 2054:
                // In pre-connect this repeats the lookup for the remembered MAC as a non-user
                // request, so a second miss fails with code 3. While opening it restarts through
                // 2003. Other states ignore it.
                if (state == 2) {
                    handler.send(2020, 0, 0, currentMac);
                } else if (state == 5) {
                    handler.send(2003, 0L);
                }
                break;
            case 2055:
                // Fails the open with code 4 only in pre-connect or opening.
                if (state == 2 || state == 5) {
                    handler.send(2016, 4);
                }
                break;
            case 2023:
                // Sends the current time to the lock; onConnected triggers this on a random tenth
                // of connections.
                lockStrategy.setTime(Clock.now());
                break;
            case 3002:
                AccessManager.getInstance().uploadAccess();
                break;
            case 3003:
                AccessStore.getInstance().housekeep();
                break;
            case 3001:
                // Uploads the prepared records only when an active network is both available and
                // connected.
                AccessStore.getInstance().prepareUpload();
                Context context = getContext();
                boolean connected = false;
                if (null != context) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (null != networkInfo) {
                        if (networkInfo.isAvailable() && networkInfo.isConnected()) {
                            connected = true;
                        }
                    }
                }
                if (connected) {
                    AccessManager.getInstance().uploadAccess();
                }
                break;
            case 3004:
                // Registered and consumed with no action, so handleMessage returns true.
                break;
            default:
                return false;
        }
        return true;
    }

    private void setLockSet(List<String> targets, boolean saveOnly) {
        // When not save-only and the store is synced, sorted id lists are compared. Example:
        // targets [b, a] against stored a and b both sort to [a, b], so success is reported with
        // no pull. targets is sorted in place. On a difference the store is marked unsynced,
        // cleared and pulled again, and 2051 marks it synced.
        if (!saveOnly && LockStore.getInstance().isSynced()) {
            Collection<Lock> current = LockStore.getInstance().getLocks();
            List<String> currentSet = new ArrayList<>();
            for (Lock lock : current) {
                currentSet.add(lock.getId());
            }
            Collections.sort(targets);
            Collections.sort(currentSet);
            if (targets.equals(currentSet)) {
                LopeManager.getInstance().stateListener.onSetLockSetSuccess();
                return;
            }

            EventReporter.report(getContext(), "ev_sls", null, null);
            LockStore.getInstance().setSynced(false);
            LockStore.getInstance().clearLocks();
            AccessManager.getInstance().pullLocks(targets);
        } else {
            // A save-only request or an unsynced store always clears and pulls, and the synced
            // flag is left unchanged.
            EventReporter.report(getContext(), "ev_sls", null, null);
            LockStore.getInstance().clearLocks();
            AccessManager.getInstance().pullLocks(targets);
        }
    }

    private void sendTags() {
        // Batch size is min(4, pending), and the start index is the count already sent. Example:
        // 10 ids with 6 pending start at 4, send ids 4 to 7 and leave 2. With 0 pending an empty
        // array still goes to the strategy.
        final int[] pendingTags = new int[pendingTagCount >= 4 ? 4 : pendingTagCount];
        int start = tagIds.size() - pendingTagCount;
        for (int i = 0; i < pendingTags.length; i++) {
            pendingTags[i] = tagIds.get(start + i);
        }
        pendingTagCount -= pendingTags.length;
        lockStrategy.setBlackTags(pendingTags);
    }

    @Override
    public void onReset() {
        // Clears queued disconnect, failure and end messages, then queues a fresh 2019 at once, so
        // only this 2019 remains.
        state = 0;
        lockStrategy.unregister();
        handler.removeMessages(2017);
        handler.removeMessages(2018);
        handler.removeMessages(2016);
        handler.removeMessages(2019);
        handler.send(2019, 0L);
    }

    /**
     * 当需要取消开门时触发
     */
    @Override
    public void cancelOpen() {
        // Cancellation takes the ordinary failure path with code 1, including stopOperation and
        // saving the access record.
        handler.send(2016, 1);
    }

    @Override
    public void onDeviceDetected(int devType, int devId, int fwVersion, String mac, String ssid, int rssi) {
        // Detections outside state 1, for example after the scan has timed out, are dropped.
        if (state != 1) {
            Logger.tag("LockController").warn("not in scanning state, ignore detect device: " + mac);
            return;
        }
        for (String iterator : scannedMacs) {
            if (iterator.equalsIgnoreCase(mac)) {
                Logger.tag("LockController").verbose("filter duplicate mac: " + mac);
                return;
            }
        }
        scannedMacs.add(mac);
        long costTime = Clock.now() - scanStartTime;
        // Only the first new device of each scan reports its cost.
        if (!scanCostReported) {
            scanCostReported = true;
            EventReporter.report(getContext(), "ev_scan_cost", null, String.format(Locale.ENGLISH, "{\"cost\":%d}", costTime));
        }
        Logger.tag("LockController").info(String.format(Locale.ENGLISH,
                "[time cost: %6d ms] detect device, ssid:%s, mac:%s, rssi:%d, dev type:0x%02x, dev id:0x%08x, fw ver:0x%02x",
                costTime, ssid, mac, rssi, devType, devId, fwVersion));

        // Hands the detection to the handler as 2007, so the Lock is built during message
        // handling.
        Message msg = Message.obtain();
        msg.what = 2007;
        Bundle data = new Bundle();
        data.putInt("dev_type", devType);
        data.putInt("dev_id", devId);
        data.putInt("fw_type", fwVersion);
        data.putString("ssid", ssid);
        data.putString("mac", mac);
        data.putInt("key_1", rssi);
        msg.setData(data);
        handler.send(msg, 0L);
    }

    @Override
    public void vibrate() {
        // Repeat index -1 plays the pattern once.
        vibrator.vibrate(VIBRATE_PATTERN, -1);
    }

    @Override
    public void onOpened() {
        // Cancels the armed 30 s failure before entering state 6, so a success is never followed
        // by a timeout failure.
        handler.removeMessages(2016);
        state = 6;

        long openCostTime = Clock.now() - openStartTime;
        EventReporter.report(getContext(), "ev_open_cost", null, String.format(Locale.ENGLISH, "{\"cost\":%d}", openCostTime));
        Logger.tag("LockController").info("[time cost: %6d ms] opened. ", openCostTime);
        handler.send(2015, 0L);

        // Teardown: remote disconnect after 200 ms, local disconnect at 2 s, and the local
        // disconnect queues 2019 one more second later. Earlier copies are removed so repeats do
        // not stack.
        handler.removeMessages(2018);
        handler.send(2018, 200L);
        handler.removeMessages(2017);
        handler.send(2017, 2000L);
    }

    @Override
    public void submitLock() {
        // The first request in a start sends the target lock's MAC through 2053; a second one in
        // the same start fails with code 2. currentLock must be set.
        if (!macSubmitted) {
            macSubmitted = true;
            handler.send(2053, 0, 0, currentLock.getMac());
        } else {
            handler.send(2016, 2);
        }
    }

    @Override
    public void syncTags() {
        // 200 ms after the strategy asks, 2061 sends the next batch or finishes the sync.
        handler.send(2061, 200L);
    }

    /**
     * 结束本次开门记录并保存
     *
     * @param result 开门结果
     */
    private void finishAccess(int result) {
        // Sets end time and result, saves the record and clears the field, so the next 2003 starts
        // a new record. With no record nothing is saved.
        Access access = currentAccess;
        if (access != null) {
            access.setEndTime(Clock.now());
            currentAccess.setResult(result);
            AccessManager.getInstance().saveAccess(currentAccess);
            currentAccess = null;
        }
    }

    private void stopOperation() {
        Logger.tag("LockController").info("stop... current state: " + state);
        starting = false; // 任何地方只要停下来了即为可重启
        // Scanning stops the scan and then falls through to disconnect. States 2 to 6 only
        // disconnect. Idle does nothing, though starting is still cleared.
        switch (state) {
            case 1:
                stopScan();
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                disconnectDevice();
                break;
            default:
                break;
        }
    }

    private void stopScan() {
        // Removes the queued timeout so it cannot fire after an explicit stop. State returns to 0
        // only from scanning, and the strategy is told to stop in every case.
        handler.removeMessages(2008);
        if (state == 1) {
            Logger.tag("LockController").info("stop scan.");
            state = 0;
        } else {
            Logger.tag("LockController").warn("stop scan in unstable state: " + state);
        }
        lockStrategy.stopScan();
    }

    private void disconnectDevice() {
        // The strategy disconnects only when there is a target lock, but 2019 is always queued 1 s
        // later to end the session.
        if (currentLock != null) {
            Logger.tag("LockController").info("disconnect device: " + currentLock.getId() + ", mac: " + currentLock.getMac());
            lockStrategy.disconnect();
        }
        handler.send(2019, 1000L);
    }

    @Override
    public void postScanFail(int reason) {
        // Scan failures from the strategy reach 2008 with their reason as arg1.
        handler.send(2008, reason);
    }

    private boolean hasBle() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public void onConnected() {
        // State 4 lets a retried 2003 go straight to open.
        this.state = 4;

        long connectCostTime = Clock.now() - connectStartTime;
        EventReporter.report(getContext(), "ev_conn_cost", null, String.format(Locale.ENGLISH, "{\"cost\":%d}", connectCostTime));
        Logger.tag("LockController").info("[time cost: %6d ms] connected. ", connectCostTime);

        Bundle data = new Bundle();
        data.putString("ble_name", currentLock.getId());
        data.putString("ble_mac", currentLock.getMac());
        Message msg = Message.obtain();
        msg.what = 2012;
        msg.setData(data);
        handler.send(msg, 0L);

        // For dev type 2 with a stored tag map, all ids in map iteration order go into 2059,
        // which takes them as its whole list. Opening then follows from the tag sync
        // replies instead of the delay below. An empty map still takes this path, with an empty
        // list.
        if (currentLock.getDevType() == 2) {
            // A null tag map skips the sync and falls through to the delayed open below.
            Map<Integer, LockTag> tags = TagStore.getInstance().getTags(currentLock.getDevId());
            if (tags != null) {
                List<Integer> idList = new ArrayList<>();
                for (LockTag tag : tags.values()) {
                    idList.add(tag.tagId);
                }
                List<Integer> segment = new ArrayList<>();
                int itemCount = idList.size();
                for (int i = 0; i < itemCount; i++) {
                    segment.add(idList.get(i));
                }
                Bundle data2 = new Bundle();
                data2.putInt("dev_id", currentLock.getDevId());
                data2.putIntegerArrayList("id", (ArrayList<Integer>) segment);
                Message msg2 = Message.obtain();
                msg2.what = 2059;
                msg2.setData(data2);
                handler.send(msg2, 0L);
                return;
            }
        }
        // 约十分之一的连接顺带同步锁的时间，并延后开锁
        int random = new Random().nextInt(100);
        int delay;
        // Example: a draw of 30 sends 2023 and opens after 1000 ms, and a draw of 37 opens after
        // 10 ms.
        if (random % 10 == 0) {
            delay = 1000;
            handler.send(2023, 0L);
        } else {
            delay = 10;
        }
        // Any queued open is removed so only one 2013 waits.
        handler.removeMessages(2013);
        handler.send(2013, (long) delay);
    }

    @Override
    public void onRetry() {
        // Opens again at once, replacing any queued open.
        handler.removeMessages(2013);
        handler.send(2013, 0L);
    }

    @Override
    public void onTagSyncRequest() {
        // Each tag sync callback replaces a queued open; this one opens at once.
        handler.removeMessages(2013);
        handler.send(2013, 0L);
    }

    @Override
    public void onTagSyncDelayed() {
        handler.removeMessages(2013);
        // Same replacement, but the open waits 50 ms.
        handler.send(2013, 50L);
    }

    @Override
    public void onTagSyncStop() {
        // Replaces any queued open with an immediate one.
        handler.removeMessages(2013);
        handler.send(2013, 0L);
    }

    @Override
    public void onTagAccess(List<Access> accessList) {
        // Each record gets the target lock's device id and id before it is saved, so currentLock
        // must be set.
        for (Access access : accessList) {
            access.setDevId(currentLock.getDevId());
            access.setLockId(currentLock.getId());
            AccessManager.getInstance().saveAccess(access);
        }
        LopeManager.getInstance().stateListener.onTagAccessNotify(accessList);
    }

    @Override
    public void onTagClearRequest() {
        // The blacklist clear is done, so the switch is turned off and the next sync skips the
        // clear. 2060 then writes the first batch 200 ms later.
        FeatureSwitch.getInstance().setEnabled("clear_black_tags", false);
        handler.send(2060, 200L);
    }

    /**
     * Registered once in registerMessages for adapter state changes; it logs every intent it
     * receives and returns early on intents without an action.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.tag("LockController").info("receive intent: " + intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            }
        }
    };

}
