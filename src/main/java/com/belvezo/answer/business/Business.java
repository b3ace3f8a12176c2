/*
 * Turns JSON reply strings from server requests into maps, lists, a single string or an int code,
 * using org.json. Each method parses its input into a new JSONObject and reads fields only on the
 * paths it needs. Most methods read a numeric "code" first, and that code decides whether "data"
 * or other fields are read. On a JSONException each method prints the stack trace and returns what
 * it built up to that point: an empty or partial map or list, "", or 0. The only shared state is
 * the `state` field, which each checkstate call overwrites.
 */
package com.belvezo.answer.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Business {
	/**
	 * Holds the code that the last checkstate parsed, or 0 if that reply was malformed or had no
	 * code.
	 */
	private int state = 0;

	/**
	 * 获取验证码
	 * @param str
	 *            请求返回的字符串
	 */
	public Map<String, String> getCheckNum(String str) {
		// Both values are put only after both getString calls succeed, so the map holds both keys
		// or neither; a missing "data" or "auth_url" leaves it empty.
		Map<String, String> map = new HashMap<String, String>();
		try {
			String auth_key = "";
			String auth_url = "";
			JSONObject jsonObj = new JSONObject(str);
			JSONObject object = jsonObj.getJSONObject("data");
			auth_key = object.getString("auth_key");
			auth_url = object.getString("auth_url");
			map.put("auth_key", auth_key);
			map.put("auth_url", auth_url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * 完善信息
	 * @param str
	 *            请求返回的字符串
	 */
	public Map<String, String> getPerfectData(String str) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObj = new JSONObject(str);
			// getInt throws when "code" is absent, so a reply without it yields an empty map,
			// because every put comes later.
			String code = String.valueOf(jsonObj.getInt("code")) ; 
			String errmsg = "";
			String errcode = String.valueOf(jsonObj.getInt("errcode")) ; 
			// When errcode is "1", errmsg stays "" and is not read. For any other errcode a
			// missing "errmsg" throws, and the map comes back empty.
			if(!errcode.equals("1")){
				errmsg = String.valueOf(jsonObj.getString("errmsg")) ; 
			}
			// "email" is required and stored only when errcode is "10".
			if(errcode.equals("10")){
				String email = String.valueOf(jsonObj.getString("email")) ; 
				map.put("email", email);
			}
			map.put("code", code);
			map.put("errcode", errcode);
			map.put("errmsg", errmsg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * 完善信息检测接口
	 * @param str
	 *            请求返回的字符串
	 */
	public Map<String, String> getPerfectDataCheck(String str) {
		// Parses the same reply shape as getPerfectData but leaves out errmsg, so no errcode value
		// makes "errmsg" required.
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObj = new JSONObject(str);
			String code = String.valueOf(jsonObj.getInt("code")) ; 
			String errcode = String.valueOf(jsonObj.getInt("errcode")) ; 
			if(errcode.equals("10")){
				String email = String.valueOf(jsonObj.getString("email")) ; 
				map.put("email", email);
			}
			map.put("code", code);
			map.put("errcode", errcode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * 充值接口
	 * @param str
	 *            请求返回的字符串
	 */
	public Map<String, String> getRecharge(String str) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObj = new JSONObject(str);
			String login_state = String.valueOf(jsonObj.getInt("code")) ; 
			// Order fields are read only when code is 1. If "data" or any of its three fields is
			// missing, the exception skips the login_state put as well.
			if("1".equals(login_state)){
				JSONObject object = jsonObj.getJSONObject("data");
				String user_id = object.getString("user_id");
				String order_id = object.getString("order_id");
				String notify_url = object.getString("notify_url");
				map.put("user_id", user_id);
				map.put("order_id", order_id);
				map.put("notify_url", notify_url);
			}
			map.put("login_state", login_state);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * UPPay充值接口
	 * @param str
	 *            请求返回的字符串
	 */
	public String getUPPayRecharge(String str) {
		Map<String, String> map = new HashMap<String, String>();
		String tn = "";
		try {
			JSONObject jsonObj = new JSONObject(str);
			String login_state = String.valueOf(jsonObj.getInt("code")) ; 
			if("1".equals(login_state)){
				// tn stays "" when code is not 1 or when parsing fails, so an empty result covers
				// both cases.
				tn = jsonObj.getString("tn");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tn;
	}
	/**
	 * 登录接口
	 * @param str
	 *            请求返回的字符串
	 */
	public Map<String, String> login(String str) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			String access_token = "";
			JSONObject jsonObj = new JSONObject(str);
			String login_state = String.valueOf(jsonObj.getInt("code")) ; 
			// Only code 1 reads data.access_token. For other codes the map holds just login_state,
			// e.g. {"login_state":"30419"}.
			if("1".equals(login_state)){
				JSONObject object = jsonObj.getJSONObject("data");
				access_token = object.getString("access_token");
				map.put("access_token", access_token);
			}
			map.put("login_state", login_state);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * 领取奖励接口
	 * @param str
	 *            请求返回的字符串
	 */
	public Map<String,Object> bag(String str) {
		Map<String,Object> map = new HashMap<String,Object>();
		try {
			JSONObject jsonObj = new JSONObject(str);
			String code = String.valueOf(jsonObj.getInt("code")) ; 
			if("1".equals(code)){
				JSONObject dataObject = jsonObj.getJSONObject("data");
				// A "bag" that is absent or JSON null returns the empty map early, before
				// getJSONObject could throw.
				if(dataObject.isNull("bag")){
					return map;
				}
				JSONObject bagObject = dataObject.getJSONObject("bag");
				// Copies every key of "bag" with its raw JSON value (number, string, nested object
				// and so on), so callers must cast each value.
				Iterator<String> it = bagObject.keys();
				while(it.hasNext()){
					String keys = it.next();
					Object values = bagObject.get(keys);
					map.put(keys, values);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * 敏感词接口
	 * @param str
	 *            请求返回的字符串
	 */
	public ArrayList<String> sensitive_words(String str) {
		ArrayList<String> numberStrs = new ArrayList<String>();
		try {
			JSONObject object = new JSONObject(str);
			JSONArray numberId = object.getJSONArray("data");
			// Elements are appended in array order. If reading an element fails, the list keeps
			// the elements before it.
			for (int i = 0; i < numberId.length(); i++) {
				numberStrs.add(numberId.getString(i)) ; 
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return numberStrs;
	}
/**
 * 点歌接口
 * @param str
 *            请求返回的字符串
 */
public ArrayList<String> songlist(String str) {
	// Same parsing as sensitive_words: the "data" array's elements in order, with a partial list
	// if one fails.
	ArrayList<String> numberStrs = new ArrayList<String>();
	try {
		JSONObject object = new JSONObject(str);
		JSONArray numberId = object.getJSONArray("data");
		for (int i = 0; i < numberId.length(); i++) {
			numberStrs.add(numberId.getString(i)) ; 
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return numberStrs;
}
	public int checkstate(String str){
		// Reset first so that a failed parse returns 0 rather than the code from the previous
		// call.
		state = 0;
		try {
			JSONObject object = new JSONObject(str);
			state = object.getInt("code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return state;
	}
	
	
}
