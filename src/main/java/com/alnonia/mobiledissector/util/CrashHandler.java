package com.alnonia.mobiledissector.util;

import android.content.Context;

import com.alnonia.mobiledissector.collector.ErrorThread;

/**
 * Records an uncaught exception as an uncaught (0) error command, then hands it on to the handler
 * that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final CrashHandler instance = new CrashHandler();

	private Context context;
	private Thread.UncaughtExceptionHandler previous;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		new ErrorThread(context, ex.getLocalizedMessage(), ex, 0).run();
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
