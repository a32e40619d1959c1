/*
 * Base for activities that fetch data through DataProxy and receive each reply in the abstract
 * result method. Every request call builds a new DataProxy and starts it at once. The flagged
 * overload can also show a LoadingDialog, kept in one field. A wrapping listener closes that
 * dialog before it forwards the reply, and onDestroy closes it too.
 */
package com.meltavex.opendoor.base;

import android.app.Activity;
import android.content.Context;

import com.meltavex.opendoor.dataprovider.DataProxy;
import com.meltavex.opendoor.dataprovider.callback.OnProxyDataReceiveListener;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.owner.R;

import java.util.Map;

public abstract class BaseActivity extends Activity implements OnProxyDataReceiveListener{
    /**
     * Replaced on every request, so only the latest proxy is referenced.
     */
    private DataProxy mDataProxy;
    private LoadingDialog loadingDialog;

    /**
     * Passes this as the listener, so the reply reaches result directly with no dialog handling.
     */
    public void request(Context context, String field, Map<String, Object> params, Class<?> bean, int requestType){
        mDataProxy = new DataProxy(context, this, field, params, bean, requestType);
        mDataProxy.requestData();
    }

    public void request(Context context, String field, Map<String, Object> params, Class<?> bean, int requestType, boolean isShowDialog, boolean isDialog){
        // The loading dialog is created only when isShowDialog is true and closed when the reply
        // arrives. isDialog is passed on to DataProxy unchanged.
        if(isShowDialog){
            // Closes any earlier dialog first, so a showing dialog is never lost when the field is
            // overwritten.
            dismissLoadingDialog();
            loadingDialog=new LoadingDialog(context,R.style.dialog_white);
            loadingDialog.show();
        }
        mDataProxy = new DataProxy(context, new OnProxyDataReceiveListener() {
            @Override
            public void result(int requestType, int code, Object data, String msg, boolean cache) {
                dismissLoadingDialog();
                BaseActivity.this.result(requestType, code, data, msg, cache);
            }
        }, field, params, bean, requestType,isDialog);
        mDataProxy.requestData();
    }

    /**
     * Redeclared abstract so that each subclass must implement the reply handler.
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
    protected void onDestroy() {
        // Closes the dialog before super, so none stays attached to the window of a finishing
        // activity.
        dismissLoadingDialog();
        super.onDestroy();
    }

    private void dismissLoadingDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next request always creates a fresh
        // dialog.
        loadingDialog = null;
    }
}
