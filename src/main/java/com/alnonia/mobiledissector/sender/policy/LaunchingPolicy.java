/*
 * Decides when tracking data is archived and sent under the launch-driven policy. On a launch
 * command, execute archives the previous session's record, writes a new session ID and stores a
 * fresh launch command. Then, for any command type, it sends the current record only when the
 * cache's sent flag is false and the network is available. The static helpers are shared with
 * RealTimePolicy.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.LaunchProvider;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class LaunchingPolicy extends Policy {
	public void execute(CommandType type, Context context) {
		try {
			// The order matters: the old session is archived first, then the new session ID is
			// written, and only then is the launch command added.
			if (type == CommandType.LAUNCHING) {
				saveLastRecord(context);
				changeSessionID(context);
				LaunchCommand launch = LaunchProvider.generalLaunchCommand(context);
				WrapCache wrapCache=new WrapCache(context);
				wrapCache.addCommandInfo(launch);
			}
			WrapCache wrapCache=new WrapCache(context);
			// Unlike RealTimePolicy, this checks the sent flag, which SendSuccessProvider sets to
			// true after a successful post; a true flag suppresses sending here.
			if (!wrapCache.readIsSend()&&ConfigManager.networkIsAvailable(context))
				sendCurrentRecord(context);

		} catch (Exception ex) {
			TrackerLog.e("GSTracker",ex.getLocalizedMessage());
		}
	}

	/*
	 * Trims the stored records to the size limit, stores the last session's
	 * record and clears the last session.
	 */
	public static void saveLastRecord(Context context) {
		WrapCache wrapCache=new WrapCache(context);
		List<String>records=wrapCache.readAllRecords();
		if(records==null){
			records=new ArrayList<String>();
		}
		// Stored records are removed from the end until the reported size is at most 512000, so
		// the trim happens before the last session's record is added.
		while(wrapCache.readRecordSize()>512000){
			wrapCache.removeLastRecord();
		}
		 Record record = LaunchProvider.generalLastRecord(context);
		if (record != null) {
			wrapCache.addToRecords(record.toString());
		}
		wrapCache.clearLastSession();

	}

	/**
	 * Change the SessionID
	 */
	public static void changeSessionID(Context context) {
		String sessionID = BasicHelper.generalSessionID();
		WrapCache wrapCache= new WrapCache(context);
		wrapCache.writeSessionID(sessionID);
	}
	
	@Override
	public int getPolicyType() {
		return 1;
	}
	
}
