package com.dalretec.miaodou.sdk.core.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorEvents.ConnectionEvent;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorPair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 蓝牙服务类,负责蓝牙连接操作.
 */
@SuppressLint("NewApi")
public class BluetoothService {

  // Member fields
  private final BluetoothAdapter bluetoothAdapter;
  /**
   * Standard Serial Port Profile UUID. Every RFCOMM socket this class opens targets it.
   */
  private static final UUID SPP_UUID = UUID
    .fromString("00001101-0000-1000-8000-00805F9B34FB");
  private ConnectThread connectThread;
  private ConnectedThread connectedThread;
  /**
   * Last value passed to setState. It is 0 after construction and after stop(), and is read and
   * written under the instance lock.
   */
  private int state;

  public static UUID getSppUuid() {
    return SPP_UUID;
  }

  private final Handler handler;

  public BluetoothService(Context context, Handler handler) {
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    this.handler = handler;
    state = 0;
  }

  /**
   * Posts state 5. listen() then posts state 1 straight away, so the handler always receives both
   * messages, in that order.
   */
  private void connectionLost() {
    setState(5);
    BluetoothService.this.listen();
  }

  /**
   * Posts state 4, then state 1 through listen(), in that order.
   */
  private void connectionFailed() {
    setState(4);
    BluetoothService.this.listen();
  }

  /**
   * stop all threads.
   */
  public synchronized void stop() {
    if (null != connectThread) {
      connectThread.cancel();
      connectThread = null;
    }

    if (null != connectedThread) {
      connectedThread.cancel();
      connectedThread = null;
    }

    setState(0);
  }

  /**
   * Set the current state of the connection.
   *
   * @param state An integer defining the current connection state
   */
  private synchronized void setState(int state) {
    // Every call posts a message, even when the value is unchanged.
    this.state = state;
    // 1: state change message
    handler.obtainMessage(1, state, -1).sendToTarget();
  }

  /**
   * Cancel any running threads and switch to the listening state.
   */
  public synchronized void listen() {
    if (null != connectThread) {
      connectThread.cancel();
      connectThread = null;
    }

    if (null != connectedThread) {
      connectedThread.cancel();
      connectedThread = null;
    }

    setState(1);
  }

  /**
   * Start the ConnectThread to initiate a connection to a remote device.
   *
   */
  public synchronized void connect(String address, OpenDoorPair deviceInfo) {
    // A pending ConnectThread is cancelled here only while state is 2.
    if (state == 2) {
      if (null != connectThread) {
        connectThread.cancel();
        connectThread = null;
      }
    }

    if (null != connectedThread) {
      connectedThread.cancel();
      connectedThread = null;
    }

    // Get the BluetoothDevice object
    BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
    if (null == device) {
      Log.e("BluetoothService", "get remote device failed");
    }

    // Start the thread to connect with the given device
    connectThread = new ConnectThread(deviceInfo, device);
    connectThread.start();
    // This call still holds the instance lock. The new thread's connected() or connectionFailed()
    // therefore cannot post its state before this 2.
    setState(2);
  }

  /**
   * Start the ConnectedThread to begin managing a Bluetooth connection.
   */
  public synchronized void connected(BluetoothSocket socket,
    BluetoothDevice device, OpenDoorPair deviceInfo) {
    // Closes any pending connect and any earlier session before starting the new one. The caller
    // must clear connectThread first if it owns the socket, or cancel() here would close it.
    if (null != connectThread) {
      connectThread.cancel();
      connectThread = null;
    }

    if (null != connectedThread) {
      connectedThread.cancel();
      connectedThread = null;
    }

    connectedThread = new ConnectedThread(deviceInfo, socket);
    connectedThread.start();

    // Set the current state to connected
    setState(3);
  }

  /**
   * Write to the ConnectedThread in an unsynchronized manner.
   *
   * @param src The bytes to write
   * @throws IOException
   * @see ConnectedThread#write(byte[])
   */
  public void write(byte[] src) throws IOException {
    // Only the thread reference is taken under the lock. The write runs outside it, so a blocking
    // write does not hold up stop(), listen() or connect(). If one of those cancels the thread
    // meanwhile, the write fails with IOException.
    ConnectedThread connectedThread;
    synchronized (this) {
      if (state != 3) {
        throw new IOException("Device not connected yet");
      }

      connectedThread = this.connectedThread;
    }

    connectedThread.write(src);
  }

  /**
   * This thread runs while attempting to make an outgoing connection with a
   * device. It runs straight through; the connection either succeeds or
   * fails.
   */
  public class ConnectThread extends Thread {
    private BluetoothSocket socket;
    private final BluetoothDevice device;
    public OpenDoorPair deviceInfo;

    public ConnectThread(OpenDoorPair deviceInfo, BluetoothDevice device) {
      if (device == null) {
        Log.e("BluetoothService", "Device is null");
      }
      this.deviceInfo = deviceInfo;
      this.device = device;
      BluetoothSocket tmp = null;

      try {
        // On the non-legacy path, BluetoothCompat.isSecure() chooses between a secure and an
        // insecure RFCOMM socket to the SPP UUID.
        if (!BluetoothCompat.isLegacy()) {
          if (BluetoothCompat.isSecure()) {
            tmp = device.createRfcommSocketToServiceRecord(getSppUuid());
          } else {
            tmp = device
                    .createInsecureRfcommSocketToServiceRecord(getSppUuid());
          }
        } else {
          try {
            // Hidden method reached by reflection. Any failure leaves tmp null, and
            // connectSocket() then throws.
            Method method = device.getClass().getMethod(
                    "createInsecureRfcommSocket", int.class);
            tmp = (BluetoothSocket) method.invoke(device, 6);
          } catch (Exception e) {
            Log.e("BluetoothService", "createInsecureRfcommSocket failed ");
          }
        }
      } catch (IOException e) {
        Log.e("BluetoothService", "Socket Type: create() failed", e);
      }
      socket = tmp;
    }

    private void connectSocket() throws Exception {
      // A running discovery slows down connection attempts, so it is stopped first.
      bluetoothAdapter.cancelDiscovery();
      BluetoothSocket socket = this.socket;
      if (null == socket) {
        throw new Exception("蓝牙设备连接失败");
      }
      socket.connect();
    }

    public void cancel() {
      try {
        BluetoothSocket socket = this.socket;
        if (null != socket) {
          socket.close();
        } else {
          MiaodLog.info("BluetoothService", "连接未建立，不需要释放");
        }
      } catch (IOException e) {
        Log.e("BluetoothService", "close() of connect socket failed", e);
      }
    }

    @Override
    public void run() {
      MiaodLog.info("BluetoothService", "Bond status  " + device.getBondState());

      try {
        connectSocket();
      } catch (Exception e1) {
        Log.e("BluetoothService", "Couldn't establish a Bluetooth connection." + e1);

        // cancel() closes the socket. connectionFailed() posts states 4 and 1, and through
        // listen() it also clears connectThread.
        try {
          // Close the socket and fall back to the listening state
          this.cancel();
          synchronized (BluetoothService.this) {
            if (connectThread == this) {
              BluetoothService.this.connectionFailed();
              connectThread = null;
            }
          }
        } catch (Exception e2) {
          Log.e("BluetoothService", "unable to close() socket during connection failure", e2);
        } finally {
          // 1000000: connect error, 9999999: connection event message
          ConnectionEvent event = new ConnectionEvent(
            1000000,
            deviceInfo.getDeviceAddress() + " CONNECT ERR:" + e1.getMessage(),
            deviceInfo);
          // Sent whether or not the cleanup above threw.
          handler.obtainMessage(9999999,
            1000000, -1, event).sendToTarget();
        }

        return;
      }

      // Reset the ConnectThread because we're done
      synchronized (BluetoothService.this) {
        // Cleared before connected() runs. Otherwise connected() would cancel this thread and
        // close the socket it is handing over.
        connectThread = null;
      }
      // Start the connected thread
      BluetoothService.this.connected(socket, device, deviceInfo);
    }
  }

  /**
   * This thread runs during a connection with a remote device. It handles
   * all incoming and outgoing transmissions.
   */
  public class ConnectedThread extends Thread {

    private final BluetoothSocket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;
    private OpenDoorPair deviceInfo;
    private int totalBytes = 0;

    public ConnectedThread(OpenDoorPair deviceInfo, BluetoothSocket socket) {
      this.deviceInfo = deviceInfo;
      this.socket = socket;
      InputStream tmpIn = null;
      OutputStream tmpOut = null;

      // Get the BluetoothSocket input and output streams
      try {
        if (null != socket) {
          tmpIn = socket.getInputStream();
          tmpOut = socket.getOutputStream();
        }
      } catch (IOException e) {
        Log.e("BluetoothService", "temp sockets not created", e);
      }

      inputStream = tmpIn;
      outputStream = tmpOut;
    }

    /**
     * Writes to the connected OutStream.
     *
     * @param buffer The bytes to write
     */
    public void write(byte[] buffer) throws IOException {
      try {
        outputStream.write(buffer);
      } catch (IOException e) {
        Log.e("BluetoothService", "Exception during write", e);
        throw e;
      }
    }

    @Override
    public void run() {
      // One array serves every read, so each read overwrites the previous contents.
      byte[] buffer = new byte[1024];
      int bytes;
      totalBytes = 0;
      // Stays 9999998 unless a read fails before any byte has arrived.
      int errCode = 9999998;
      Throwable error = null;

      try {
        // Keep listening to the InputStream while connected
        while (true) {
          try {

            // Read from the InputStream
            bytes = inputStream.read(buffer);
            if (bytes == -1) {
              throw new IOException("Read -1!");
            }

            totalBytes += bytes;

            /*
             * Send the obtained bytes to the handler
             */
            if (bytes > 0) {
              // The handler gets a copy of this array, so a later read does not change it. The
              // first arg1 bytes are valid.
              handler.obtainMessage(2, bytes, -1,
                buffer.clone()).sendToTarget();
            }

            // A full buffer ending in a non-zero byte means more data follows
            if (bytes != 1024 || buffer[1023] == 0) {
              // Example: a 1024-byte read ending in buffer[1023] = 0 ends the loop, as does any
              // shorter read.
              break;
            }

          } catch (IOException e) {
            // A failure after data has arrived keeps the 9999998 code.
            if (totalBytes < 1) {
              errCode = 1000003;
              error = e;
            }
            Log.e("BluetoothService", "disconnected", e);
            break;
          }
        }
      } finally {
        // Always runs once the loop ends, so each session ends after one message. The streams and
        // socket close, states 5 and 1 are posted if this is still the current session, then one
        // 9999999 event is sent.
        try {
          inputStream.close();
        } catch (Exception e) {
        }
        try {
          outputStream.close();
        } catch (Exception e) {
        }
        try {
          socket.close();
        } catch (Exception e) {
        }
        try {
          synchronized (BluetoothService.this) {
            if (connectedThread == this) {
              BluetoothService.this.connectionLost();
            }
          }
        } catch (Exception e) {
          Log.e("BluetoothService", "connectionLost", e);
        }

        String errMsg = " ";
        if (error != null) {
          try {
            errMsg = error.getMessage();
          } catch (Exception e) {
          }
        } else {
          // With no error, the message text is this success text followed by the device address.
          errMsg = "开门正常：";
        }
        if (deviceInfo != null) {
          errMsg = errMsg + "，设备地址：" + deviceInfo.getDeviceAddress();
        }
        ConnectionEvent event = new ConnectionEvent(errCode,
          errMsg,
          deviceInfo);
        handler.obtainMessage(9999999, errCode, -1,
          event).sendToTarget();
      }
    }

    public void cancel() {
      try {
        BluetoothSocket socket = this.socket;
        if (null != socket) {
          socket.close();
        }
      } catch (IOException e) {
        Log.e("BluetoothService", "close() of connect socket failed", e);
      }
    }
  }
}
