/*
 * Sends and reads service-request events on the CR0001 service and keeps event lists and single
 * events in the temp cache. Server responses are parsed with dateGson, whose adapters read
 * timestamps that have a T between date and time and optional milliseconds. Cache entries are
 * written and read with the shared gson. Lists are cached per user and community, single events
 * also per event number, and list reads also pass a status.
 */
package com.meltavex.communcation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.comments.EvaluateComments;
import com.meltavex.model.event.Event;
import com.meltavex.model.event.EventCom;
import com.meltavex.util.L;
import com.meltavex.util.StringUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EventComImpl extends AbstractCom implements EventCom,
		String2Object<Event> {
	/**
	 * Serialization goes through DateSerializer and deserialization through DateDeserializer; both
	 * read the format fields only when called, so declaring those fields further down works.
	 */
	private Gson dateGson = new GsonBuilder()
			.registerTypeAdapter(Date.class, new DateSerializer())
			.setDateFormat(java.text.DateFormat.LONG)
			.registerTypeAdapter(Date.class, new DateDeserializer())
			.setDateFormat(java.text.DateFormat.LONG).create();

	@Override
	public Event string2Object(String data) throws CsqException {
		return dateGson.fromJson(data, Event.class);
	}

	@Override
	public List<Event> getEventList(String mobile, String communtityId,
			String status) throws CsqException {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("QTUserID", "YOUR_QT_USER_ID"));
		pairs.add(new BasicNameValuePair("mobile", mobile));
		// A null or blank status omits the State filter so events of every state are requested;
		// type is always sent as 0.
		if (!StringUtil.isNull(status)) {
			pairs.add(new BasicNameValuePair("State", status));
		}
		pairs.add(new BasicNameValuePair("type", "0"));
		String result = webClient.doGet(
				"http://203.0.113.20:8010/api/CR0001/GetCR0001List", pairs);
		return getListFromData(GetResultFromJsonRespons(result), this);
	}

	@Override
	public void sendEvent2Server(String userId, String mobile,
			String communtityId, Event event) throws CsqException {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		String content = event.getContent();
		String urlUserID = "YOUR_QT_USER_ID";
		// A missing description becomes empty so the concat chain can run; concat throws
		// NullPointerException if the space name or the event mobile is null, so both must be set.
		if (StringUtil.isNull(content)) {
			content = "";
		}
		// Description, space name and event mobile are joined with a fixed separator, so content
		// leak in space A1 becomes leak~~~!@@@!~~~A1~~~!@@@!~~~ followed by the mobile.
		content = content.concat("~~~!@@@!~~~")
				.concat(event.getSpaceName())
				.concat("~~~!@@@!~~~")
				.concat(event.getMobile());
		pairs.add(new BasicNameValuePair("REQU_DESC", content));
		pairs.add(new BasicNameValuePair("Person_submitted", event
				.getName()));
		// Sub_Tel takes the mobile parameter, which may differ from the mobile embedded in
		// REQU_DESC.
		pairs.add(new BasicNameValuePair("Sub_Tel", mobile));
		pairs.add(new BasicNameValuePair("BJID", "0"));
		pairs.add(new BasicNameValuePair("DeptCode", communtityId));
		pairs.add(new BasicNameValuePair("QTUserID", urlUserID));
		// Voice paths are listed before picture paths, and both go up in one multipart post with
		// the form fields.
		List<String> files = new ArrayList<String>();
		if (event.getVoice() != null) {
			files.addAll(event.getVoice());
		}
		if (event.getPictures() != null) {
			files.addAll(event.getPictures());
		}
		String result = webClient.doPost(
				"http://203.0.113.20:8010/api/CR0001/CreateCR0001", pairs,
				files);
		GetResultFromJsonRespons(result);
	}

	@Override
	public List<Event> getEventListFromCache(String userId,
			String communtityId, String status) {
		try {
			// The lookup includes status, so each status filter has its own entry; a missing entry
			// or any failure returns null.
			String data = getDataFromCach(userId, communtityId,
					TempCache.CacheType.EVENT_LIST, status);
			if (data != null) {
				// The TypeToken keeps the ArrayList<Event> element type, which Gson would
				// otherwise lose through erasure.
				return gson.fromJson(data, new TypeToken<ArrayList<Event>>() {
				}.getType());
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public void saveEventList2Cache(String userId, String communtityId,
			List<Event> events) {
		try {
			saveData2Cach(userId, communtityId, TempCache.CacheType.EVENT_LIST,
					gson.toJson(events));
		} catch (Exception e) {

		}
	}

	@Override
	public Event getEventFromCache(String userId, String communtityId,
			String eventId) {
		try {
			// Entries are looked up by event id, matching saveEvent2Cache, which stores each event
			// under event.getNo().
			String data = getDataFromCach(userId, communtityId,
					TempCache.CacheType.EVENT, eventId);
			if (data != null) {
				return gson.fromJson(data, Event.class);
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public Event getEventFromServer(String userId, String communtityId,
			String eventId) throws CsqException {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();

		pairs.add(new BasicNameValuePair("NO", eventId));
		String result = webClient.doGet(
				"http://203.0.113.20:8010/api/CR0001/GetCR0001", pairs);
		return string2Object(GetResultFromJsonRespons(result));
	}

	@Override
	public void saveEvent2Cache(String userId, String communtityId,
			Event event) {
		try {
			// event.getNo() becomes the entry key; a null event throws inside the try and nothing
			// is saved.
			saveData2Cach(userId, communtityId, TempCache.CacheType.EVENT,
					gson.toJson(event), event.getNo());
		} catch (Exception e) {

		}
	}

	private SimpleDateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS");
	private SimpleDateFormat noSformat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public class DateDeserializer implements JsonDeserializer<Date> {
		@Override
		public Date deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) throws JsonParseException {
			Date date = null;
			String time = null;
			try {
				// Non-primitive JSON throws here and leaves time null; the fallback parse then
				// fails too, and null is returned.
				time = json.getAsJsonPrimitive().getAsString();
				if (!StringUtil.isNull(time)) {
					// Replacing T lets ISO-style text fit the space-separated patterns; text
					// without milliseconds fails the first parse and is retried with noSformat.
					time = time.replace("T", " ");
					date = format.parse(time);
				}
			} catch (Exception e) {
				try {
					date = noSformat.parse(time);
				} catch (Exception e1) {
				}
			}
			return date;
		}
	}

	public class DateSerializer implements JsonSerializer<Date> {
		@Override
		public JsonElement serialize(Date src, Type typeOfSrc,
				JsonSerializationContext context) {
			// Always writes milliseconds and a T separator, which DateDeserializer reads back with
			// its first pattern.
			return new JsonPrimitive(format.format(src).replace(" ", "T"));
		}
	}

	@Override
	public void evaluateEvent(String userId, String communtityId,
			String eventId, EvaluateComments comments) throws CsqException {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("NO", eventId));
		pairs.add(new BasicNameValuePair("PJ", comments.getCotent()));
		// The star rating is doubled and cast to int, so a rating of 4 is sent as 8, and a
		// fractional product is truncated.
		pairs.add(new BasicNameValuePair("PF", String.valueOf((int) (2 * comments
				.getRankStar()))));

		List<String> file = new ArrayList<String>();
		// Evaluation pictures come before recording paths in the upload list.
		if (comments.getEvaluatePics() != null
				&& !comments.getEvaluatePics().isEmpty()) {
			file.addAll(comments.getEvaluatePics());
		}
		if (comments.getRecoderPath() != null) {
			file.addAll(comments.getRecoderPath());
		}
		String result = webClient.doPost(
				"http://203.0.113.20:8010/api/CR0001/UpdatePJ", pairs, file);
		// Logs the raw response before it is unwrapped.
		L.e(result);
		GetResultFromJsonRespons(result);
	}

}
