/*
 * Drives the LopeExtAPI singleton through initialisation, lock-set registration, scanning and door
 * opening, and reports each outcome as a code and message to one LopeCallback on the main thread.
 * setContext must be called before init can do anything. Until initListener reports success,
 * public calls start init and immediately report CODE_INIT_ERROR, so callers retry later. Scan and
 * open outcomes arrive only through initListener, which matches detected locks against lockSet,
 * opens them, and maps SDK error codes to results.
 */
package com.meltavex.owner.manager

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.dranoto.smartlife.ext.ILopeExtStateListener
import com.dranoto.smartlife.ext.LopeExtAPI
import com.dranoto.smartlife.frame.model.Access
import com.dranoto.smartlife.frame.model.Lock

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LopeManager {
    private var context: Context? = null
    /**
     * Blocks repeated create and init calls while one is pending; only onInitSuccess or onInitFail
     * clears it.
     */
    private var isIniting = false
    private var mInitSuccess = false
    /**
     * Set when a scan or open starts and cleared by result, so onOpenFailed can ignore failures
     * arriving while nothing is being opened.
     */
    private var isOpening = false
    private var curLock: Lock? = null
    private var callback: LopeCallback? = null

    /**
     * Chooses the together scan, which retries with scanTimes, over a single scanDuration scan;
     * the flag passed to startScanCustom is its negation.
     */
    private var scanTogether = false
    private var scanDuration = 15000
    private val scanTimes = arrayListOf(3000, 5000, 10000)
    /**
     * Index into scanTimes; onScanFail raises it only while below scanTimes.size - 1, so
     * successive timeouts scan 3000, then 5000, then 10000 ms before giving up.
     */
    private var scanRetry = 0
    private var mac = ""

    private var handler = Handler(Looper.getMainLooper())
    private var lockSet = arrayListOf<String>()

    companion object {
        const val CODE_OPEN_SUCCESS = 0
        const val CODE_ERR_SCAN = -2
        const val CODE_OPEN_ERROR = -3
        const val CODE_INIT_ERROR = -4

        @JvmStatic
        val instance: LopeManager by lazy { LopeManager() }
    }

    /**
     * Clears isOpening at once but posts the callback to the main looper, so it runs on the main
     * thread and reads callback at run time; after destory, pending posts are removed.
     */
    private fun result(code: Int, msg: String) {
        isOpening = false
        handler.post {
            callback?.onLopeResult(code, msg)
        }
    }

    // Runs the block on the IO scheduler.
    private fun <T> runIO(block: () -> T) {
        // Fire-and-forget: the block's return value is discarded.
        Observable.fromCallable { block() }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Only acts after a successful init; SDK state and lockSet are left as they are.
     */
    fun destory() {
        if (mInitSuccess) {
            callback = null
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Does nothing until setContext has supplied a context.
     */
    fun init() {
        context?.let {
            if(!isIniting){
                isIniting = true
                LopeExtAPI.create(it, true)
                LopeExtAPI.get().init("YOUR_LOPE_APP_KEY")
                LopeExtAPI.get().setListener(initListener)
            }
        }
    }

    /**
     * The parameter shadows the mac field, which this method leaves unchanged.
     */
    fun lock(mac: String) {
        if(!mInitSuccess){
            init()
            result(CODE_INIT_ERROR, "初始化失败")
            return
        }
        else
            log("=====start lock: $mac")

        if (mac.isEmpty())
            result(CODE_OPEN_ERROR, "未找到钥匙")
        else {
            isOpening = true
            runIO {
                LopeExtAPI.get().openLockById(mac)
            }
        }
    }

    /**
     * Kept locally so onInitSuccess can register the set once init finishes.
     */
    fun setLockSet(sids: List<String>){
        log("===设置钥匙集合:$sids")
        lockSet.clear()
        lockSet.addAll(sids)
        if(mInitSuccess){
            log("===正式设置钥匙")
            LopeExtAPI.get().setLockSet(sids)
        }else {
            init()
            result(CODE_INIT_ERROR, "钥匙初始化中，请重试")
        }
    }

    /**
     * JvmOverloads gives Java callers a no-argument overload that starts a fresh scan.
     */
    @JvmOverloads
    fun startScan(retry:Boolean = false) {
        if(!mInitSuccess){
            init()
            result(CODE_INIT_ERROR, "钥匙初始化中，请重试")
        }else{
            // Retries use the scanRetry value already raised by onScanFail and keep isOpening as
            // set by the first attempt.
            if(retry){
                log("=====扫描重试：${scanRetry}")
                LopeExtAPI.get().startScanCustom(scanTimes[scanRetry], false)
            }else{
                scanRetry = 0
                isOpening = true
                log("===开始扫描")
                if(scanTogether){
                    LopeExtAPI.get().startScanCustom(scanTimes[scanRetry], false)
                }else{
                    LopeExtAPI.get().startScanCustom(scanDuration, true)
                }
            }
        }
    }

    // Logging is disabled.
    private fun log(msg: String) {
    }

    /**
     * Receives every SDK event; all scan and open results reach the callback through here.
     */
    val initListener = object : ILopeExtStateListener {
        override fun onInitSuccess() {
            log("====初始化成功")
            isIniting = false
            mInitSuccess = true
            if(!lockSet.isEmpty()){
                log("===初始化成功后正式设置钥匙")
                LopeExtAPI.get().setLockSet(lockSet)
            }
        }

        override fun onInitFail() {
            log("====初始化失败==")
            isIniting = false
            mInitSuccess = false
        }

        override fun onConnected() {
            log("====onConnected")
        }

        override fun onSetLockSetSuccess() {
        }

        override fun onSetLockSetFail() {
        }

        override fun onDisconnected() {
            log("====onDisconnected")
        }

        override fun onScanning() {
            curLock = null
        }

        override fun onTagAccessNotify(p0: MutableList<Access>?) {
        }

        // Compares each lock's id with lockSet and opens every match, not just the first; if
        // nothing matches, no result is reported.
        override fun onScanDetectedTogether(list: MutableList<Lock>?) {
            if(!mInitSuccess){
                init()
                result(-1, "未初始化")
                return
            }
            log("====onScanDetectedTogether: ${list?.size}")
            if (lockSet.isEmpty() || list.isNullOrEmpty()) {
                log("====未找到钥匙：\$${lockSet.size} / scan=${list?.size}")
                result(CODE_ERR_SCAN, "未找到钥匙")
            } else {
                list?.let {
                    it.forEach { lock ->
                        val id = lock.id
                        log(
                            """=====搜索到的设备:
                mac=${lock.mac}
                id=${lock.id}
                devIdStr=${lock.devIdStr}
                devId=${lock.devId}
                ssid=${lock.ssid}
            """.trimIndent()
                        )
                        if (lockSet.contains(id)) {
                            log("====有匹配到的设备: $id")
                            LopeExtAPI.get().openLock(lock.mac, false)
                        }
                    }
                }
            }
        }

        // Stops scanning and opens the detected lock on the IO scheduler; a null lock produces no
        // result at all.
        override fun onScanDetectedImmediately(lock: Lock?) {
            if(!mInitSuccess){
                init()
                result(-1, "未初始化")
                return
            }
            LopeExtAPI.get().stopScan()
            lock?.let {
                val key: String = it.mac
                runIO {
                    LopeExtAPI.get().openLock(key, false)
                }
            }
        }

        override fun onOpenSuccess() {
            log("====onOpenSuccess")
            result(CODE_OPEN_SUCCESS, "开门成功")
        }

        // Codes 1 to 4 get specific messages; any other code is reported as a connection timeout.
        override fun onOpenFailed(errorCode: Int) {
            log("====onOpenFailed: $errorCode")
            if(!mInitSuccess){
                init()
                log("=====初始化失败后onOpenFailed：$errorCode")
            }else if(!isOpening){
                log("=====未开门的时候进了onOpenFailed的回调: $errorCode")
            }else {
                val msg = when (errorCode) {
                    1 -> "未知错误"
                    2 -> "密钥错误"
                    3 -> "无此门禁钥匙"
                    4 -> "获取门禁信息失败"
                    else -> "连接超时"
                }
                result(CODE_OPEN_ERROR, msg)
            }
        }

        override fun onScanFail(e: Int) {
            if(!mInitSuccess){
                init()
                result(-1, "未初始化")
                return
            }
            LopeExtAPI.get().stopScan()
            log("===扫描失败: $e")
            // Only error 3 in together mode retries: after failures at indexes 0 and 1, scanRetry
            // reaches 2 and the next failure reports.
            if(scanTogether && scanRetry < scanTimes.size - 1 && e == 3){
                scanRetry++
                startScan(true)
            }else{
                scanRetry = 0
                val msg = when (e) {
                    1 -> "扫描失败"
                    2 -> "蓝牙未开启"
                    else -> "扫描超时"
                }
                // Error 0 is reported with code -1 and the timeout message; every other code uses
                // CODE_ERR_SCAN.
                if(e == 0) result(-1, msg) else result(CODE_ERR_SCAN, msg)
            }
        }
    }

    fun setCallback(callback: LopeCallback) {
        this.callback = callback
    }

    fun setContext(context: Context) {
        this.context = context
    }

    interface LopeCallback {
        fun onLopeResult(code: Int, msg: String)
    }
}
