/*
 * Signs a resident in. The login button checks that both fields are filled, shows a progress
 * dialog and sends a JSON request naming "cheakUser", with the credentials, to
 * Constants.SERVER_URL. Gson parses the response's "cheakUser" field into a list of WebFrontUser,
 * which is posted to handler as message 1. A non-empty list makes the first user current: its
 * fields go into Constants statics and the "user" and "userimage" tables, and it travels as JSON
 * to MainActivity before this screen finishes. An empty list shows a wrong-credentials dialog;
 * other controls open registration and password recovery.
 */
package com.example.residentportal.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.residentportal.R;
import com.example.residentportal.base.BaseActivity;
import com.example.residentportal.http.HttpUtils;
import com.example.residentportal.model.WebFrontUser;
import com.example.residentportal.utils.Constants;
import com.example.residentportal.utils.DBHelperUtils;
import com.example.residentportal.utils.ThemeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//登录界面activity
public class LoginActivity extends BaseActivity {
	private EditText etUsername;
	private EditText etPassword;
	private String userNameValue;
	private String passwordValue;
	private SharedPreferences sp;
	private CheckBox checkBox;
	/**
	 * Progress dialog of the current login attempt; both response callbacks cancel it.
	 */
	private SweetAlertDialog pDialog;// 加载对话框
	/**
	 * Time of the last Back press that showed the exit hint; 0 until the first press.
	 */
	private long exit = 0; // 退出时间

	@Override
	protected void initTheme() {
		ThemeUtil.onActivityCreateSetTheme(this);
	}

	@Override
	protected void initView() {
		// 控件定义
		ImageView imageViewUser = findViewById(R.id.imageView_user);
		ImageView imageViewPassword = findViewById(R.id.imageView_password);
		// These refer to the same views that init keeps in etUsername and etPassword.
		final EditText usernameEditText = findViewById(R.id.username_editText);
		final EditText passwordEditText = findViewById(R.id.password_editText);

		Button registerButton = findViewById(R.id.button2);
		TextView findpass = findViewById(R.id.findpass);

		// 清除用户名
		imageViewUser.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				usernameEditText.setText("");
			}
		});

		// 显示密码
		imageViewPassword.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// TYPE_CLASS_TEXT without the password variation shows the typed characters in
				// clear.
				passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		});

		// 注册按钮
		registerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(v.getContext(), RegisterActivity.class);
				intent.putExtra("title", "注册");
				startActivity(intent);
			}
		});
		// 找回密码
		findpass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, FindpasswordActivity.class);
				intent.putExtra("title", "找回密码");
				intent.putExtra("user", usernameEditText.getText().toString());
				// Passes whatever username is typed as the "user" extra, with request code 1.
				startActivityForResult(intent, 1);
			}
		});

	}

	// 登录
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// handler is built on the thread that creates the activity, so this runs there and may
			// show dialogs and start activities; only what 1 is handled.
			if (msg.what == 1) {
				// 得到消息对象中的用户列表
				List<WebFrontUser> data = (List<WebFrontUser>) msg.obj;
				Log.d("TAG2------->", data.toString());
				// Only the first user of a non-empty list is used.
				if (data.size() > 0) {
					final WebFrontUser user = data.get(0);
					// The user's values are kept in Constants statics for the rest of the process.
					Constants.PERSON_USERID = user.getJmbh();
					Constants.PERSON_USERNAME = user.getUsername();
					Constants.USER_IMAGE = user.getImage();

					// 用户数据存进数据库
					Constants.USER_TRUEID = user.getId() + "";
					Constants.USER_SQID = user.getSqid() + "";
					Constants.USER_IDNUM = user.getIdnumber();
					Constants.USER_NAME = user.getName();
					Constants.USER_PHONE = user.getTelephone();//用户数据
					DBHelperUtils instance = DBHelperUtils.getInstance(LoginActivity.this);
					// Double-brace initialisation makes an anonymous HashMap subclass, hence the
					// serialVersionUID; its keys name the values stored in the user table.
					HashMap<String, String> hashMap = new HashMap<String, String>() {	//对象
						private static final long serialVersionUID = 1L;
						{
							this.put("userId", user.getJmbh());
							this.put("userName", user.getUsername());
							this.put("usertrueId", user.getId() + "");
							this.put("sqId", user.getSqid() + "");
							this.put("idNum", user.getIdnumber());
							this.put("name", user.getName());
							this.put("phone", user.getTelephone());//用户
							 
						}
					};
					instance.insert("user", hashMap);
					
					// Reads the stored row back only to log the first name.
					List<Map<String, String>> query = instance.query("user",new String[]{"userId","name"},null);
					Log.i("whwh", query.get(0).get("name")+" //");
					
					
					// 用户头像存进数据库
					HashMap<String, String> hashMapUserImage = new HashMap<String, String>() {
						private static final long serialVersionUID = 1L;
						{
							this.put("userImage", user.getImage());
						}
					};
					instance.insert("userimage", hashMapUserImage);//照片
					// 传给下一个Activity

					Gson gson = new Gson();
					// The whole user object goes to MainActivity as a JSON string under
					// "personageuser".
					String userJson = gson.toJson(user);
					// 创建意图对象
					Intent intent = new Intent();
					// 设置将要打开的Activity
					intent.setClass(LoginActivity.this, MainActivity.class);
					// 将数据存放在Intent中
					intent.putExtra("personageuser", userJson);
					// 启动Activity
					LoginActivity.this.startActivity(intent);
					// Finishing removes the login screen from the back stack.
					LoginActivity.this.finish();
				} else {
					SweetAlertDialog errorDialog = new SweetAlertDialog(
							LoginActivity.this, SweetAlertDialog.ERROR_TYPE);
					errorDialog.setTitleText("用户名或密码错误!").setContentText("").show();
				}
			}
		}
	};

	@Override
	protected void init() {
		super.init();
		// 界面定义
		this.setContentView(R.layout.activity_login);
		// 控件定义
		Button button = findViewById(R.id.login_dl);
		etUsername = findViewById(R.id.username_editText);
		etPassword = findViewById(R.id.password_editText);

		// 登录事件
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 用户名密码获取
				userNameValue = etUsername.getText().toString();
				passwordValue = etPassword.getText().toString();
				// Both fields must be non-empty; otherwise a prompt is shown and nothing is sent.
				if (null != userNameValue && !userNameValue.equals("")
						&& null != passwordValue && !passwordValue.equals("")) {
					// 显示旋转加载框
					pDialog = new SweetAlertDialog(LoginActivity.this,
							SweetAlertDialog.PROGRESS_TYPE).setTitleText("");
					pDialog.setTitleText("").show();
					// Not cancelable, so it stays up while the request runs until a callback
					// closes it.
					pDialog.setCancelable(false);

					JSONObject paramsjson = new JSONObject();
					try {
						paramsjson.put("name", "cheakUser");
						paramsjson.put("userNameValue", userNameValue);
						paramsjson.put("passwordValue", passwordValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The listener callbacks close the dialog and hand results to handler.
					HttpUtils.JsonObjectRequest(
							"YOUR_APP_KEY",
							Constants.SERVER_URL,
							paramsjson,new HttpUtils.Listener() {

								public void onResponse(
										JSONObject response) {
									try {
										Gson gson = new Gson();
										// 取出json数据               			
										  List<WebFrontUser> data =  gson.fromJson(response.getString("cheakUser"),
							                 new TypeToken<List<WebFrontUser>>(){}.getType());
	 
										// 创建消息对象
										Message msg = new Message();
										// 设置消息对象的工作
										msg.what = 1;
										msg.obj = data;
										// 发送消息对象
										handler.sendMessage(msg);
										// A parse failure skips this and goes to onErrorResponse,
										// which also cancels the dialog.
										pDialog.cancel();// 加载对话框取消
									} catch (Exception e) {
										e.printStackTrace();
										onErrorResponse(e);
									}

								}

								@Override
								public void onErrorResponse(Exception error) {
									// Cancels the progress dialog field first; the local pDialog
									// declared next shadows it for the rest of this method.
									pDialog.cancel();
									SweetAlertDialog pDialog = new SweetAlertDialog(
											LoginActivity.this,
											SweetAlertDialog.ERROR_TYPE).setTitleText("登录失败").setContentText("");
									pDialog.show();
									Log.d("TAG", error.toString());

								}
							});
				} else {
					SweetAlertDialog pDialog = new SweetAlertDialog(
							LoginActivity.this, SweetAlertDialog.ERROR_TYPE);
					pDialog.setTitleText("请输入用户名和密码！").setContentText("").show();
				}
			}
		});

	}

	@Override
	protected void initTitle() {
		super.initTitle();
		this.setRightButtonVisible(View.GONE);
		this.setLeftButtonVisible(View.GONE);
	}

	// 连按2次退出APP

	public void onBackPressed() {
		// The first press, or any press more than 2000 ms after the last hint, shows the hint. For
		// example, presses at 10000 and 11500 ms differ by 1500, so the second one finishes.
		if (System.currentTimeMillis() - exit > 2000) {
			Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
			exit = System.currentTimeMillis();
		} else {
			finish();
		}
	}
}
