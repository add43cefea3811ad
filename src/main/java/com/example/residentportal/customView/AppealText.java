/*
 * A compound LinearLayout that inflates appeal_text and shows one appeal record. Callers chain the
 * setters (each returns this) to fill in the name, value and reply text, pick one of three status
 * panels, and add attachment thumbnails. Each thumbnail opens PhotoViewActivity or VideoActivity,
 * passing its URL under the "path" extra.
 */
package com.example.residentportal.customView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.residentportal.R;

public class AppealText extends LinearLayout {
    Context context;
    View view;
    /**名称**/
    TextView name;
    /**值**/
    TextView value;
    /**附件图片**/
    LinearLayout resLayout;
    /**回复**/
    TextView desc;
    /**附件名称**/
    TextView resTitle;
    /** 特别说明的**/
    LinearLayout linearLayout1;
    /** 同意**/
    LinearLayout linearLayout2;
    /** 不同意**/
    LinearLayout linearLayout3;
    public AppealText(Context context) {
        this(context, null);
    }

    public AppealText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppealText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // inflate with a non-null root attaches the layout to this view and returns that root, so
        // view is this LinearLayout and the lookups search the inflated children.
        view = LayoutInflater.from(context).inflate(R.layout.appeal_text, this);
        this.name = view.findViewById(R.id.appeal_name);
        this.value = view.findViewById(R.id.appeal_value);
        this.resLayout = view.findViewById(R.id.appeal_res_layout);
        this.desc = view.findViewById(R.id.appeal_desc);
        this.resTitle = view.findViewById(R.id.res_title);
        this.linearLayout1 = view.findViewById(R.id.appeal_layout1);
        this.linearLayout2 = view.findViewById(R.id.appeal_layout2);
        this.linearLayout3 = view.findViewById(R.id.appeal_layout3);
    }
    /**
     * Shows at most one panel: for example, setStatus(2) shows only linearLayout2, and a value
     * outside 1–3 hides all three.
     */
    public AppealText setStatus(int s){
        this.linearLayout1.setVisibility(s==1?View.VISIBLE:View.GONE);
        this.linearLayout2.setVisibility(s==2?View.VISIBLE:View.GONE);
        this.linearLayout3.setVisibility(s==3?View.VISIBLE:View.GONE);
        return this;
    }
    public AppealText setName(String string){
        this.name.setText(string);
        return this;
    }
    public AppealText setValue(String string){
        this.value.setText(string);
        return this;
    }
    /**
     * i picks the attachment kind: 1 images, 2 audio, anything else video. Each string in a
     * becomes one tappable thumbnail added to resLayout. Calling again adds more rather than
     * replacing them.
     */
    public AppealText setResUrl(int i,String[] a){
        if (i==1){
            this.resTitle.setText("图片：");
            for (String item:a){
                ImageView resImg = new ImageView(context);
                Glide.with(context).load(item).into(resImg);
                // LayoutParams sizes are raw pixels, so images are 250×250 px with a 20 px left
                // gap, regardless of screen density.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(250,250);
                param.leftMargin=20;
                resImg.setLayoutParams(param);
                resImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        Bundle bundle = new Bundle();
                        // item is the loop variable captured by this listener, so each thumbnail
                        // opens its own URL.
                        bundle.putString("path",item);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                this.resLayout.addView(resImg);
            }
        }else if (i==2){
            this.resTitle.setText("录音：");
            for (String item:a){
                ImageView resImg = new ImageView(context);
                // Audio has no preview frame, so a fixed icon stands in; a tap still goes to
                // VideoActivity, which plays the URL in the same player as a video.
                resImg.setImageResource(R.drawable.vw_ic_audio);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(120,120);
                param.leftMargin=50;
                resImg.setLayoutParams(param);
                resImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("path",item);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

                this.resLayout.addView(resImg);
            }
        }else {
            this.resTitle.setText("视频：");
            for (String item:a){
                ImageView resImg = new ImageView(context);
                // Glide loads the video URL itself, so the thumbnail is whatever frame Glide can
                // decode from it, shown at 180×180 px.
                Glide.with(context).load(item).into(resImg);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(180,180);
                param.leftMargin=20;
                resImg.setLayoutParams(param);
                resImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("path",item);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

                this.resLayout.addView(resImg);
            }
        }
        return this;
    }
    public AppealText setDesc(String string){
        this.desc.setText(string);
        return this;
    }
}
