/*
 * Runs doInBackground jobs on the shared pool via CsqRunnable and delivers each outcome, built by
 * BaseThreadActivity.outcome, to handleResult on the main thread through OperationHandler.
 */
package com.meltavex.view.base;

import android.os.Handler;
import android.os.Message;

import com.meltavex.exception.CsqException;
import com.meltavex.util.CsqThreadFactory;
import com.meltavex.widget.MyProgress;

/**
 * A page that runs its requests off the main thread, as BaseThreadActivity does; results that
 * arrive after the page left its activity are dropped.
 */
public abstract class BaseThreadFragment extends BaseFragment {

	protected final Handler OperationHandler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			// Checks both, so handleResult never runs on a page that is no longer in an activity;
			// the progress is dismissed on either branch.
			if (getActivity() != null && isAdded()) {
				boolean dealed = handleResult(msg.arg1 == 0, msg.what, msg.obj);
				MyProgress.dismiss();
				if (!dealed && msg.arg1 != 0) {
					BaseThreadActivity.showFailure(msg, getActivity());
				}
			} else {
				MyProgress.dismiss();
			}
		}
	};

	/**
	 * The default returns null, which reaches handleResult as a success with no data.
	 */
	protected Object doInBackground(int operate, Object... objs) throws CsqException {
		return null;
	}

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
			OperationHandler.sendMessage(BaseThreadActivity.outcome(operate, () -> doInBackground(operate, objs)));
		}

		public void start() {
			CsqThreadFactory.getExecutorService().execute(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops outcomes already queued; one posted later still meets the attach check in
		// handleMessage.
		OperationHandler.removeCallbacksAndMessages(null);
	}
}
