package com.example.residentportal;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.residentportal.utils.Constants;
import com.example.residentportal.utils.DBHelperUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CommunityServer;

/** Starts the server stand-in on a free loopback port and walks the app from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected CommunityServer server;

	@Before
	public void startServer() throws Exception {
		server = new CommunityServer(0);
		Constants.SERVER_URL = "http://127.0.0.1:" + server.getPort() + "/web/app";
		Field instance = DBHelperUtils.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The activity that the manifest's launcher intent starts. */
	protected Activity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.residentportal");
		return start(intent);
	}

	protected Activity start(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits up to 5 s for the activity to start another one, then starts it. */
	protected Activity next(Activity from) throws InterruptedException {
		Intent intent = null;
		for (int i = 0; i < 500 && intent == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(from).getNextStartedActivity();
			if (intent == null)
				Thread.sleep(10);
		}
		assertNotNull(intent);
		return start(intent);
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Logs in from the launcher and answers the MainActivity that opens. */
	protected Activity login(String user, String password) throws InterruptedException {
		Activity login = launch();
		type(login, R.id.username_editText, user);
		type(login, R.id.password_editText, password);
		login.findViewById(R.id.login_dl).performClick();
		return next(login);
	}
}
