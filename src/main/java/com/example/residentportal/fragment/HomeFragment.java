/*
 * Shows the home screen. Tapping the employment-info entry posts a "jyxx" request, and the reply's
 * "jyxx" field is turned into a list of string maps with Gson. That list is passed, together with
 * a title, to JyxxActivity, which is then opened. A transport error shows a load-failure dialog,
 * while a reply without "jyxx" is only logged and opens nothing.
 */
package com.example.residentportal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.residentportal.R;
import com.example.residentportal.activity.JyxxActivity;
import com.example.residentportal.http.HttpUtils;
import com.example.residentportal.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//首页fragment
public class HomeFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		// 就业信息
		view.findViewById(R.id.home_jyxx).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				JSONObject paramsjson = new JSONObject();
				try {
					// The request carries only the action name and no parameters.
					paramsjson.put("name", "jyxx");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				HttpUtils.JsonObjectRequest("YOUR_APP_KEY", Constants.SERVER_URL, paramsjson, new HttpUtils.Listener() {
					public void onResponse(JSONObject response) {
						try {
							// getString throws JSONException when "jyxx" is absent, and the catch
							// then skips opening the screen. The value must be JSON array text,
							// such as [{"title":"...","time":"..."}], and each object becomes one
							// HashMap. The concrete ArrayList and HashMap types keep the list
							// Serializable, so putExtra stores it as one extra.
							ArrayList<HashMap<String, String>> data = new Gson().fromJson(response.getString("jyxx"),
									new TypeToken<ArrayList<HashMap<String, String>>>(){}.getType());
							Intent intent = new Intent(getActivity(), JyxxActivity.class);
							intent.putExtra("title", "就业信息");
							intent.putExtra("data", data);
							startActivity(intent);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					public void onErrorResponse(Exception error) {
						// Shown for network or HTTP failures only; a malformed reply produces no
						// dialog.
						new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("加载失败")
								.setContentText("").show();
					}
				});
			}
		});
		return view;
	}
}
