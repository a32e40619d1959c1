/*
 * Holds a source label, two tokens and a detail string and renders them as one comma-separated
 * record. toString starts with the current time to the millisecond and the device model, adds the
 * source and two fixed SDK tags, then appends the three values, each cut to at most 20 characters.
 */
package app.security;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.location2.LocationUtils;

public final class SecurityInfo {

    public String source;
    public String primaryToken;
    public String secondaryToken;

    @Override
    public final String toString() {
        // The timestamp is 17 digits of local time, taken at each toString call rather than at
        // construction, so two calls on one object give different records.
        StringBuffer stringBuffer = new StringBuffer(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime()));
        String model = Build.MODEL;
        stringBuffer.append(new StringBuilder(",").append(model).toString());
        stringBuffer.append("," + this.source);
        stringBuffer.append(",APPSecuritySDK-ALIPAYSDK");
        stringBuffer.append(",3.4.0.202507280853");
        // values of 20 characters or more are cut to their first 20
        if (LocationUtils.isBlank(this.primaryToken) || this.primaryToken.length() < 20) {
            stringBuffer.append(new StringBuilder(",").append(this.primaryToken).toString());
        } else {
            stringBuffer.append(new StringBuilder(",").append(this.primaryToken.substring(0, 20)).toString());
        }
        if (LocationUtils.isBlank(this.secondaryToken) || this.secondaryToken.length() < 20) {
            stringBuffer.append(new StringBuilder(",").append(this.secondaryToken).toString());
        } else {
            stringBuffer.append(new StringBuilder(",").append(this.secondaryToken.substring(0, 20)).toString());
        }
        // detail follows the same 20-character rule as the two tokens above.
        if (LocationUtils.isBlank(this.detail) || this.detail.length() < 20) {
            stringBuffer.append(new StringBuilder(",").append(this.detail).toString());
        } else {
            stringBuffer.append(new StringBuilder(",").append(this.detail.substring(0, 20)).toString());
        }
        return stringBuffer.toString();
    }

    public String detail;

    /**
     * Stores the four values as given; nothing is cut until toString runs.
     */
    public SecurityInfo(String source, String primaryToken, String secondaryToken, String detail) {
        String model = Build.MODEL;
        this.source = source;
        this.primaryToken = primaryToken;
        this.secondaryToken = secondaryToken;
        this.detail = detail;
    }
}
