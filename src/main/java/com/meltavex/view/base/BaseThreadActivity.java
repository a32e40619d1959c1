package com.meltavex.view.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.R;
import com.meltavex.util.CsqThreadFactory;
import com.meltavex.util.CsqToast;
import com.meltavex.util.L;
import com.meltavex.widget.MyProgress;

import java.util.concurrent.Callable;

/**
 * A screen that runs its requests off the main thread: CsqRunnable calls doInBackground on the
 * shared pool and hands the outcome to handleResult on the main thread. arg1 0 means success;
 * otherwise arg2 holds the CsqException code, or Integer.MIN_VALUE with the message in obj.
 * Unless handleResult returns true, a failure shows its message.
 */
public abstract class BaseThreadActivity extends BaseActivity {

	protected final Handler OperationHandler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			if (!isFinishing()) {
				boolean dealed = handleResult(msg.arg1 == 0, msg.what, msg.obj);
				MyProgress.dismiss();
				if (!dealed && msg.arg1 != 0) {
					showFailure(msg, BaseThreadActivity.this);
				}
			}
		}
	};

	protected abstract Object doInBackground(int operate, Object... objs) throws CsqException;

	protected boolean handleResult(boolean result, int operate, Object obj) {
		return false;
	}

	/** The message that hands the job's outcome to the main thread, as the class comment tells. */
	static Message outcome(int operate, Callable<Object> job) {
		Message msg = Message.obtain();
		msg.what = operate;
		try {
			msg.obj = job.call();
			msg.arg1 = 0;
		} catch (Exception e) {
			msg.obj = e.getMessage();
			msg.arg2 = e instanceof CsqException ? ((CsqException) e).getCode() : Integer.MIN_VALUE;
			msg.arg1 = 1;
			L.printStackTrace(e);
		}
		return msg;
	}

	/** Shows a failed outcome's message: the CsqException's, else the exception's own, else the default one. */
	static void showFailure(Message msg, Context context) {
		if (msg.arg2 == Integer.MIN_VALUE) {
			if (msg.obj instanceof String) {
				CsqToast.show((String) msg.obj, context);
			} else {
				CsqToast.show(context.getResources().getString(R.string.default_error_msg), context);
			}
		} else {
			CsqToast.show(CsqException.getCsqMessage(msg.arg2), context);
		}
	}

	protected class CsqRunnable implements Runnable {
		private int operate;
		private Object[] objs;

		public CsqRunnable() {
		}

		public CsqRunnable(int operate) {
			this.operate = operate;
		}

		public CsqRunnable(int operate, Object... objs) {
			this.operate = operate;
			this.objs = objs;
		}

		@Override
		public void run() {
			OperationHandler.sendMessage(outcome(operate, () -> doInBackground(operate, objs)));
		}

		public void start() {
			CsqThreadFactory.getExecutorService().execute(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OperationHandler.removeCallbacksAndMessages(null);
	}
}
