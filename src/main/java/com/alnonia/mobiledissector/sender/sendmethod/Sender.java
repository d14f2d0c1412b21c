/*
 * Posts one record in parallel to every configured server URL, using one thread per URL, and
 * routes the outcome. The first 200 response triggers SendSuccessProvider; other failures go to
 * SendFailedProvider and ExceptionSender. The shared counter _threadCount, guarded by the Sender
 * monitor, is what lets only one success through.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.util.ConfigService;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.net.SocketTimeoutException;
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

public class Sender {
	Context _context;
	/**
	 * post sets this to the URL count, and each thread that gets a 200 decrements it.
	 */
	private int _threadCount;

	public Sender(Context context) {
		_context = context;
	}

	/**
	 * 描述：发送数据失败
	 * @param json
	 */
	final void SendFailed(String json) {
		SendFailedProvider provier = new SendFailedProvider(_context);
		provier.sendFailed(json);
	}

	private void post(final String content) {
		// A null URL list fails the send at once; an empty list starts no threads and reports
		// nothing.
		List<String> serverUrls = ConfigService.getInstance().getServerUrl();
		if(serverUrls==null){
			TrackerLog.e("[Sender.post]","Can't get receive server url!");
			SendFailed(content);
		}else{
		_threadCount = serverUrls.size();
		for(final String url:serverUrls){
			try {
				Thread thread = new Thread() {
					@Override
					public void run() {
						HttpPost httpPost = new HttpPost(url);
						HttpClient httpClient = null;
						try {
							// The body is form-style: a fixed version field followed by the raw
							// record JSON, sent as UTF-8 without URL encoding.
							StringEntity se = new StringEntity("v=1.3.0.0&json="+content,HTTP.UTF_8);
							TrackerLog.d("GSTracker",content);
							httpPost.setEntity(se);
							BasicHttpParams httpParameters = new BasicHttpParams();
							int timeoutConnection = 3000;
							HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
							int timeoutSocket = 3000;
							HttpConnectionParams.setSoTimeout(httpParameters,timeoutSocket);

							httpClient = new DefaultHttpClient(httpParameters);
							HttpResponse response = httpClient.execute(httpPost);

							if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
								// The decrement and the check run under one lock, so two threads
								// answering at once cannot both see the first-success count.
								synchronized (Sender.this) {
									subThreadCount();
									sendSuccess(content, url);
								}
							}
						} catch (ConnectTimeoutException e) {
							TrackerLog.e("ERROR", e.getMessage());
						} catch (SocketTimeoutException e) {
							TrackerLog.e("ERROR", e.getMessage());
						} catch (Exception e) {
							SendFailed(content);
							ExceptionSender sender = new ExceptionSender(_context);
							sender.handleError(e.getLocalizedMessage(), "ERROR", e,	_context);
							TrackerLog.e("GSTracker", e.getMessage());
						} finally {
							if (httpClient != null) {
								httpClient.getConnectionManager().shutdown();
							}
						}
					}
				};
				thread.start();
			} catch (Exception e) {
				SendFailed(content);
			}
		}}
	}

	// Only the first server to answer successfully triggers the success handling.
	final synchronized void sendSuccess(String content, String url) {
		// With 3 URLs the count starts at 3. The first 200 drops it to 2, which equals 3 - 1, so
		// success handling runs; later successes drop it to 1 and 0 and are skipped.
		if(_threadCount==(ConfigService.getInstance().getServerUrl().size()-1)){
			TrackerLog.d("GSTracker",url + "发送成功");
			SendSuccessProvider provider = new SendSuccessProvider(_context);
			provider.sendSuccess(content);
		}
	}

	final synchronized void subThreadCount(){
		_threadCount--;
	}
	
	public void sendRecord(Record record) {
		String json = record.toString();
		try {
			// An expired record is not posted; it goes straight to success handling, which removes
			// it from storage and sends the next one.
			if (record.isExpired()) {
				SendSuccessProvider provider = new SendSuccessProvider(_context);
				provider.sendSuccess(json);
				return;
			} else {
				record.setRecordSendTime();
			}
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		String content = record.recordToJSON();
		post(content);

	}
}
