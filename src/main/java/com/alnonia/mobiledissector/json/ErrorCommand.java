/*
 * JSON object describing one error record. The no-argument constructor sets the __type marker
 * error:entity and stamps the current time under rda; the string constructor only parses existing
 * JSON. Setters write short keys, and string values go through BasicHelper.checkParameter with 128
 * for the exception type, 256 for the message and 1024 for the stack trace.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCommand extends JSONObject {
	public ErrorCommand(){
		super();
		try {
			this.put("__type", "error:entity");
			this.put("rda", BasicHelper.dateTimeFormat(new Date()));
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}
	
	public ErrorCommand(String json) throws JSONException{
		super(json);
	}
	
	public void setExceptionType(String exceptionType) throws JSONException{
		this.put("en", BasicHelper.checkParameter(exceptionType, 128));
	}
	
	public void setIsCaught(int isCaught) throws JSONException{
		this.put("ic", isCaught);
	}
	
	public void setMessage(String message) throws JSONException{
		this.put("em", BasicHelper.checkParameter(message, 256));
	}
	
	public void setStackTrace(String stackTrace) throws JSONException{
		this.put("st", BasicHelper.checkParameter(stackTrace, 1024));
	}

}
