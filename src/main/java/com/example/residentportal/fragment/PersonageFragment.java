/*
 * Fills the personal tab with the logged-in user's name, username, phone, ID number and picture,
 * all read from the static fields in Constants. The values are read only when the view is created,
 * so changes made later show only after the view is rebuilt.
 */
package com.example.residentportal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.residentportal.R;
import com.example.residentportal.utils.Constants;

//个人fragment：显示登录用户
public class PersonageFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_personage, container, false);
		((TextView) view.findViewById(R.id.personage_name)).setText(Constants.USER_NAME);
		((TextView) view.findViewById(R.id.personage_username)).setText(Constants.PERSON_USERNAME);
		((TextView) view.findViewById(R.id.personage_phone)).setText(Constants.USER_PHONE);
		((TextView) view.findViewById(R.id.personage_idnum)).setText(Constants.USER_IDNUM);
		// Glide.with(this) ties the image load to the fragment's lifecycle, so the load is
		// cancelled if the fragment goes away first.
		Glide.with(this).load(Constants.USER_IMAGE).into((ImageView) view.findViewById(R.id.personage_image));
		return view;
	}
}
