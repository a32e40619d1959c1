/*
 * Builds and shows the app's dialogs. create makes a white vertical LinearLayout with a title and
 * a message view, each hidden when absent, as the dialog's content; content finds that layout
 * again, and addButtons or addList append to it. showDialog then applies cancelability and the
 * show and dismiss listeners and shows the dialog, so every show method returns a dialog already
 * on screen. showButtomDialog skips create and uses the caller's view as the whole content.
 */
package com.meltavex.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.owner.R;

import java.util.List;

/**
 * The app's dialogs: a message with up to two buttons (a button runs its listener, then closes
 * the dialog; a button without text is left out), a list to pick from, and a sheet at the bottom.
 */
public class MyDialog {

	/** How a list item is shown. */
	public interface Object2String<T> {
		/**
		 * Called for each row; with no translater, addList falls back to String.valueOf.
		 */
		String object2String(T t);
	}

	private MyDialog() {
	}

	public static Dialog show(Context context, String title, String msg) {
		// A titled message with one right button labelled "确定" that only closes the dialog.
		return show(context, title, msg, null, "确定", null, null);
	}

	public static Dialog show(Context context, String title, String msg, String left, String right,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		// Cancelable, so the back key can close it.
		return show(context, title, msg, left, right, true, leftListener, rightListener);
	}

	public static Dialog show(Context context, String title, String msg, String left, String right,
			boolean cancelable, View.OnClickListener leftListener, View.OnClickListener rightListener) {
		return show(context, title, msg, left, right, cancelable, leftListener, rightListener, null, null);
	}

	public static Dialog show(Context context, String title, String msg, String left, String right,
			boolean cancelable, View.OnClickListener leftListener, View.OnClickListener rightListener,
			DialogInterface.OnShowListener onShow, DialogInterface.OnDismissListener onDismiss) {
		// -1 means no icon; create treats any value of 0 or below the same way.
		Dialog dialog = create(context, title, msg, -1);
		LinearLayout content = content(dialog);
		addButtons(dialog, content, left, -1, leftListener, right, -1, rightListener);
		return showDialog(dialog, cancelable, onShow, onDismiss);
	}

	/** iconId: a picture above the message, -1 for none; backgrounds: -1 for the default. */
	public static Dialog show(Context context, String msg, int iconId, String left, int leftBackground, String right,
			int rightBackground, View.OnClickListener leftListener, View.OnClickListener rightListener,
			DialogInterface.OnShowListener onShow, DialogInterface.OnDismissListener onDismiss) {
		// Passes no title, so only the message, the optional icon above it and the buttons show.
		Dialog dialog = create(context, null, msg, iconId);
		LinearLayout content = content(dialog);
		addButtons(dialog, content, left, leftBackground, leftListener, right, rightBackground, rightListener);
		return showDialog(dialog, true, onShow, onDismiss);
	}

	public static <T> Dialog show(Context context, String title, List<T> list, Object2String<T> translater,
			AdapterView.OnItemClickListener listener) {
		// No message, so the list sits right under the title.
		return show(context, title, null, list, translater, listener);
	}

	public static <T> Dialog show(Context context, String title, String msg, List<T> list,
			Object2String<T> translater, AdapterView.OnItemClickListener listener) {
		Dialog dialog = create(context, title, msg, -1);
		LinearLayout content = content(dialog);
		addList(dialog, content, list, translater, listener);
		return showDialog(dialog, true, null, null);
	}

	public static <T> Dialog showWhiteTitleDialog(Context context, String title, List<T> list,
			Object2String<T> translater, AdapterView.OnItemClickListener listener) {
		return showWhiteTitleDialog(context, title, list, translater, listener, null, null);
	}

	public static <T> Dialog showWhiteTitleDialog(Context context, String title, List<T> list,
			Object2String<T> translater, AdapterView.OnItemClickListener listener,
			DialogInterface.OnShowListener onShow, DialogInterface.OnDismissListener onDismiss) {
		Dialog dialog = create(context, title, null, -1);
		LinearLayout content = content(dialog);
		// Child 0 is the title view that create adds first; it gets its own white background.
		content.getChildAt(0).setBackgroundColor(Color.WHITE);
		addList(dialog, content, list, translater, listener);
		return showDialog(dialog, true, onShow, onDismiss);
	}

	/** The view as a sheet along the bottom of the screen. */
	public static Dialog showButtomDialog(Context context, View view) {
		// Uses the same style as the other dialogs but none of create's layout.
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Full screen width and the view's own height, pinned to the bottom edge by the gravity
		// set just before.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return showDialog(dialog, true, null, null);
	}

	public static Dialog showCustom(Context context, String msg, String button) {
		// No title and only a right button, which closes the dialog with no listener.
		return show(context, null, msg, null, button, null, null);
	}

	private static Dialog create(Context context, String title, String msg, int iconId) {
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		// 16dp in pixels, for example 32px at density 2.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		TextView titleView = new TextView(context);
		titleView.setPadding(pad, pad, pad, 0);
		titleView.setTextSize(18);
		titleView.setTextColor(Color.BLACK);
		titleView.setText(title);
		// Only a null title hides the view; an empty string still shows its padding.
		titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
		content.addView(titleView);
		TextView msgView = new TextView(context);
		msgView.setPadding(pad, pad, pad, pad);
		msgView.setTextColor(Color.DKGRAY);
		msgView.setGravity(Gravity.CENTER);
		msgView.setText(msg);
		if (iconId > 0) {
			msgView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
		}
		// The message view stays visible when there is an icon, even with no text, so the icon has
		// a place to show.
		msgView.setVisibility(msg == null && iconId <= 0 ? View.GONE : View.VISIBLE);
		content.addView(msgView);
		dialog.setContentView(content);
		// Fixed at 300dp wide (600px at density 2) and as tall as the content.
		dialog.getWindow().setLayout((int) (300 * context.getResources().getDisplayMetrics().density),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}

	private static LinearLayout content(Dialog dialog) {
		// android.R.id.content holds what setContentView added, so child 0 is create's
		// LinearLayout; this cast holds only for dialogs built by create.
		return (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void addButtons(final Dialog dialog, LinearLayout content, String left, int leftBackground,
			final View.OnClickListener leftListener, String right, int rightBackground,
			final View.OnClickListener rightListener) {
		LinearLayout bar = new LinearLayout(content.getContext());
		// The bar is added even when both texts are null, leaving it empty.
		content.addView(bar);
		addButton(dialog, bar, left, leftBackground, leftListener);
		addButton(dialog, bar, right, rightBackground, rightListener);
	}

	private static void addButton(final Dialog dialog, LinearLayout bar, String text, int background,
			final View.OnClickListener listener) {
		// A null text leaves that button out, so passing null for left gives a single right
		// button.
		if (text == null) {
			return;
		}
		TextView button = new TextView(bar.getContext());
		int pad = (int) (12 * bar.getContext().getResources().getDisplayMetrics().density);
		button.setPadding(pad, pad, pad, pad);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(bar.getContext().getResources().getColor(R.color.red_custom));
		button.setText(text);
		// Only a positive id is applied; -1 keeps the plain text button.
		if (background > 0) {
			button.setBackgroundResource(background);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the listener runs, and closes even when the listener is
				// null.
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		// Width 0 with weight 1: two buttons split the bar in half, and a single one fills it.
		bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	/** The list's items are the objects themselves, shown as the translater gives them. */
	private static <T> void addList(final Dialog dialog, LinearLayout content, final List<T> list,
			final Object2String<T> translater, final AdapterView.OnItemClickListener listener) {
		final Context context = content.getContext();
		ListView listView = new ListView(context);
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// A null list shows no rows.
				return list == null ? 0 : list.size();
			}

			@Override
			public T getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled row when it is a TextView, otherwise makes one.
				TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
				int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
				text.setPadding(pad, pad, pad, pad);
				text.setTextColor(Color.BLACK);
				T item = getItem(position);
				// With no translater, a null item shows as "null".
				text.setText(translater == null ? String.valueOf(item) : translater.object2String(item));
				return text;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismisses first, then forwards the click with the original parent, view,
				// position and id, so the listener can read the item via parent.getItemAtPosition.
				dialog.dismiss();
				if (listener != null) {
					listener.onItemClick(parent, view, position, id);
				}
			}
		});
		content.addView(listView);
	}

	private static Dialog showDialog(Dialog dialog, boolean cancelable, DialogInterface.OnShowListener onShow,
			DialogInterface.OnDismissListener onDismiss) {
		dialog.setCancelable(cancelable);
		dialog.setOnShowListener(onShow);
		dialog.setOnDismissListener(onDismiss);
		// Shown before returning, so the caller gets a visible dialog it can dismiss.
		dialog.show();
		return dialog;
	}
}
