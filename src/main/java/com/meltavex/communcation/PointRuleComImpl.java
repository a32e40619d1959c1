/*
 * Reads a community's points rules and activates points for a rules code. The one-argument
 * getPointRule posts in the calling thread and maps the unwrapped result to PointRule. The
 * two-argument form returns null at once and does its work on the shared executor. It posts
 * activation_integral, reads action_integral from the result, writes that score into the current
 * user's per-community Integral list and saves the user through UserBiz.
 */
package com.meltavex.communcation;

import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.point.PointRule;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.model.user.Integral;
import com.meltavex.model.user.User;
import com.meltavex.util.CsqThreadFactory;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PointRuleComImpl extends AbstractCom implements PointRuleCom,
		String2Object<PointRule> {

	@Override
	public PointRule getPointRule(final String community_id) throws CsqException {
		ArrayList<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
		JSONObject json = new JSONObject();
		try {
			json.put("community_id", community_id);
		} catch (JSONException e) {
		}
		reqEntity.add(new BasicNameValuePair("A",
				"get_integral_introduce"));
		reqEntity.add(new BasicNameValuePair("P", json.toString()));
		String result = webClient.doPost("http://community.example/app/index/",
				reqEntity);
		// The result is unwrapped before mapping; data that StringUtil.isNull rejects yields null.
		return string2Object(GetResultFromJsonRespons(result));
	}

	@Override
	public PointRule getPointRule(final String rules_code,
			final String community_id) {
		// Activates the points in the background and stores the new score on the current user
		CsqThreadFactory.getExecutorService().execute(new Runnable() {

			@Override
			public void run() {
				ArrayList<NameValuePair> reqEntity = new ArrayList<NameValuePair>();
				JSONObject json = new JSONObject();
				try {
					json.put("rules_code", rules_code);
					json.put("community_id", community_id);
				} catch (JSONException e) {
				}
				reqEntity.add(new BasicNameValuePair("A",
						"activation_integral"));
				reqEntity.add(new BasicNameValuePair("P", json.toString()));
				String result;
				try {
					result = webClient.doPost("http://community.example/app/index/",
							reqEntity);
					result = GetResultFromJsonRespons(result);
					// If action_integral is missing, optString returns an empty string, and that
					// empty string is stored as the score.
					String point = "";
					try {
						JSONObject jsonObject = new JSONObject(result);
						point = jsonObject.optString("action_integral");
						UserBiz userBiz = (UserBiz) CsqManger.getInstance()
								.get(CsqManger.Type.USERBIZ);
						User u = userBiz.getCurrentUser();
						ArrayList<Integral> integrals = u.getIntegral();
						boolean hasScore = false;
						// A user without an integral list gets a new one, which setIntegral
						// attaches below.
						if (integrals == null) {
							integrals = new ArrayList<Integral>();
						}
						// Only the first entry whose community code equals community_id gets the
						// score; if no entry matches, a new entry for this community is appended.
						for (Integral integral : integrals) {
							if (community_id.equals(integral
										.getCommunity_code())) {
								hasScore = true;
								integral.setScore(point);
								break;
							}
						}
						if (!hasScore) {
							Integral integral = new Integral();
							integral.setCommunity_code(community_id);
							integral.setScore(point);
							integrals.add(integral);
						}
						u.setIntegral(integrals);
						// The user is saved only after the list is updated, so what is saved
						// includes the new score.
						userBiz.updateUser(u);
					} catch (JSONException e) {
						// Parse failures here and request failures below are only printed, because
						// the caller has already returned.
						e.printStackTrace();
					}
				} catch (CsqException e) {
					e.printStackTrace();
				}

			}
		});
		// This returns before the background task runs, so the caller never gets a rule or the new
		// score from this value.
		return null;
	}

	@Override
	public PointRule string2Object(String data) throws CsqException {
		return StringUtil.isNull(data) ? null : gson.fromJson(data,
				PointRule.class);
	}
}
