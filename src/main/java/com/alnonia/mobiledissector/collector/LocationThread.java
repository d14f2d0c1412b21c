/*
 * Worker task that records one location fix. Under CacheLock it stores the coordinates through
 * LocationHandler, then applies the send policy, and sends any exception to ExceptionSender.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

/**
 * @ClassName: LocationThread
 * @Description: LocationThread
 *
 */
public class LocationThread implements Runnable {
	
	private Context _context;
	/**
	 * Coordinates are copied at construction as primitives, so what is stored is fixed when the
	 * task is created.
	 */
	private float lat;
	private float lng;
	
	/**
	 * @Title: LocationThread
	 * @param context
	 * @param _lat
	 * @param _lng
	 */
	public LocationThread(Context context, final float _lat, final float _lng) {
		this._context = context;
		this.lat = _lat;
		this.lng = _lng;
	}

	/**
	 * run
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try
		{
			CacheLock.lock();
			LocationHandler lh = new LocationHandler();
			lh.handleLocation(_context, lat, lng);
			lh.processPolicy(_context);
		}
		catch(Exception ex)
		{
			new ExceptionSender(_context).handleError(ex.getLocalizedMessage(),"ERROR",ex,_context);
		}
		finally
		{
			CacheLock.unlock();
		}
	}

}
