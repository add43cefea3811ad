/*
 * Drives the login, register, find-password and employment-info screens through Robolectric
 * against the HTTP server held in the inherited server field, checking the dialogs, activities and
 * stored data that each path leads to. Each test starts from launch() or login(), clicks buttons
 * by resource id and waits for a dialog by its exact text, so these strings must match the app's
 * wording. Two tests stop the server partway to reach the network-failure branch, and one points
 * the static Constants.SERVER_URL at a throwaway server, so these tests change shared state.
 */
package com.example.residentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.example.residentportal.activity.MainActivity;
import com.example.residentportal.customView.MyListView;
import com.example.residentportal.utils.Constants;
import com.example.residentportal.utils.DBHelperUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register, find password and employment info against the server stand-in. */
public class ServerRequestsTest extends AppTest {
	@Test
	public void userOfTheDataFileLogsIn() throws Exception {
		Activity main = login("zhangsan", "123456");
		assertTrue(main instanceof MainActivity);
		// A successful login leaves the display name in the static Constants.USER_NAME and writes
		// a row to the local user table, which is looked up here by name.
		assertEquals("张三", Constants.USER_NAME);
		assertEquals("JM1", DBHelperUtils.getInstance(main)
				.query("user", new String[] { "userId" }, Collections.singletonMap("name", "张三")).get(0).get("userId"));
	}

	@Test
	public void emptyFieldsWrongPasswordAndStoppedServerShowTheirDialogs() throws Exception {
		Activity login = launch();
		// Both fields are still empty at this point, so this click must hit the empty-input check.
		login.findViewById(R.id.login_dl).performClick();
		awaitDialog("请输入用户名和密码！");
		type(login, R.id.username_editText, "zhangsan");
		type(login, R.id.password_editText, "wrong");
		login.findViewById(R.id.login_dl).performClick();
		awaitDialog("用户名或密码错误!");
		// With the server stopped the request cannot connect, and the login must end in the
		// generic failure dialog.
		server.stop();
		login.findViewById(R.id.login_dl).performClick();
		awaitDialog("登录失败");
		// A server that answers without a user list.
		HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		other.createContext("/", exchange -> {
			// A length of 0 makes the body chunked with no declared size; close() ends the
			// response.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("{\"cheakUser\":1}".getBytes());
			exchange.close();
		});
		other.start();
		// SERVER_URL is static, so every later request built from it goes to this server until
		// something resets it.
		Constants.SERVER_URL = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
		// Clears the dialogs recorded so far, so the earlier failure dialog with the same text
		// cannot satisfy the next wait.
		ShadowDialog.reset();
		login.findViewById(R.id.login_dl).performClick();
		awaitDialog("登录失败");
		// stop(0) closes at once, without waiting for open exchanges to finish.
		other.stop(0);
	}

	@Test
	public void newUserRegistersThenLogsInAndATakenNameIsRefused() throws Exception {
		Activity login = launch();
		login.findViewById(R.id.button2).performClick();
		Activity register = next(login);
		register.findViewById(R.id.reg_submit).performClick();
		awaitDialog("请填写完整信息！");
		// zhangsan already logs in from the data file, so a complete form using that username must
		// be refused.
		type(register, R.id.reg_username, "zhangsan");
		type(register, R.id.reg_password, "pw");
		type(register, R.id.reg_name, "王五");
		type(register, R.id.reg_phone, "13800000003");
		register.findViewById(R.id.reg_submit).performClick();
		awaitDialog("用户名已存在！");
		// Only the username changes; the other three fields keep the values typed above.
		type(register, R.id.reg_username, "wangwu");
		register.findViewById(R.id.reg_submit).performClick();
		// Confirming the success dialog must finish the register activity, and the new account
		// must then be able to log in.
		awaitDialog("注册成功").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		assertTrue(register.isFinishing());
		assertTrue(login("wangwu", "pw") instanceof MainActivity);
	}

	@Test
	public void passwordIsResetWhenTelephoneMatches() throws Exception {
		Activity login = launch();
		// The username typed on the login screen must be carried into the find-password form.
		type(login, R.id.username_editText, "lisi");
		login.findViewById(R.id.findpass).performClick();
		Activity find = next(login);
		assertEquals("lisi", text(find.findViewById(R.id.find_username)));
		// A phone number that does not match the user's must be refused with the error dialog.
		type(find, R.id.find_phone, "13800000009");
		type(find, R.id.find_password, "newpw");
		find.findViewById(R.id.find_submit).performClick();
		awaitDialog("用户名或电话错误！");
		type(find, R.id.find_phone, "13800000002");
		find.findViewById(R.id.find_submit).performClick();
		// On a match the screen finishes with RESULT_OK, and the user can then log in with the new
		// password.
		await(find::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
		assertTrue(login("lisi", "newpw") instanceof MainActivity);
	}

	@Test
	public void employmentInfoRowsShowTitleAndDate() throws Exception {
		Activity main = login("zhangsan", "123456");
		main.findViewById(R.id.homeRadio).performClick();
		// The home item may not exist right after the tab click, so the test waits for it.
		await(() -> main.findViewById(R.id.home_jyxx) != null);
		main.findViewById(R.id.home_jyxx).performClick();
		ListView list = (ListView) next(main).findViewById(R.id.listView1);
		// getView(1, null, list) builds the second row fresh, with no recycled view, so its title
		// and date can be read.
		MyListView row = (MyListView) list.getAdapter().getView(1, null, list);
		assertEquals("物业公司招聘保安", text(row.findViewById(R.id.homeListTitle)));
		assertEquals("2026-12-10", text(row.findViewById(R.id.textlistDate)));
		// With the server stopped, opening the list again must show the load-failure dialog.
		server.stop();
		main.findViewById(R.id.home_jyxx).performClick();
		awaitDialog("加载失败");
	}
}
