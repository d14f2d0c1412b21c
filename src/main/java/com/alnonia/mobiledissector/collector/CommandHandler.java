package com.alnonia.mobiledissector.collector;

import android.content.Context;

/**
 * CommandHandler: each handler stores its command, then lets the current policy act on it.
 */
public abstract class CommandHandler {

	public abstract void processPolicy(Context context);
}
