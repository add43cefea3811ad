/*
 * Sends JSON bodies by POST through one Volley queue, created on the first call and shared
 * afterwards. Each request carries an "appKey" header, and the outcome goes to a Listener with one
 * method for a reply and one for an error.
 */
package com.example.residentportal.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//网络请求工具：以JSON方式POST到服务器，结果在主线程回调
public class HttpUtils {
	private static RequestQueue queue;

	public interface Listener {
		void onResponse(JSONObject response);

		void onErrorResponse(Exception error);
	}

	/**
	 * synchronized stops two first callers from each creating and starting their own queue.
	 */
	public static synchronized void JsonObjectRequest(final String appKey, String url, JSONObject params,
			final Listener listener) {
		if (queue == null) {
			// NoCache stores no responses, so every call goes to the server. BasicNetwork over
			// HurlStack performs the transfer with HttpURLConnection.
			queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
			// A queue built by hand must be started before its requests are dispatched.
			queue.start();
		}
		// The method references adapt Volley's two callbacks to Listener. VolleyError is an
		// Exception, so onErrorResponse accepts it as it is.
		queue.add(new JsonObjectRequest(Request.Method.POST, url, params, listener::onResponse,
				listener::onErrorResponse) {
			@Override
			public Map<String, String> getHeaders() {
				// The header map is built on each call from the key captured for this request.
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("appKey", appKey);
				return headers;
			}
		});
	}
}
