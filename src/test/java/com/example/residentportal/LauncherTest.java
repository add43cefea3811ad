/*
 * Checks that the launcher intent starts LoginActivity, and that its two input fields and three
 * buttons are all visible.
 */
package com.example.residentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.residentportal.activity.LoginActivity;

import org.junit.Test;

public class LauncherTest extends AppTest {
	@Test
	public void launcherStartsLoginWithItsFieldsAndButtons() {
		Activity login = launch();
		assertTrue(login instanceof LoginActivity);
		// The three buttons are login, register and find-password, identified by their view ids.
		for (int id : new int[] { R.id.username_editText, R.id.password_editText, R.id.login_dl, R.id.button2, R.id.findpass })
			assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
	}
}
