/*
 * Inflates custom_schemeview into itself, so the layout can be used as one custom view from code
 * or XML.
 */
package com.example.residentportal.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.example.residentportal.R;

public class SchemeView extends LinearLayout {
    public SchemeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_schemeview,this);
    }

    public SchemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_schemeview,this);
    }

    /**
     * This constructor skips the inflation the other two perform, so the view stays empty when
     * built this way.
     */
    public SchemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
