/*
 * Plays the media at the URL given under the "path" extra in a JzvdStd player as soon as the
 * screen opens. It uses a Glide-loaded frame of the same path as the thumbnail. Playback is
 * released when the screen pauses, and the back key first lets the player leave full screen.
 */
package com.example.residentportal.customView;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.residentportal.R;

public class VideoActivity extends AppCompatActivity {


    private JzvdStd jzvdStd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        jzvdStd=findViewById(R.id.vieo_jzvd);
        Bundle bundle = getIntent().getExtras();
        String path = bundle.getString("path");
        // 普通窗口模式
        jzvdStd.setUp(path, "", Jzvd.SCREEN_NORMAL);
        // The thumbnail is taken from the same path, so Glide decodes a frame of the media itself.
        Glide.with(this).load(path).into(jzvdStd.thumbImageView);
        jzvdStd.startVideo();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback once the screen leaves the foreground,
        // rather than letting audio continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the key, for example to exit full
        // screen, and in that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
