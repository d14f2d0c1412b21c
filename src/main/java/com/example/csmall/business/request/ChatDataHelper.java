/*
 * Reads and writes cached chat messages in the local ORMLite database obtained from
 * DatabaseManager. loadCachedChats returns every stored row to the weak listener with the delay
 * flag set to true. saveChats inserts the given items one by one, and saveTestData fills the table
 * with ten generated entries.
 */
package com.example.csmall.business.request;

import com.example.csmall.AppLog;
import com.example.csmall.component.ReportManager;
import com.example.csmall.component.db.DatabaseManager;
import com.example.csmall.model.live.ChatData;
import com.j256.ormlite.dao.Dao;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/***
 * 兴趣聊天数据管理者
 */
public class ChatDataHelper {
	
	public static void saveTestData() {
		List<ChatData> list = new ArrayList<ChatData>();
        for (int i=0;i<10;i++) {
            list.add(ChatData.testGenerate());
        }
		saveChats(list);
	}
	
	public static void loadCachedChats(String condition, WeakReference<ResultListener<List<ChatData>>> weakRef) {
		try {
			Dao<ChatData, Integer> dao = DatabaseManager.getHelper()
					.getChatDataDao();
			List<ChatData> items = dao.queryForAll();
			if (items != null) {
				// The listener is only called when the query returns a list; an empty table still
				// counts as a success with an empty list.
				CallbackNotifier.notifySuccess(weakRef, items, true);
			}
		} catch (SQLException e) {
			// A query error reaches the listener as a code-0 failure and is also reported.
			CallbackNotifier.notifyFailure(weakRef, 0, "缓存数据库查询出错");
			ReportManager.getInstance().reportException(null, e);
		}
	}

	public static void saveChats(List<ChatData> items) {
		try {
			Dao<ChatData, Integer> dao = DatabaseManager.getHelper()
					.getChatDataDao();
			// Each item is a separate create call, so a failure partway through leaves the earlier
			// rows stored and the rest skipped.
			for (ChatData item : items) {
				dao.create(item);
			}
		} catch (SQLException e) {
			AppLog.error("ChatDataHelper", "", e);
		}
	}
}
