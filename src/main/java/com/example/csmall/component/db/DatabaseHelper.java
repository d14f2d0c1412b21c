/*
 * Opens the app's local SQLite database through ORMLite, creating three tables on first run and
 * rebuilding them when the version changes. DAOs for the three row types are fetched lazily and
 * kept in fields until close() clears them, so a getter called after close fetches a fresh one.
 * Callers normally reach one shared instance through DatabaseManager.
 */
package com.example.csmall.component.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.csmall.business.request.ChatDataHelper;
import com.example.csmall.model.HomeFragmentInfo;
import com.example.csmall.model.live.ChatData;
import com.example.csmall.model.mall.CommodityModel.ImageInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 数据库查询帮助类
 * **/
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "helloNoBase.db";
	/**
	 * Raising this number makes Android call onUpgrade on devices holding an older version, which
	 * drops and recreates every table, so rows stored there are lost.
	 */
	private static final int DATABASE_VERSION = 3;

	private Dao<HomeFragmentInfo.data, Integer> homeFragmentDao = null;
	private Dao<ImageInfo, Integer> imageInfoDao= null;
	private Dao<ChatData, Integer> chatDataDao= null;
	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Each getter below returns the cached DAO and creates it only on its first call; getDao
	 * throws SQLException if the class mapping cannot be built.
	 */
	public Dao<HomeFragmentInfo.data, Integer> getHomeFragmentDao() throws SQLException {
		if (homeFragmentDao == null) {
			homeFragmentDao = getDao(HomeFragmentInfo.data.class);
		}
		return homeFragmentDao;
	}
	
	public Dao<ChatData, Integer> getChatDataDao() throws SQLException {
		if (chatDataDao == null) {
			chatDataDao = getDao(ChatData.class);
		}
		return chatDataDao;
	}
	
	
	public Dao<ImageInfo, Integer> getImageInfoDao() throws SQLException {
		if (imageInfoDao == null) {
			imageInfoDao = getDao(ImageInfo.class);
		}
		return imageInfoDao;
	}

	@Override
	public void close() {
		super.close();
		// clear all of the cached DAOs
		homeFragmentDao = null;
		chatDataDao = null;
		imageInfoDao = null;
	}
	
    //创建数据库时其中创建所需的表
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onCreate");
			//创建表
			TableUtils.createTable(connectionSource, HomeFragmentInfo.data.class);
			TableUtils.createTable(connectionSource, ImageInfo.class);
			TableUtils.createTable(connectionSource, ChatData.class);
			
			
			//存储聊天测试数据
			ChatDataHelper.saveTestData();
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			// A SQLException from any table stops the remaining steps and is rethrown unchecked,
			// so opening the database fails instead of continuing with tables missing.
			throw new RuntimeException(e);
		}
	}

	
   //更新数据库      其中删除表    然后根据新版本信息创建新表
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onUpgrade");
			// The third argument tells ORMLite to ignore errors such as a missing table, so the
			// upgrade still proceeds when a table was never created.
			TableUtils.dropTable(connectionSource, HomeFragmentInfo.data.class, true);
			TableUtils.dropTable(connectionSource, ImageInfo.class, true);
			TableUtils.dropTable(connectionSource, ChatData.class, true);
			// after we drop the old databases, we create the new ones
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}
}
