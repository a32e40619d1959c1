/*
 * Runs open-door requests one at a time on a single background thread. Callers enqueue
 * OpenDoorPair objects into an unbounded queue. The worker thread, started when the singleton is
 * first created, takes each pair in FIFO order and passes it to the Bluetooth controller's
 * openDoor. It then blocks on its own monitor until stop(), through wakeUp, marks that request
 * finished, so only one request is in flight at a time. If wakeUp is not called after a request,
 * the pairs behind it stay queued and are never dispatched.
 */
package com.dalretec.miaodou.sdk.core.bluetooth.opendoor;

import android.content.Context;

import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.core.bluetooth.MDBluetoothManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class OpenDoorManager {

    private static final String logTag = "com.dalretec.miaodou.sdk.core.bluetooth.a.d";

    private static OpenDoorManager instance;

    private OpenDoorManager() {
        startWorker();
    }

    /**
     * Synchronized so that concurrent first calls create only one manager, and so only one worker
     * thread.
     */
    public static synchronized OpenDoorManager getInstance() {
        if (instance == null) {
            instance = new OpenDoorManager();
        }
        return instance;
    }

    public OpenDoorWorker worker = null;

    private void startWorker(){
        worker = new OpenDoorWorker();
        Thread mainThread = new Thread(worker, "OpenDoorQueue");
        mainThread .start();

        MiaodLog.info(logTag, "OpenDoor Queue excute...");
    }

    /**
     * Never blocks, because the queue has no capacity limit.
     */
    public void enqueue(OpenDoorPair pair){
        worker.enqueue(pair);
    }

    /**
     * Releases the worker from its wait on the current request so it moves on to the next queued
     * pair. The worker thread itself keeps running.
     */
    public void stop() {
        worker.wakeUp();
    }

    public class OpenDoorWorker implements Runnable {

        private volatile boolean ready = false;

        private BlockingQueue<OpenDoorPair> queue = new LinkedBlockingQueue<OpenDoorPair>();

        private volatile boolean stopped = false;

        private String tag = OpenDoorWorker.class.getSimpleName();

        public OpenDoorWorker(){
            MiaodLog.info(tag, "Open door thread inited...");
        }

        private void dispatch(OpenDoorPair pair){
            // Cleared before openDoor is called, so a wakeUp that arrives while openDoor is still
            // running is kept and the wait below returns at once.
            ready = false;

            MDBluetoothManager mdBluetoothManager = MDBluetoothManager.getInstance((Context) null);
            mdBluetoothManager.getController().openDoor(pair.getDeviceAddress(), pair);

            // block until wakeUp() signals that the current request is finished
            synchronized (this) {
                // The loop guards against spurious wakeups. An interrupt during wait is caught and
                // the wait resumes.
                while (!ready) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            MiaodLog.info(tag, "Ready to get next request..");
        }

        /**
         * Places an open-door request on the queue
         */
        public void enqueue(OpenDoorPair pair) {
            queue.add(pair);

            MiaodLog.info(tag, new StringBuilder("Get new requirement and queue size is  \uff1a").append(queue.size()).toString());
        }

        public void run() {

            while (!stopped) {
                try {
                    // take blocks until a pair is queued. An interrupt here ends the loop and the
                    // thread.
                    OpenDoorPair poll = queue.take();
                    // 发送请求
                    try {
                        dispatch(poll);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    MiaodLog.info(tag, "SMUpServer thread was interrupted.  This occurs when close() is called");
                    break;
                }
            }

            MiaodLog.info(tag, "SMUpServer is exiting");
        }

        public void wakeUp() {

            synchronized (this) {
                // 解放锁
                ready = true;
                this.notifyAll();
            }
        }

    }
}
