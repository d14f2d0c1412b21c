package com.example.csmall;

/**
 * Start-up work that need not hold up the main thread: AppInitializer.initSdks (first server-time
 * sync, chat image cache clean-up).
 */
class InitTask implements Runnable {
	final MyApplication application;

	InitTask(MyApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		AppInitializer.initSdks();
	}
}
