/*
 * Short message helpers built on Toast. Most wrap Toast.makeText in a try-catch that drops any
 * failure, so a bad context or text never reaches the caller. One posts to the main looper so that
 * any thread can call it. customer instead inflates a layout with two text views and shows it as a
 * centered custom toast.
 */
package com.meltavex.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.R;

/**
 * 系统提示类
 */
public class CsqToast {
	public static void showOnSubThread(final String text,final Context context){
		// The Handler binds to the main thread's Looper, so any thread may call this. The
		// toast is posted to its queue.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {	
			@Override
			public void run() {
				try {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show() ;
				} catch (Exception e) {
				}
			}
		});
	}
	public static void show(String text,Context context){
		try {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show() ;
		} catch (Exception e) {
		}
	}

	/**
	 * 通知 toast 自定义view
	 */
	public static void customer(String title, String content, int duration, Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout must contain the title and dialog_text_content views, or setText throws;
		// nothing in this method catches exceptions.
		View v = inflater.inflate(R.layout.self_dialog_layout, null);
		TextView tit = (TextView)v.findViewById(R.id.title);
		tit.setText(title);
		TextView cont = (TextView)v.findViewById(R.id.dialog_text_content);
		cont.setText(content);
		Toast toast = new Toast(context);
		// Centered on screen, then shifted 12 px right and 40 px down.
		toast.setGravity(Gravity.CENTER,12, 40);
		toast.setDuration(duration);
		toast.setView(v);
		toast.show();
	}
	
	public static void showException(int pos,Context context){
		try {
			// The text comes from CsqException.getCsqMessage for the given code.
			Toast.makeText(context, CsqException.getCsqMessage(pos), Toast.LENGTH_SHORT).show() ;
		} catch (Exception e) {
		}
	}
	public static void showException(Exception exception,Context context){
		try {
			Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show() ;
		} catch (Exception e) {
		}
	}
	public static void show(int pos,Context context){
		try {
			// pos is a string resource id. Only Resources.NotFoundException is caught here, unlike
			// the text overloads, which catch every Exception.
			Toast.makeText(context, pos, Toast.LENGTH_SHORT).show() ;
		} catch (Resources.NotFoundException e) {
		}
	}
	public static void showLong(String text,Context context){
		try {
			Toast.makeText(context, text, Toast.LENGTH_LONG).show() ;
		} catch (Exception e) {
		}
	}
	public static void showLong(int pos,Context context){
		try {
			Toast.makeText(context, pos, Toast.LENGTH_LONG).show() ;
		} catch (Resources.NotFoundException e) {
		}
	}
}
