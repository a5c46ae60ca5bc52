/*
 * Only stores the session; the SDK's runner also sends Graph requests in the background.
 */
package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's background request runner: the app only creates one.
 */
public class AsyncFacebookRunner {

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}
}
