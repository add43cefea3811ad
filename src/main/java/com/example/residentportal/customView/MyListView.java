/*
 * A LinearLayout that inflates custom_listview and exposes setters for its title and date text
 * views.
 */
package com.example.residentportal.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.residentportal.R;

public class MyListView extends LinearLayout {
    View view;

    @SuppressLint("NewApi")
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.custom_listview, this);
    }

    /** 设置标题 **/
    public void setTitle(CharSequence title) {
        // The TextView is looked up on every call rather than cached; view is this layout, since
        // inflate attached the XML to it.
        TextView titleText = view.findViewById(R.id.homeListTitle);
        titleText.setText(title);
    }

    /** 设置显示的时间 **/
    public void setTime(CharSequence time) {
        TextView timeText = view.findViewById(R.id.textlistDate);
        timeText.setText(time);
    }
}
