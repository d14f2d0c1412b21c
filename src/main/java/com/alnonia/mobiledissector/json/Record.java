package com.alnonia.mobiledissector.json;

import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent a record object that can be serialized into a request.
 *
 */
public class Record extends JSONObject {
	/**
	 * Create a record for future sending.
	 */
	public Record() {

	}

	/**
	 * Attempt to parse a record JSON string into a record.
	 * @param json - the JSON string
	 * @throws JSONException
	 */
	public Record(String json) throws JSONException {
		super(json);
	}

	/**
	 * Rebuilds the object's text with "__type" as the first key, e.g. {"a":1,"__type":"t"} becomes
	 * {"__type":"t","a":1}. It removes "__type" from the passed object. Without "__type" the plain
	 * text is returned.
	 */
	private String JSONObjectToString(JSONObject object){
		try {
			String type = object.getString("__type");
			object.remove("__type");
			// substring(1) drops the opening brace so the remaining keys follow the type entry.
			String recordstring = "{\"__type\":\""+type+"\","+object.toString().substring(1);
			return recordstring;
		} catch (JSONException e) {
			return object.toString();
		}
	}
	
	/**
	 * Returns a new array without elements whose "__type" is "launch:entity". Every element must
	 * be a JSONObject with "__type", or a JSONException or cast error is raised.
	 */
	private JSONArray removeLaunchCommand(JSONArray array) throws JSONException{
		JSONArray removedarray =new JSONArray();
		int length = array.length();
		if(array != null){
			for(int i =0;i<length;i++){
				if(!((JSONObject)array.get(i)).getString("__type").equals("launch:entity"))
					removedarray.put(array.get(i));
			}
			return removedarray;
		}
		return removedarray;
	}
	
	/**
	 * Retrieve commands contained in this record.
	 * 
	 * @return - a CommandInfo object.
	 */
	public CommandInfo getCommands() {
		// Null is returned, and the error logged, when "commands" is absent or cannot be parsed.
		CommandInfo commands = null;
		try {
			commands = new CommandInfo(this.get("commands").toString());
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		return commands;
	}

	/**
	 * Retrieve record header
	 * 
	 * @return - a Header object
	 */
	public Header getHeader() {
		// Null is returned, and the error logged, when "header" is absent or cannot be parsed.
		Header header = null;
		try {
			header = new Header(this.get("header").toString());
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		return header;
	}

	/**
	 * Retrieve the date of this record
	 * 
	 * @return - a Date object
	 */
	public Date getRecordDate() throws JSONException {
		CommandInfo commands = getCommands();
		LaunchCommand launchCommand = commands != null ? commands.getLaunchCommand() : null;
		if (launchCommand != null)
			return launchCommand.getOccurDate();
		else
			return null;
	}

	/**
	 * Retrieve the session id of this record.
	 * 
	 * @return - a session id string
	 * @throws JSONException
	 */
	public String getSessionId() throws JSONException {
		Header header = getHeader();
		if (header != null)
			return header.getSessionId();
		else
			return null;
	}

	/**
	 * Determine whether this record is expired and should be deleted.
	 * 
	 * @return - true if expired.
	 * @throws JSONException
	 */
	public boolean isExpired() throws JSONException {
		Date currentDate = new Date();
		Date recordDate = getRecordDate();
		// 60*60*24*30 = 2,592,000 seconds. A record without a launch command never expires.
		final long _30days = 60 * 60 * 24 * 30;
		if (recordDate != null) {
			int seconds = (int) ((currentDate.getTime() - recordDate.getTime()) / 1000);
			return seconds > _30days;
		} else
			return false;
	}

	/**
	 * Convert this record into the format for batch 
	 */
	public String recordToJSON() {
		String request;
		try {
			// Built by hand so that each command is written with "__type" first. Any JSONException
			// falls back to this.toString().
			StringBuilder builder = new StringBuilder("{");
			builder.append("\"header\":" + this.get("header").toString() + ",");
			CommandInfo commandInfo = new CommandInfo(this.get("commands").toString());
			builder.append("\"commands\":[");
			for (int i = 0; i < commandInfo.length(); i++) {
				if (i > 0) {
					builder.append(",");
				}
				builder.append(JSONObjectToString((JSONObject) commandInfo.get(i)));
			}
			builder.append("]");
			builder.append("}");
			request = builder.toString();
		} catch (JSONException e) {
			request = this.toString();
		}
		return request;
	}

	/**
	 * Set command info for this record.
	 * @param commands - a CommandInfo object
	 */
	public void setCommands(CommandInfo commands) {
		try {
			this.put("commands", commands);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

	/**
	 * Set header
	 * 
	 * @param header
	 */
	public void setHeader(Header header) {
		try {
			this.put("header", header);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

	/**
	 * Set record sent date as the current time.
	 * 
	 * @throws JSONException
	 */
	public void setRecordSendTime() throws JSONException {
		setRecordSendTime(new Date());
	}

	/**
	 * Set record sent date.
	 * 
	 * @param date
	 * @throws JSONException
	 */
	public void setRecordSendTime(Date date) throws JSONException {
		// The updated launch command is taken out and appended at the end of the command array.
		// With no launch command the record is left unchanged.
		CommandInfo commands = getCommands();
		LaunchCommand launchCommand = commands.getLaunchCommand();
		if (launchCommand != null) {
			launchCommand.setSendDate(date);
			JSONArray updatedCommands = removeLaunchCommand(commands);
			updatedCommands.put(launchCommand);
			this.remove("commands");
			this.put("commands", updatedCommands);
		}
	}
}
