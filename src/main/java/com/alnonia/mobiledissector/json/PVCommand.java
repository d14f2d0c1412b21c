/*
 * JSON object for one page view, tagged pv:entity with its creation time under pda; the string
 * constructor parses existing JSON instead. The title under pt passes through
 * BasicHelper.checkParameter with 64, and the duration under pdu is stored as an int.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PVCommand extends JSONObject {
	public PVCommand(){	
		super();
		try {
			this.put("__type", "pv:entity");
			this.put("pda", BasicHelper.dateTimeFormat(new Date()));
			
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

    public PVCommand(String json) throws JSONException {
        super(json);
    }
	
	/**
	 * Both getters return toString of the stored value, so the duration comes back as text, e.g.
	 * 30 as "30". Either getter throws JSONException if its key was never set.
	 */
	public String getPageDuration() throws JSONException {
		return this.get("pdu").toString();
	}
	
	public String getTitle() throws JSONException {
		return this.get("pt").toString();
	}
	
	public void setPageDuration(int pageDuration) throws JSONException {
		this.put("pdu", pageDuration);
	}

	public void setTitle(String title) throws JSONException {
		this.put("pt", BasicHelper.checkParameter(title, 64));
	}
	
}
