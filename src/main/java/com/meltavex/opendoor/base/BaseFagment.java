/*
 * Fragment version of BaseActivity's request helpers. Each call starts a new DataProxy whose reply
 * lands in the abstract result method. The flagged overload can show a LoadingDialog that is
 * closed when the reply arrives or when the fragment is destroyed.
 */
package com.meltavex.opendoor.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.meltavex.opendoor.dataprovider.DataProxy;
import com.meltavex.opendoor.dataprovider.callback.OnProxyDataReceiveListener;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.owner.R;

import java.util.Map;

public abstract class BaseFagment extends Fragment implements OnProxyDataReceiveListener{
    /**
     * Overwritten by each request; only the most recent proxy is held.
     */
    private DataProxy mDataProxy;
    private LoadingDialog loadingDialog;

    public void request(Context context, String field, Map<String, Object> params, Class<?> bean, int requestType){
        // The fragment itself is the listener, so no dialog is involved on this path.
        mDataProxy = new DataProxy(context, this, field, params, bean, requestType);
        mDataProxy.requestData();
    }

    public void request(Context context, String field, Map<String, Object> params, Class<?> bean, int requestType, boolean isShowDialog, boolean isDialog){
        // The dialog is shown only when isShowDialog is true and closed when the reply arrives.
        // isDialog goes to DataProxy unchanged.
        if(isShowDialog){
            dismissLoadingDialog();
            // Built on the context argument passed in, so callers must pass a live context, such
            // as the host activity.
            loadingDialog=new LoadingDialog(context,R.style.dialog_white);
            loadingDialog.show();
        }
        mDataProxy = new DataProxy(context, new OnProxyDataReceiveListener() {
            @Override
            public void result(int requestType, int code, Object data, String msg, boolean cache) {
                dismissLoadingDialog();
                BaseFagment.this.result(requestType, code, data, msg, cache);
            }
        }, field, params, bean, requestType,isDialog);
        mDataProxy.requestData();
    }

    /**
     * Declared abstract so each subclass supplies its own reply handling.
     */
    public abstract void result(int requestType, int code, Object data, String msg, boolean cache);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so no dialog outlives the fragment.
        dismissLoadingDialog();
        super.onDestroy();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Nulled unconditionally, so a later request with the dialog enabled always starts a new
        // one.
        loadingDialog = null;
    }
}
