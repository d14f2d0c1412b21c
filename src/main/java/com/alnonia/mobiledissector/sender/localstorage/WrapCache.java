package com.alnonia.mobiledissector.sender.localstorage;

import android.content.Context;

import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CommonUtil;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper class on AppPreferences for persistent storage management.
 */
public class WrapCache {
	/**
	 * Lists are kept as single strings joined by "|*|", so stored items must not contain that
	 * separator.
	 */
	private AppPreferences cache;

	public WrapCache(Context context) {
		this.cache = new AppPreferences(context);
	}

	/**
	 * Write tracker exception to cache.
	 * 
	 * @param s
	 *            - a list of exceptions
	 */
	public void WriteAllTrackerException(List<String> s) {
		// Null does nothing. An empty list deletes the key. ["a","b"] is stored as "a|*|b".
		if (s != null) {
			StringBuilder m = new StringBuilder();
			int count = s.size();
			if (count == 0) {
				cache.remove("trackerexception");
				return;
			}
			for (int i = 0; i < count; i++) {
				m.append(s.get(i));
				m.append("|*|");
			}
			// Drops the trailing three-character separator.
			m.delete(m.length() - 3, m.length());
			cache.write("trackerexception", m.toString());
		}
	}

	/**
	 * Add command info object to list.
	 * @param command info object, should be a subclass of JSONObject
	 */
	public void addCommandInfo(JSONObject command) {
		// At most 256 commands are kept. Once the list holds 256, new commands are discarded. If
		// the stored text cannot be parsed, the command is discarded and the error logged.
		if (command != null) {
			String commandinfo = cache.read("commandinfo", "");
			CommandInfo ci = null;
			if (commandinfo == "") {
				ci = new CommandInfo();
			} else {
				try {
					ci = new CommandInfo(commandinfo);
				} catch (JSONException e) {
					TrackerLog.e("GSTracker", e.getMessage());
				}
			}
			if (ci != null && ci.length() < 256) {
				ci.put(command);
				cache.write("commandinfo", ci.toString());
			}
		}
	}

	/**
	 * Add data to persistent record cache.
	 * @param record
	 */
	public void addToRecords(Record record) {
		addToRecords(record.toString());
	}

	/**
	 * Add data to persistent record cache.
	 * @param record
	 */
	public void addToRecords(String record) {
		// Records are appended in arrival order, so index 0 is always the earliest.
		if (record != null && record != "") {
			String records = cache.read("allrecord", "");
			if (records != "") {
				records = records + "|*|" + record;
			} else {
				records = record;
			}
			cache.write("allrecord", records);
		}
	}

	/**
	 * Add exception string to persistent exception cache.
	 * @param exception
	 */
	public void addTrackerException(String exception) {
		// The first entry is prefixed with "0", so readTrackerException returns "0" as element 0.
		// Example: adding "e" then "f" stores "0|*|e|*|f".
		String oldException = cache.read("trackerexception", "");
		if (oldException == "") {
			oldException = "0|*|" + exception;

		} else {
			oldException = oldException + "|*|" + exception;
		}
		cache.write("trackerexception", oldException);
	}

	/**
	 * Delete all session-related caches.
	 */
	public void clearLastSession() {
		// Resets the session flags and sets the PV counter to 1. Records, header, session id and
		// launch info are kept.
		cache.remove("commandinfo");
		cache.remove("sendnumber");
		writeIsSend(false);
		cache.remove("isvaluable");
		writePVNumber(1);
	}

	/**
	 * Retrieve transaction id.
	 * @return id in [0,999999].
	 */
	public int getSendNumber() {
		// Returns the value before incrementing, wrapped below 1,000,000. A stored 999999 returns
		// 999999 and stores 1000000; the next call returns 0.
		int sendnumber = this.readSendNumber() % 1000000;
		writeSendNumber(sendnumber + 1);
		return sendnumber;
	}

	/**
	 * Determine if certain exception message is in persistent exception cache.
	 * @param exception
	 * @return true if in cache.
	 */
	public boolean isContainsendSuccessfulException(String exception) {
		String md5 = CommonUtil.md5(exception);
		Map<String,Date> map = this.readSendSuccessfulExceptionMD5();
		return map.containsKey(md5);
	}

	/**
	 * Determine whether a time stamp has exceeded threshold.
	 * @param date
	 * @return true if has exceeded.
	 */
	public boolean isMD5Expire(Date date){
		Date currentdate = new Date();
		// 24*60*60*1000 = 86,400,000 ms. Exactly 24 hours already counts as expired.
		return (currentdate.getTime() - date.getTime()) >= (24 * 60 * 60 * 1000);
	}
	
	/**
	 * Return stored records.
	 * @return a list of stored record JSON strings.
	 */
	public List<String> readAllRecords() {
		String records = cache.read("allrecord", "");
		List<String> record = null;
		if (records != "") {
			// split takes a regex, so "|" and "*" are escaped. Returns null, not an empty list,
			// when nothing is stored.
			record = BasicHelper.trans(records.split("\\|\\*\\|"));
		}
		return record;
	}
	
	/**
	 * Reads all command info objects.
	 * @return a CommandInfo object.
	 */
	public CommandInfo readCommandInfo() {
		CommandInfo cf = null;
		String commandinfo = cache.read("commandinfo", "");
		if (commandinfo != "") {
			try {
				cf = new CommandInfo(commandinfo);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		return cf;
	}

	/**
	 * Reads last exception stack.
	 * @return Exception stack in string.
	 */
	public String readExceptionStack() {
		String exceptionstack = cache.read("lastexception", "");
		return exceptionstack;
	}

	/**
	 * Returns header from preference store.
	 * @return Header object or null.
	 */
	public Header readHeader() {
		Header header = null;
		String tmpheader = cache.read("header", "");
		if (tmpheader != "") {
			try {
				header = new Header(tmpheader);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		return header;
	}

	/**
	 * Returns device id from preference store.
	 * @return Device id string or empty string.
	 */
	public String readId() {
		String uniqueid = cache.read("uniqueid", "");
		return uniqueid;
	}

	/**
	 * Returns isSend flag from preference store.
	 * @return true or false
	 */
	public boolean readIsSend() {
		String isSend = cache.read("issend", "false");
		return Boolean.parseBoolean(isSend);
	}

	/**
	 * Returns isValuable flag from preference store.
	 * @return true or false
	 */
	public boolean readIsValuable() {
		String isValuable = cache.read("isvaluable", "false");
		return Boolean.parseBoolean(isValuable);
	}

	/**
	 * Returns launch info from preference store.
	 * @return a LaunchCommand object or null.
	 */
	public LaunchCommand readLuanchInfo() {
		LaunchCommand launchInfo = null;
		String tmpluanchinfo = cache.read("launchinfo", "");
		if (tmpluanchinfo != "") {
			try {
				launchInfo = new LaunchCommand(tmpluanchinfo);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getMessage());
			}
		}
		return launchInfo;
	}
	
	/**
	 * Returns current page view counter from preference store.
	 * @return current pv counter.
	 */
	public int readPVNumber() {
		String pvnumber = cache.read("pvnumber", "0");
		return Integer.parseInt(pvnumber);
	}
	
	/**
	 * Returns persistent record size.
	 * @return record size.
	 */
	public int readRecordSize(){
		String recordsize = cache.read("allrecord", "");
		// Character length of the joined string, not the number of records.
		return recordsize.length();
	}
	
	/**
	 * Returns current send number, i.e., transaction id.
	 * @return send number
	 */
	public int readSendNumber() {
		String sendnumber = cache.read("sendnumber", "0");
		return Integer.parseInt(sendnumber);
	}

	/**
	 * Read sent exceptions
	 * @return Map of Key-Value Pair: MD5 -> Sent Date
	 */
	public Map<String,Date> readSendSuccessfulExceptionMD5() {
		// Entries are "md5||date" joined by "|*|". The date is written by Date.toString() and
		// parsed back by the Date(String) constructor. Expired entries are dropped and the store
		// rewritten. On a parse failure, only the entries read before it survive the rewrite.
		boolean needWrite = false;
		//MD5 -> sent date of the entries that have not expired.
		Map<String,Date> md5map = new HashMap<String,Date>();
		String allMD5List = cache.read("sendsuccessfultrackerexception", "");
		ArrayList<String> allMD5ListValue = new ArrayList<String>();
		if (!allMD5List.equals("")) {
			allMD5ListValue = BasicHelper.trans(allMD5List.split("\\|\\*\\|"));
		}
		try {
			ArrayList<String> tMd5Object = new ArrayList<String>();
			for (String imMd5 : allMD5ListValue) {
				tMd5Object = BasicHelper.trans(imMd5.split("\\|\\|"));
				String md5 = tMd5Object.get(0);
				Date sentDate = new Date(tMd5Object.get(1));
				if (!this.isMD5Expire(sentDate)) {
					md5map.put(md5, sentDate);
				}else{
					needWrite = true;
				}
			}
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getMessage());
			needWrite = true;
		}
		//Some exception has expired, so clean it(write md5map to cache).
		if(needWrite){
			writeAllSendSuccessfulException(md5map);
		}
		return md5map;
	}

	/**
	 * Returns session id.
	 * @return session id if it exists; otherwise create new one.
	 */
	public String readSessionID() {
		// A session id is generated and persisted on first read, so later reads return the same
		// id.
		String sessionId = cache.read("sessionid", "");
		if (sessionId == "") {
			sessionId = BasicHelper.generalSessionID();
			writeSessionID(sessionId);
		}
		return sessionId;
	}

	/**
	 * Returns all tracker exceptions.
	 * @return an arraylist containing all tracker exceptions.
	 */
	public ArrayList<String> readTrackerException() {
		ArrayList<String> arrayList = new ArrayList<String>();
		String all = cache.read("trackerexception", "");
		if (!all.equals("")) {
			arrayList = BasicHelper.trans(all.split("\\|\\*\\|"));
		}
		return arrayList;
	}

	/**
	 * Delete field associated to given key
	 * @param key
	 */
	public void removeKey(String key) {
		cache.remove(key);
	}
	
	/**
	 * Remove last record in the current cache.
	 */
	public void removeLastRecord(){
		List<String> l = this.readAllRecords();
		if(l != null){
			// Removes the element at index 0, the earliest appended record. A non-null list always
			// has at least one element.
			l.remove(0);
			this.writeAllRecords(l);
		}
	}
	
	/**
	 * Write record list to storage.
	 * @param l - list of records
	 */
	public void writeAllRecords(List<String> l){
		if (l != null) {
			StringBuilder m = new StringBuilder();
			int count = l.size();
			if (count == 0) {
				cache.remove("allrecord");
				return;
			}
			for (int i = 0; i < count; i++) {
				m.append(l.get(i));
				m.append("|*|");
			}
			m.delete(m.length() - 3, m.length());
			cache.write("allrecord", m.toString());
		}
	}

	/**
	 * Set exceptions' md5 to cache
	 * @param md5map
	 *            map of md5 strings to their sent dates
	 */
	public void writeAllSendSuccessfulException(Map<String,Date> md5map) {
		StringBuilder md5 = new StringBuilder();
		for(Map.Entry<String,Date> md5Entry:md5map.entrySet()){
			md5.append(md5Entry.getKey()+"||"+md5Entry.getValue().toString()+"|*|");
		}
		// The separator is only trimmed when something was appended. An empty map stores an empty
		// string.
		if(md5.length() > 3){
			md5.delete(md5.length() - 3, md5.length());
		}
		cache.write("sendsuccessfultrackerexception", md5.toString());
	}

	/**
	 * Write exception stack string to the cache.
	 * @param exceptionstack
	 *            info
	 */
	public void writeExceptionStack(String exceptionstack) {
		if (exceptionstack != null) {
			cache.write("lastexception", exceptionstack);
		}
	}

	/**
	 * Write header object into preference store.
	 * @param header
	 *            object
	 */
	public void writeHeader(Header header) {
		if (header != null) {
			cache.write("header", header.toString());
		}
	}

	/**
	 * Write device id to preference store.
	 * @param id
	 *            of the device
	 * 
	 */
	public void writeId(String id) {
		if (id != null && !id.equals("")) {
			cache.write("uniqueid", id);
		}
	}

	/**
	 * Set isSend flag in cache
	 * @param isSend
	 *            true or false
	 */
	public void writeIsSend(boolean isSend) {
		cache.write("issend", String.valueOf(isSend));
	}

	/**
	 * Set isValuable flag in cache
	 * @param isValuable
	 */
	public void writeIsValuable(boolean isValuable) {
		cache.write("isvaluable", String.valueOf(isValuable));
	}

	/**
	 * Stores launch command into preference store.
	 * @param luanchInfo
	 */
	public void writeLaunchInfo(LaunchCommand luanchInfo) {
		if (luanchInfo != null) {
			cache.write("launchinfo", luanchInfo.toString());
		}
	}
	
	/**
	 * Set current PV number.
	 * @param pvNumber
	 */
	public void writePVNumber(int pvNumber) {
		// Negative values are ignored and the stored counter is left unchanged.
		if (pvNumber >= 0) {
			cache.write("pvnumber", String.valueOf(pvNumber));
		}
	}
	
	/**
	 * Set current send number.
	 * @param sendNumber
	 * 
	 */
	public void writeSendNumber(int sendNumber) {
		// Negative values are ignored and the stored counter is left unchanged.
		if (sendNumber >= 0) {
			cache.write("sendnumber", String.valueOf(sendNumber));
		}
	}

	/**
	 * Set the exceptions' md5 and sent date to cache.
	 * @param exceptionString
	 *            message
	 */
	public void writeSendSuccessfulExceptionMD5(String exceptionString) {
		String md5 = CommonUtil.md5(exceptionString);
		// Reading first purges expired entries. Putting the same md5 again only refreshes its sent
		// date.
		Map<String,Date> map = this.readSendSuccessfulExceptionMD5();
		map.put(md5, new Date());
		this.writeAllSendSuccessfulException(map);
	}

	/**
	 * Write sessionID
	 * @param sessionId
	 */
	public void writeSessionID(String sessionId) {
		if (sessionId != null && sessionId != "") {
			cache.write("sessionid", sessionId);
		}
	}

}
