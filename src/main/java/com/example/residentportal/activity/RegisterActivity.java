/*
 * Registers a resident account. It first checks that all four fields are non-empty, then posts
 * them as a "register" request and reacts to the boolean "register" flag in the reply. On success,
 * a dialog appears whose confirm button closes the screen. A false flag is reported as a taken
 * username, and transport failures show a generic failure dialog.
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

//注册界面activity
public class RegisterActivity extends BaseActivity {
	private EditText etUsername;
	private EditText etPassword;
	private EditText etName;
	private EditText etPhone;

	@Override
	protected void init() {
		this.setContentView(R.layout.activity_register);
		etUsername = findViewById(R.id.reg_username);
		etPassword = findViewById(R.id.reg_password);
		etName = findViewById(R.id.reg_name);
		etPhone = findViewById(R.id.reg_phone);
		findViewById(R.id.reg_submit).setOnClickListener(v -> register());
	}

	// 注册
	private void register() {
		// Any single empty field stops the submit before a request is built. Only "" is checked,
		// so text made only of spaces counts as filled.
		for (EditText editText : new EditText[] { etUsername, etPassword, etName, etPhone }) {
			if (editText.getText().toString().equals("")) {
				showError("请填写完整信息！");
				return;
			}
		}
		JSONObject paramsjson = new JSONObject();
		try {
			// "name" names the server action. The resident's real name goes under "nameValue", so
			// the two keys must not be confused.
			paramsjson.put("name", "register");
			paramsjson.put("userNameValue", etUsername.getText().toString());
			paramsjson.put("passwordValue", etPassword.getText().toString());
			paramsjson.put("nameValue", etName.getText().toString());
			paramsjson.put("telephoneValue", etPhone.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.JsonObjectRequest("YOUR_APP_KEY", Constants.SERVER_URL, paramsjson, new HttpUtils.Listener() {
			public void onResponse(JSONObject response) {
				// optBoolean gives false for a missing key, so any reply without a true "register"
				// is shown as a duplicate username.
				if (response.optBoolean("register")) {
					// 注册成功后返回登录
					new SweetAlertDialog(RegisterActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("注册成功")
							.setContentText("").setConfirmClickListener(dialog -> {
								// The dialog is dismissed before finish() so its window is gone
								// before the activity closes.
								dialog.dismiss();
								finish();
							}).show();
				} else {
					showError("用户名已存在！");
				}
			}

			public void onErrorResponse(Exception error) {
				// Reached on network or HTTP errors, not on a reply that rejects the username.
				showError("注册失败");
			}
		});
	}

	private void showError(String title) {
		new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(title).setContentText("").show();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		// The header title comes from the "title" extra supplied by the screen that opened this
		// one.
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
