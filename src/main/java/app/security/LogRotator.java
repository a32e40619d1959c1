/*
 * Uploads one finished daily log from a folder through SecuritySdk.collectLog and deletes older
 * files, treating file names as sortable day stamps of the form yyyyMMdd.log. uploadAndRotate
 * locks the rotator, sorts the names and steps past today's file. It sends the chosen file's text
 * as the error field of a JSON payload, then deletes every name sorted before it, plus the sent
 * file itself when the upload succeeded.
 */
package app.security;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import api.SecurityApi;

import app.location2.LocationUtils;

public final class LogRotator {

    public File logDir = null;
    public SecurityApi securityApi = null;

    public LogRotator(String path, SecurityApi securityApi) {
        this.logDir = new File(path);
        this.securityApi = securityApi;
    }

    // Uploads the newest finished log file and deletes the older ones; today's log is kept.
    public static void uploadAndRotate(LogRotator rotator) throws JSONException {
        // Calls sharing one rotator run one at a time, so two callers never upload or delete from
        // the same list together.
        synchronized (rotator) {
            // A missing, non-directory or empty folder ends the call with nothing sent or deleted.
            if (rotator.logDir == null || !rotator.logDir.exists() || !rotator.logDir.isDirectory() || rotator.logDir.list().length == 0) {
                return;
            }
            ArrayList names = new ArrayList();
            for (String name : rotator.logDir.list()) {
                names.add(name);
            }
            Collections.sort(names);
            int lastIndex = names.size() - 1;
            String fileName = (String) names.get(lastIndex);
            int size = names.size();
            String todayName = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log";
            // With sorted names A, B and today's T, B is sent and size becomes 2, so only A and B
            // can be deleted while T stays; a folder holding only T returns below.
            if (fileName.equals(todayName)) {
                int previousIndex = lastIndex - 1;
                if (previousIndex < 0) {
                    return;
                }
                fileName = (String) names.get(previousIndex);
                size = lastIndex;
            }
            String content = LocationUtils.readFileText(rotator.logDir.getAbsolutePath(), fileName);
            JSONObject json = new JSONObject();
            String payload = "";
            try {
                json.put("type", "id");
                json.put("error", content);
                payload = json.toString();
            } catch (Exception unused) {
            }
            // a failed upload keeps the file that was just read
            if (!((SecuritySdk) rotator.securityApi).collectLog(payload)) {
                size--;
            }
            for (int index = 0; index < size; index++) {
                new File(rotator.logDir, (String) names.get(index)).delete();
            }
        }
    }
}
