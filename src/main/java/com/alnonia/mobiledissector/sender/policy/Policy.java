/*
 * Base class for send policies. Each subclass decides in execute when to send, and this class
 * supplies the shared sending paths. Both paths read the cache afresh and hand a Record to Sender,
 * whose success handling removes what was sent.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.HeaderProvider;
import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.Sender;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.List;

public abstract class Policy {
	abstract public void execute(CommandType type, Context context);
	abstract public int getPolicyType();
	
	public void flush(Context context) {
		try {
			WrapCache wrapCache = new WrapCache(context);
			CommandInfo command=wrapCache.readCommandInfo();
			// Pending command info takes priority; otherwise the oldest stored record, at index 0,
			// is sent, and a parse or send failure there is only logged.
			if (command != null) {
				sendCurrentRecord(context);
			} else {
				List<String> records = wrapCache.readAllRecords();
				if (records != null) {
					try {
						Record record_last = new Record(records.get(0));
						Sender sender = new Sender(context);
						sender.sendRecord(record_last);
					} catch (Exception e) {
						TrackerLog.e("GSTracker", e.getMessage());
					}
				}

			}
		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getLocalizedMessage());
		}
	}

	protected void sendCurrentRecord(Context context) {
		WrapCache wrapCache = new WrapCache(context);
		CommandInfo commandInfo = wrapCache.readCommandInfo();
		// With no stored command info nothing is sent; otherwise the commands are wrapped with a
		// freshly built header.
		if (commandInfo != null) {
			Record record_current = new Record();
			record_current.setCommands(commandInfo);
			record_current.setHeader(HeaderProvider.getHeader(context));
			Sender sender = new Sender(context);
			sender.sendRecord(record_current);
		}
	}
}
