/*
 * Reports tracker errors to a fixed debug endpoint and keeps a small retry list of unsent reports
 * in the cache. handleError turns a throwable into ExceptionData and posts it, and send replays a
 * stored list. Each report string serves as its own key: a successful post marks it as sent so
 * later posts of the same string are skipped, and other failures queue it for retry.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.json.ExceptionData;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;

public class ExceptionSender {

	private Context _context;

	public ExceptionSender(Context context) {
		_context = context;
	}

	private void SendFailed(String json) {
		WrapCache wrapCache = new WrapCache(_context);
		ArrayList<String> exceptions = wrapCache.readTrackerException();
		// Duplicates are not queued and the list holds at most 10 reports; extra reports are
		// dropped, but the list is still written back.
		if (!exceptions.contains(json) && exceptions.size() < 10) {
			exceptions.add(json);
		}
		wrapCache.WriteAllTrackerException(exceptions);
	}

	private void SendSuccess(String md5) {
		WrapCache wrapCache = new WrapCache(_context);
		ArrayList<String> exceptions = wrapCache.readTrackerException();
		// The string is marked as sent before the retry list is updated; when removing it leaves
		// the list empty, the cache key itself is deleted.
		wrapCache.writeSendSuccessfulExceptionMD5(md5);
		if (exceptions.contains(md5)) {
			exceptions.remove(exceptions.indexOf(md5));
			if (exceptions.size() > 0) {
				wrapCache.WriteAllTrackerException(exceptions);
			} else {
				wrapCache.removeKey("trackerexception");
			}
		}
	}

	private boolean isExceptionSend(String md5) {
		WrapCache wrapCache = new WrapCache(_context);
		return wrapCache.isContainsendSuccessfulException(md5);
	}

	private void post(String content) {
		// The argument is the whole report JSON, checked against the strings already marked as
		// sent.
		if (!isExceptionSend(content)) {
			HttpPost httpPost = new HttpPost("http://debugreport.tracker.example/");
			TrackerLog.d("GSTracker",content);
			try {
				httpPost.setEntity(new StringEntity(content, HTTP.UTF_8));
				BasicHttpParams httpParameters = new BasicHttpParams();
				// The connect and read timeouts are both 3000 ms.
				int timeoutConnection = 3000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				int timeoutSocket = 3000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				HttpClient httpClient = new DefaultHttpClient(
						httpParameters);
				try {
					HttpResponse response = httpClient.execute(httpPost);
					// A non-200 status is neither marked as sent nor queued for retry.
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						SendSuccess(content);
					}
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			} catch (ConnectTimeoutException e) {
				TrackerLog.e("ERROR", e.getMessage());
			} catch (SocketTimeoutException e) {
				TrackerLog.e("ERROR", e.getMessage());
			} catch (Exception e) {
				SendFailed(content);
			}
		}
	}

	public void handleError(String message, String level, Throwable ex,
			Context context) {
		ExceptionData data = new ExceptionData();
		try {
			data.setMessage(message);
			data.setLevel(level);
			// The exception type is the throwable's class name; a null throwable lands in the
			// generic catch, which only logs.
			data.setType(ex.getClass().getName());
			data.setStackTrace(BasicHelper.getStackTraceMessage(ex));
			String json = data.toString();
			post(json);
		} catch (JSONException jsonEx) {
			TrackerLog.e("GSTracker", jsonEx.getMessage());
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
	}

	public void send(List<String> exceptions) {
		for (String str : exceptions) {
			post(str);
		}
	}
}
