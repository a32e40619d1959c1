package oaid;

import android.content.Context;

import deviceid.ResultListener;

/**
 * Stand-in for the device-id library's Lenovo OAID provider (a vendor device service, not served): this machine
 * has no such service, so there is no id.
 */
public class LenovoProvider implements ResultListener {
    @Override
    public String getOaid(Context context) {
        return null;
    }
}
