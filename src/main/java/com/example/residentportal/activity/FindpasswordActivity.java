/*
 * Collects a username, a phone number and a new password, and posts them as a "findPassword"
 * request to the server URL in Constants. The server's boolean "findPassword" reply decides the
 * outcome: true returns RESULT_OK to the caller and closes the screen, false shows a mismatch
 * dialog. Transport failures show a separate failure dialog. The username is prefilled from the
 * "user" extra and the header title comes from the "title" extra.
 */
package com.example.residentportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.residentportal.R;
import com.example.residentportal.base.BaseActivity;
import com.example.residentportal.http.HttpUtils;
import com.example.residentportal.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

//找回密码activity：用户名和电话相符时设置新密码
public class FindpasswordActivity extends BaseActivity {
	private EditText etUsername;
	private EditText etPhone;
	private EditText etPassword;

	@Override
	protected void init() {
		this.setContentView(R.layout.activity_findpassword);
		etUsername = findViewById(R.id.find_username);
		etPhone = findViewById(R.id.find_phone);
		etPassword = findViewById(R.id.find_password);
		// The starting screen can pass the username in the "user" extra so the user does not have
		// to type it again.
		etUsername.setText(getIntent().getStringExtra("user"));
		findViewById(R.id.find_submit).setOnClickListener(v -> findPassword());
	}

	private void findPassword() {
		// The "name" key selects the server action. The other keys carry the three field values
		// exactly as typed.
		JSONObject paramsjson = new JSONObject();
		try {
			paramsjson.put("name", "findPassword");
			paramsjson.put("userNameValue", etUsername.getText().toString());
			paramsjson.put("telephoneValue", etPhone.getText().toString());
			paramsjson.put("passwordValue", etPassword.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request is sent asynchronously, so this method returns at once. Volley later
		// delivers one of the two callbacks on the main thread, which makes it safe to touch
		// dialogs and finish() inside them.
		HttpUtils.JsonObjectRequest("YOUR_APP_KEY", Constants.SERVER_URL, paramsjson, new HttpUtils.Listener() {
			public void onResponse(JSONObject response) {
				// optBoolean returns false when the key is missing or is not a boolean, so any
				// unexpected reply shows the mismatch message instead of throwing.
				if (response.optBoolean("findPassword")) {
					// RESULT_OK tells the starting screen that the password was changed.
					setResult(RESULT_OK);
					finish();
				} else {
					showError("用户名或电话错误！");
				}
			}

			public void onErrorResponse(Exception error) {
				// Called for network or HTTP failures, which are kept apart from a normal reply
				// that reports no match.
				showError("找回密码失败");
			}
		});
	}

	private void showError(String title) {
		// The empty content text keeps the dialog to the title alone.
		new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(title).setContentText("").show();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		Bundle bundle = this.getIntent().getExtras();
		this.setRightButtonVisible(View.GONE);
		this.setLeftButtonImageResource(R.drawable.back);
		this.setTopTitleText(bundle.getString("title"));
	}

	@Override
	protected void leftButtonOnClickListener() {
		this.finish();
	}
}
