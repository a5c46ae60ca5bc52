package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's session class: Facebook's sign-in and Graph service can't be
 * reached here. Log-in always grants a session; Graph requests are kept in memory (GRAPH) and
 * answered from what is kept there.
 */
public class Facebook {

	/** The Graph service's memory: the parameters of every request, by path, in order. */
	public static final Map<String, List<Bundle>> GRAPH = new HashMap<String, List<Bundle>>();

	private static final long SESSION_LENGTH = 60L * 24 * 60 * 60 * 1000;

	/**
	 * Only onComplete exists, unlike the SDK listener, which also has onFacebookError, onError and
	 * onCancel, so no failed log-in is reported.
	 */
	public interface DialogListener {
		void onComplete(Bundle values);
	}

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	/** Valid while a token is set and its expiry, where one is set, is still ahead. */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, DialogListener listener) {
		// The activity is ignored; the SDK shows a sign-in dialog with it.
		accessToken = appId + "|" + UUID.randomUUID();
		accessExpires = System.currentTimeMillis() + SESSION_LENGTH;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putLong("expires", accessExpires);
		listener.onComplete(values);
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	/** Keeps the request under its path; answers with the id of what it became there. */
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		synchronized (GRAPH) {
			List<Bundle> kept = GRAPH.get(graphPath);
			if (kept == null) {
				kept = new ArrayList<Bundle>();
				GRAPH.put(graphPath, kept);
			}
			kept.add(parameters);
			return "{\"id\":\"" + graphPath.replace('/', '_') + "_" + kept.size() + "\"}";
		}
	}
}
