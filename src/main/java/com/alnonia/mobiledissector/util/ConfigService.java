package com.alnonia.mobiledissector.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Where records are posted: the config source (by default the tracker's collect server) and,
 * when set, the backup source. Null until initialize has run.
 */
public class ConfigService {
	private static final String DEFAULT_SOURCE = "http://collect.tracker.example/";
	private static final ConfigService instance = new ConfigService();

	private String appKey;
	private String configSource = DEFAULT_SOURCE;
	private String backupConfigSource;

	public static ConfigService getInstance() {
		return instance;
	}

	public synchronized void initialize(String appKey, Context context) {
		this.appKey = appKey;
	}

	public synchronized void setConfigSource(String url) {
		configSource = url;
	}

	public synchronized void setBackupConfigSource(String url) {
		backupConfigSource = url;
	}

	public synchronized List<String> getServerUrl() {
		if (appKey == null) {
			return null;
		}
		List<String> urls = new ArrayList<String>();
		urls.add(configSource);
		if (backupConfigSource != null) {
			urls.add(backupConfigSource);
		}
		return urls;
	}
}
