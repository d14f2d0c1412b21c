/*
 * Runs after a record post succeeds. It sets the cache's sent flag, then removes the delivered
 * data: either the stored record with the same session ID or, when none matches, the current
 * command info. It then sends the oldest remaining record, so the stored queue drains one record
 * per successful round trip. Finally it retries any queued error reports.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class SendSuccessProvider {
	private Context _context;

	public SendSuccessProvider(Context context) {
		this._context = context;
	}

	/**
	 * Matches by session ID rather than full text, parsing each stored string. Returns the first
	 * match's index, or -1 when nothing matches or any parse throws.
	 */
	private int recordsContains(List<String> records, String json) {
		int index = -1;
		try {
			Record recordCompare = new Record(json);
			for (int i = 0; i < records.size(); i++) {
				Record record = new Record(records.get(i));
				if (record.getSessionId().equals(recordCompare.getSessionId())) {
					index = i;
					break;
				}
			}
		} catch (Exception ex) {
			TrackerLog.e("GSTracker",ex.getMessage());
		}
		return index;
	}

	public void sendSuccess(String json) {
		WrapCache wrapCache = new WrapCache(_context);
		wrapCache.writeIsSend(true);
		List<String> records = wrapCache.readAllRecords();
		if (records != null) {
			int index = recordsContains(records, json);
			if (index > -1) {
				records.remove(index);
				if (records.size()>0) {
					wrapCache.writeAllRecords(records);
				} else {
					wrapCache.removeKey("allrecord");
				}
			} else {
				// No stored record matched, so the delivered data is taken to be the current
				// session's command info, and that key is deleted.
				wrapCache.removeKey("commandinfo");
			}
		} else{
			wrapCache.removeKey("commandinfo");
		}
		List<String> records_send=wrapCache.readAllRecords();
		if(records_send!=null){
			try{
				Record record_last = new Record(records_send.get(0));
				Sender sender=new Sender(_context);
				sender.sendRecord(record_last);
			}catch(Exception ex){
				TrackerLog.e("GSTracker",ex.getMessage());
			}
		}
		ArrayList<String> exceptions=wrapCache.readTrackerException();
		if(exceptions.size()>0){
			ExceptionSender sender=new ExceptionSender(_context);
			sender.send(exceptions);
		}
	}
}
