/*
 * Sends blocking HTTP requests and returns the body as UTF-8 text. URL-encoded form posts,
 * multipart posts and JSON posts all go through request, which maps every address through
 * BackendUrl. Form and multipart posts also carry the signed-in user's id. A missing response, a
 * status other than 200 or any I/O failure raises CsqException code 100.
 */
package com.meltavex.communcation;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.util.L;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The blocking HTTP client of the communication classes: form posts (with files as multipart),
 * gets with a query and JSON posts. Every address goes through BackendUrl.
 */
public class WebClient {

	/**
	 * Milliseconds, used separately as the connect limit and the read limit.
	 */
	private static final int TIME_OUT = 15000;
	private static final WebClient INSTANCE = new WebClient();

	private WebClient() {
	}

	public static WebClient getInstance() {
		return INSTANCE;
	}

	public String doPost(String url, List<NameValuePair> pairs) throws CsqException {
		return request("POST", url, "application/x-www-form-urlencoded; charset=utf-8",
				encode(withUser(pairs)).getBytes());
	}

	/** Form posts carry the signed-in user's id, by which the server knows whose call it is. */
	private static List<NameValuePair> withUser(List<NameValuePair> pairs) {
		// A new list is built so the caller's pairs are not changed.
		List<NameValuePair> all = new ArrayList<NameValuePair>();
		if (pairs != null) {
			all.addAll(pairs);
		}
		String userId = SharedPrefUtil.getUserID();
		if (!StringUtil.isNull(userId)) {
			// Added after the caller's pairs; a caller that also passes user_id sends the field
			// twice.
			all.add(new BasicNameValuePair("user_id", userId));
		}
		return all;
	}

	/** The files as multipart parts file0, file1, …; files that do not exist are left out. */
	public String doPost(String url, List<NameValuePair> pairs, List<String> files) throws CsqException {
		Map<String, String> named = new LinkedHashMap<String, String>();
		if (files != null) {
			for (int i = 0; i < files.size(); i++) {
				// Names follow list positions, so if the middle file of three is missing, only
				// file0 and file2 are sent.
				named.put("file" + i, files.get(i));
			}
		}
		return doPost(url, pairs, named, true);
	}

	/**
	 * A multipart post of the pairs and of the map's entries: files by part name when isFile
	 * (files that do not exist are left out), else text parts.
	 */
	public String doPost(String url, List<NameValuePair> pairs, Map<String, String> parts, boolean isFile)
			throws CsqException {
		// A random UUID is used as the boundary, so it is not expected to appear inside any part.
		String boundary = UUID.randomUUID().toString();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			for (NameValuePair pair : withUser(pairs)) {
				writeText(body, boundary, pair.getName(), pair.getValue());
			}
			for (Map.Entry<String, String> part : parts.entrySet()) {
				File file = new File(String.valueOf(part.getValue()));
				// Text parts send the map values directly, and the File built above is never
				// consulted for them.
				if (!isFile) {
					writeText(body, boundary, part.getKey(), part.getValue());
				} else if (file.isFile()) {
					body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
							+ "\"; filename=\"" + file.getName()
							+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
					InputStream in = new FileInputStream(file);
					copy(in, body);
					in.close();
					// Each part ends with CRLF before the next boundary line.
					body.write("\r\n".getBytes());
				}
			}
			// The closing delimiter is the boundary followed by two dashes.
			body.write(("--" + boundary + "--\r\n").getBytes());
		} catch (IOException e) {
			L.printStackTrace(e);
			throw new CsqException(100);
		}
		return request("POST", url, "multipart/form-data; boundary=" + boundary, body.toByteArray());
	}

	private static void writeText(ByteArrayOutputStream body, String boundary, String name, String value)
			throws IOException {
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n")
				.getBytes("UTF-8"));
		body.write(String.valueOf(value).getBytes("UTF-8"));
		body.write("\r\n".getBytes());
	}

	public String doGet(String url) throws CsqException {
		return request("GET", url, null, null);
	}

	public String doGet(String url, List<NameValuePair> pairs) throws CsqException {
		String query = encode(pairs);
		// Adds "&" when the address already has a query and "?" when it does not; an empty query
		// leaves the address unchanged.
		return doGet(query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query);
	}

	public String doJsonPost(String url, JSONObject json) throws CsqException {
		return request("POST", url, "application/json; charset=utf-8", json.toString().getBytes());
	}

	private static String encode(List<NameValuePair> pairs) {
		StringBuilder sb = new StringBuilder();
		if (pairs != null) {
			try {
				for (NameValuePair pair : pairs) {
					if (sb.length() > 0) {
						sb.append('&');
					}
					sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
					// A null value gives "name=" with nothing after it; for (a, "x y") and (b,
					// null) the result is "a=x+y&b=".
					if (pair.getValue() != null) {
						sb.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
					}
				}
			} catch (UnsupportedEncodingException e) {
				// Every Java platform is required to support UTF-8, so this branch is not expected
				// to run.
				throw new IllegalStateException(e);
			}
		}
		return sb.toString();
	}

	private static String request(String method, String url, String contentType, byte[] body)
			throws CsqException {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(BackendUrl.of(url)).openConnection();
			connection.setConnectTimeout(TIME_OUT);
			connection.setReadTimeout(TIME_OUT);
			connection.setRequestMethod(method);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", contentType);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			// Error statuses expose their body through the error stream, which can be null.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			if (in != null) {
				copy(in, result);
				in.close();
			}
			// The body is read before this check, but only 200 succeeds, so a 201 or 204 also
			// throws code 100.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new CsqException(100);
			}
			return result.toString("UTF-8");
		} catch (IOException e) {
			L.printStackTrace(e);
			throw new CsqException(100);
		} finally {
			if (connection != null) {
				// Runs on success and on failure.
				connection.disconnect();
			}
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		// read returns -1 at end of stream, which ends the loop.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}
}
