package com.meltavex.view.base;

import android.os.Handler;
import android.os.Message;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.R;
import com.meltavex.util.CsqThreadFactory;
import com.meltavex.util.CsqToast;
import com.meltavex.util.L;
import com.meltavex.widget.MyProgress;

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
					if (msg.arg2 == Integer.MIN_VALUE) {
						if (msg.obj instanceof String) {
							CsqToast.show((String) msg.obj, BaseThreadActivity.this);
						} else {
							CsqToast.show(getResources().getString(R.string.default_error_msg),
									BaseThreadActivity.this);
						}
					} else {
						CsqToast.show(CsqException.getCsqMessage(msg.arg2), BaseThreadActivity.this);
					}
				}
			}
		}
	};

	protected abstract Object doInBackground(int operate, Object... objs) throws CsqException;

	protected boolean handleResult(boolean result, int operate, Object obj) {
		return false;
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
			Message msg = Message.obtain();
			msg.what = operate;
			try {
				msg.obj = doInBackground(operate, objs);
				msg.arg1 = 0;
			} catch (Exception e) {
				msg.obj = e.getMessage();
				msg.arg2 = e instanceof CsqException ? ((CsqException) e).getCode() : Integer.MIN_VALUE;
				msg.arg1 = 1;
				L.printStackTrace(e);
			}
			OperationHandler.sendMessage(msg);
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
