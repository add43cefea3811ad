/*
 * A thumbnail tile for a media item being published, with a delete badge and a play overlay. One
 * of the set* methods records the item's path and whether it is an image (0) or audio/video (1),
 * then draws the preview. A tap on the tile opens PhotoViewActivity or VideoActivity with that
 * path under "path". Deletion is handed back to the owner through DeleteImageInterface.
 */
package com.example.residentportal.customView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.residentportal.R;

import java.io.File;

public class PublishMomentImage extends RelativeLayout {

    private ImageView rootImage;
    private ImageView deleteImage;
    private ImageView videoPlay;
    private Context context;
    View view;

    private String photoUrl;

    /**
     * 0 means image and 1 means audio or video; it stays null until one of the set*Url methods
     * runs.
     */
    private Integer videoOrImg;

    /**
     * The delete badge gets its click listener only here, so tapping it does nothing until an
     * interface is supplied.
     */
    public void setDeleteImageInterface(DeleteImageInterface deleteImageInterface) {
        this.deleteImageInterface = deleteImageInterface;
        deleteImage.setOnClickListener(view -> {
            deleteImageInterface.deleteImage();
        });
    }

    private DeleteImageInterface deleteImageInterface;


    public PublishMomentImage(Context context) {
        this(context, null);
    }

    public PublishMomentImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishMomentImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.custom_publish_image,this);
        rootImage = view.findViewById(R.id.publish_image_root);
        deleteImage = view.findViewById(R.id.publish_delete_image);
        videoPlay = view.findViewById(R.id.video_play);
        // The comparison unboxes videoOrImg, so a set*Url method must have run before the tile is
        // tapped.
        this.setOnClickListener(view -> {
            if(videoOrImg==0){
                Intent intent = new Intent(context, PhotoViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path",photoUrl);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }else if (videoOrImg == 1){
                Intent intent = new Intent(context, VideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path",photoUrl);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 得到图片uri
     * @return
     */
    public String getPhotoUrl(){
        return photoUrl;
    }

    /**加载本地图片
     * @param photoUrl
     */
    public void setPhotoUrl(String photoUrl){
        this.videoOrImg=0;
        this.photoUrl = photoUrl;
        videoPlay.setVisibility(View.GONE);
        // For local images: the string is parsed as a URI and decoded by the ImageView itself, not
        // by Glide.
        rootImage.setImageURI(Uri.parse(photoUrl));
        rootImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**加载本地音频
     * @param photoUrl
     */
    public void setAudioUrl(String photoUrl){
        // Audio counts as type 1, so a tap opens VideoActivity, and a fixed icon replaces the
        // preview.
        this.videoOrImg=1;
        this.photoUrl = photoUrl;
        videoPlay.setVisibility(View.GONE);
        rootImage.setImageResource(R.drawable.vw_ic_audio);
        rootImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * 加载网络图片
     * @param photoUrl
     */
    public void setNetUrl(String photoUrl){
        this.videoOrImg=0;
        this.photoUrl = photoUrl;
        videoPlay.setVisibility(View.GONE);
        // Network images go through Glide; the scale type is left as it was, unlike in
        // setPhotoUrl.
        Glide.with(context).load(photoUrl).into(rootImage);
    }
    /**
     * 加载本地视频
     * @param photoUrl
     */
    public void setVideoPhotoUrl(String photoUrl){
        this.videoOrImg=1;
        this.photoUrl = photoUrl;
        videoPlay.setVisibility(View.VISIBLE);
        // The path must be a file-system path: it is wrapped in a File URI so Glide can pull a
        // preview frame, and the play overlay marks it as video.
        Glide.with(context).load(Uri.fromFile(new File(photoUrl))).into(rootImage);
    }

    public void setNetVideoUrl(String photoUrl){
        this.videoOrImg=1;
        this.photoUrl = photoUrl;
        videoPlay.setVisibility(View.VISIBLE);
        // Same as setVideoPhotoUrl, but the string is handed to Glide unchanged, so it can be a
        // remote URL.
        Glide.with(context).load(this.photoUrl).into(rootImage);
    }
    /**
     * Hides the delete badge, for read-only display of an item already published.
     */
    public void setNoDelete(){
        deleteImage.setVisibility(View.GONE);
    }

    public interface DeleteImageInterface{
        void deleteImage();}
}
