package com.example.residentportal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.residentportal.utils.Constants;
import com.example.residentportal.utils.DBHelperUtils;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

	/** Runs the main looper until the condition holds, 5 s at most. */
	protected static void await(Supplier<Boolean> condition) throws InterruptedException {
		boolean done = false;
		for (int i = 0; i < 500 && !(done = condition.get()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done);
	}

	/** Waits for the activity to start another one, then starts it. */
	protected Activity next(Activity from) throws InterruptedException {
		Intent[] intent = new Intent[1];
		await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
		return start(intent[0]);
	}

	/** Waits for a SweetAlert dialog with this title. */
	protected static Dialog awaitDialog(String title) throws InterruptedException {
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& title.equals(text(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text))));
		return ShadowDialog.getLatestDialog();
	}

	protected static String text(View view) {
		return ((TextView) view).getText().toString();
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
