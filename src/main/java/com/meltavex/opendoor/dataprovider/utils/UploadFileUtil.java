package com.meltavex.opendoor.dataprovider.utils;

import com.meltavex.opendoor.dataprovider.request.ResultBean;

import java.io.IOException;
import java.util.Map;

/**
 * Uploads of the door service (the user's photo): sent the way HttpUtil sends other requests.
 */
public class UploadFileUtil {

	private UploadFileUtil() {
	}

	public static ResultBean post(String url, Map<String, Object> params) throws IOException {
		try {
			return HttpUtil.httpPostRequest(url, params);
		} catch (NetworkUtil.AccessUrlException e) {
			throw new IOException(e.getMessage());
		} catch (NetworkUtil.AccessTimeOutException e) {
			throw new IOException(e.getMessage());
		}
	}
}
