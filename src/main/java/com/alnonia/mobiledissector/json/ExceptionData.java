/*
 * JSON object for exception details; neither constructor adds a __type marker or a timestamp. Each
 * setter writes one short key after BasicHelper.checkParameter, with 32 for the level, 64 for the
 * message, 128 for the type and 1024 for the stack trace.
 */
package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.BasicHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionData extends JSONObject {
	public ExceptionData(){
		super();
	}
	
	public ExceptionData(String json) throws JSONException{
		super(json);
	}

	public void setLevel(String level) throws JSONException{
		this.put("el", BasicHelper.checkParameter(level, 32));
	}

	public void setMessage(String message) throws JSONException{
		this.put("em", BasicHelper.checkParameter(message, 64));
	}

	public void setStackTrace(String stackTrace) throws JSONException{
		this.put("st", BasicHelper.checkParameter(stackTrace, 1024));
	}

	public void setType(String type) throws JSONException{
		this.put("et", BasicHelper.checkParameter(type, 128));
	}

}
