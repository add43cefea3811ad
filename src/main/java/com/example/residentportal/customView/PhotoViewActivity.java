/*
 * Full-screen image viewer built on BaseActivity: it applies the saved theme, shows a back-only
 * title bar, and loads the URL passed under the "path" extra into a zoomable PhotoView through
 * Glide.
 */
package com.example.residentportal.customView;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.residentportal.R;
import com.example.residentportal.base.BaseActivity;
import com.example.residentportal.utils.ThemeUtil;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity {
    @Override
    protected void init() {
        // Setting content in init works because BaseActivity calls init after requesting the
        // custom title and before initView, so the photoview lookup below finds the view.
        setContentView(R.layout.activity_photo_view);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setRightButtonVisible(View.GONE);
        setLeftButtonImageResource(R.drawable.back);
        setTopTitleText("查看图片");
    }

    @Override
    protected void initTheme() {
        ThemeUtil.onActivityCreateSetTheme(this);
    }

    @Override
    protected void leftButtonOnClickListener() {
        // 返回按钮：关闭页面
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // Started by AppealText and PublishMomentImage with the image URL under "path".
        Bundle bundle = getIntent().getExtras();
        String path = bundle.getString("path");
        PhotoView photoView = findViewById(R.id.photoview);
        // PhotoView provides pinch-zoom and pan on top of a normal ImageView, so Glide can load
        // into it directly.
        Glide.with(this).load(path).into(photoView);

    }
}
