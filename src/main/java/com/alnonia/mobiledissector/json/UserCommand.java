package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.StringUtil;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent a user command which contains detailed user information.
 *
 */
public class UserCommand extends JSONObject{
	/**
	 * Every user command starts with type "user:entity" and its creation time under "uda". A
	 * failed put is logged, not thrown.
	 */
	public UserCommand(){
		try {
			this.put("__type", "user:entity");
			this.put("uda",BasicHelper.dateTimeFormat(new Date()));
		} catch (JSONException e) {
			TrackerLog.e("GSTracker",e.getLocalizedMessage());
		}
	}

	/**
	 * Set user id for this user command.
	 * @param id - user id.
	 * @throws JSONException
	 */
	public void setUser(String id) throws JSONException{
		// Spaces are trimmed before the id goes to getSubstring with a limit of 32.
		id = StringUtil.trim(id, " ");
		this.put("uid", StringUtil.getSubstring(id, 32));
	}
}
