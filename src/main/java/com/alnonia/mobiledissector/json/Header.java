/*
 * JSON object for a request header, written under the short keys ak, sid, sn, dur, ise, sp and ss.
 * Nothing is set at construction, so getSessionId and getValuable throw JSONException until sid or
 * ss has been written.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Header extends JSONObject {
	public Header(){
		super();
	}

	public Header(String json) throws JSONException{
		super(json);
	}


	public String getSessionId() throws JSONException {
		return this.getString("sid");
	}
	
	/**
	 * Reads ss with getString, so the int stored by setValuable comes back as its decimal text,
	 * e.g. 1 as "1".
	 */
	public String getValuable() throws JSONException {
		return this.getString("ss");
	}
	
	public void setAppKey(String appKey) throws JSONException {
		this.put("ak", BasicHelper.checkParameter(appKey, 36));
	}
	
	public void setDuration(int duration) throws JSONException {
		this.put("dur", duration);
	}

	public void setIsEnd(int isEnd) throws JSONException {
		this.put("ise", isEnd);
	}

	public void setPolicy(int policy) throws JSONException {
		this.put("sp", policy);
	}
	
	public void setSN(int sn) throws JSONException {
		this.put("sn", sn);
	}
	
	/**
	 * The session id passes through checkParameter with 32, while the app key uses 36.
	 */
	public void setSessionId(String sessionId) throws JSONException {
		this.put("sid", BasicHelper.checkParameter(sessionId, 32));
	}
	
	public void setValuable(int valuable) throws JSONException {
		this.put("ss", valuable);
	}


}
