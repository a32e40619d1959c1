/*
 * Translates Bluetooth link broadcasts into numbered messages on the Handler given at
 * construction, so the connection logic reacts on that handler's thread. It recognises two
 * families of actions, the SdkConfig-prefixed .md.NRF actions and fixed-string actions, and
 * matching events from both map to the same code. The codes are 10000 for data (bytes in obj,
 * length in arg1), 10001 services discovered, 10002 disconnected, 10003 service error, 10005
 * connect failed, 10006 write failed or binding, and 10007 write done.
 */
package com.dalretec.miaodou.sdk.core.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dalretec.miaodou.sdk.common.util.CommonUtils;
import com.dalretec.miaodou.sdk.common.util.MiaodLog;
import com.dalretec.miaodou.sdk.common.util.SdkConfig;
import com.dalretec.miaodou.sdk.core.bluetooth.opendoor.OpenDoorManager;

public class GattBroadcastReceiver extends BroadcastReceiver
{
	private Handler handler;
	public final String tag = "a";
	public GattBroadcastReceiver(Handler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		final String action = intent.getAction();

		// Connected broadcasts send nothing; only later events such as services discovered reach
		// the handler.
		if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_GATT_CONNECTED") ||
				action.equals("com.hm.csrUART.ACTION_GATT_CONNECTED"))
		{
		} else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_GATT_DISCONNECTED") ||
				action.equals("com.hm.csrUART.ACTION_GATT_DISCONNECTED"))
		{
			handler.sendEmptyMessage(10002);
		} else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
		{
			// Adapter state changes only log the state and show a toast for STATE_ON or STATE_OFF;
			// the handler is not told.
			int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
			MiaodLog.info(tag, "ACTION_STATE_CHANGED Extra Status : " + status);
			if (status == BluetoothAdapter.STATE_ON) {
				CommonUtils.showToast(context, "[MD]Bluetooth on.. ");
			} else if (status == BluetoothAdapter.STATE_OFF) {
				CommonUtils.showToast(context, "Bluetooth off, reopening... ");
			}
		} else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.GATT_SERVICE_ERROR"))
		{
			handler.sendEmptyMessage(10003);
		} else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_GATT_CONNECTED_FAILED"))
		{
			handler.sendEmptyMessage(10005);
		} 
		/* Services discovered */
		else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_GATT_SERVICES_DISCOVERED"))
		{
			handler.sendEmptyMessage(10001);
		}  else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_WRITE_DES_DONE")) {
			handler.sendEmptyMessage(10007);
		} else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_WRITE_DATA_FAILED")){
			handler.sendEmptyMessage(10006);
		} else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_GATT_BINDING")){
			MiaodLog.error(tag, "CommonInfo.getBroadcastTag() + NRFUartService.ACTION_GATT_BINDING");
			handler.sendEmptyMessage(10006);
		} 
		else if (action.equals("com.hm.csrUART.ACTION_GATT_SERVICES_DISCOVERED"))
		{
			handler.sendEmptyMessage(10001);
		}  else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.ACTION_DATA_AVAILABLE")) {

			// The prefixed data action may carry no bytes. In that case the message goes out
			// without obj and with arg1 left at 0, so the handler must check obj for null.
			final byte[] txValue = intent.getByteArrayExtra("com.md.NRF.EXTRA_DATA");
			Message msg = new Message();
			msg.what = 10000;
			if (txValue != null) {
				msg.obj = txValue;
				msg.arg1 = txValue.length;
			}

			handler.sendMessage(msg);

		} else if (action.equals("com.hm.csrUART.ACTION_DATA_AVAILABLE")) {
			final byte[] rxValue = intent.getByteArrayExtra("com.hm.csrUART.EXTRA_DATA");
			Message msg = new Message();
			msg.what = 10000;
			msg.obj = rxValue;
			msg.arg1 = rxValue.length;
			handler.sendMessage(msg);

		} else if (action.equals(SdkConfig.getPrefix() + ".md.NRF.DEVICE_DOES_NOT_SUPPORT_UART")){
		} else if ("IO_FINISHED_MSG".equals(action))
		{
			MiaodLog.info(tag, "Done, Move to next....");

			// IO_FINISHED_MSG ends the current door-opening run by stopping the OpenDoorManager
			// singleton directly, without a handler message.
			OpenDoorManager.getInstance().stop();

		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action))
		{

		}
	}
}
