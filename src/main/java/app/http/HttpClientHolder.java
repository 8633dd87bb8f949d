/*
 * Lazily builds a single holder whose OkHttpClient uses 30-second connect, read and write
 * timeouts; HttpApi gets it through getInstance().getClient(), so every request shares one client.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

	private static HttpClientHolder instance;
	private OkHttpClient client;
	private final static int TIMEOUT_MS = 30000;

	private HttpClientHolder() {
		initClient();
	}

	private void initClient() {
		client = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
				.readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
				.writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS).build();
	}

	public static HttpClientHolder getInstance() {
		// Double-checked creation; the lock is taken only while instance is still null.
		if (instance == null) {
			synchronized (HttpClientHolder.class) {
				if (instance == null) {
					instance = new HttpClientHolder();
				}
			}
		}
		return instance;
	}

	public OkHttpClient getClient() {
		// Rebuilds the client with the same timeouts if the field is null.
		if (client == null) {
			initClient();
		}
		return client;
	}
}
