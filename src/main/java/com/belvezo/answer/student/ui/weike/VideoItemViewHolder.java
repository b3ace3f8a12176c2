/*
 * Holds the views of one list item that carries an image and an inline video player, looking each
 * up by id once in the constructor so the adapter and activity can read them as public fields
 * instead of searching the item view again. Besides the image, play icon, title and time text, it
 * keeps the player parts: the surface, buffering bar, play button, seek bar, time labels, subtitle
 * button and the top and bottom control bars.
 */
package com.belvezo.answer.student.ui.weike;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvezo.answer.student.R;

public class VideoItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView iv_bofang;
    public TextView tv_item_home_weike_title;
    public TextView tv_item_home_weike_time;
    public SurfaceView surfaceView;
    public ProgressBar bufferProgressBar;
    public RelativeLayout mediaPlayView;
    public ImageView iv_fullscreen;
    public ImageView riv_item_home_weike;
    public ImageView btnPlay;
    public ImageView backPlayList;
    public TextView playDuration;
    public TextView videoDuration;
    public TextView videoNameText;
    public Button subtitle;
    public SeekBar skbProgress;
    public LinearLayout playerTopLayout;
    public LinearLayout playerBottomLayout;
    public LinearLayout llt;

    /**
     * findViewById returns null for an id missing from the inflated item layout, so such a field
     * stays null instead of failing here; a cast fails only if a view of another type carries the
     * id.
     */
    public VideoItemViewHolder(View itemView) {
        super(itemView);
        // imageView and riv_item_home_weike below are looked up with the same id, so both fields
        // point at the same ImageView.
        imageView = (ImageView) itemView.findViewById(R.id.riv_item_home_weike);
        iv_bofang = (ImageView) itemView.findViewById(R.id.iv_bofang);
        tv_item_home_weike_title = (TextView) itemView.findViewById(R.id.tv_item_home_weike_title);
        tv_item_home_weike_time = (TextView) itemView.findViewById(R.id.tv_item_home_weike_time);

        surfaceView = (SurfaceView) itemView.findViewById(R.id.playerSurfaceView);
        bufferProgressBar = (ProgressBar) itemView.findViewById(R.id.bufferProgressBar);
        mediaPlayView = (RelativeLayout) itemView.findViewById(R.id.mediaPlayView);
        riv_item_home_weike = (ImageView) itemView.findViewById(R.id.riv_item_home_weike);
        iv_fullscreen = (ImageView) itemView.findViewById(R.id.iv_fullscreen);
        btnPlay = (ImageView) itemView.findViewById(R.id.btnPlay);
        // Bound to iv_full_screen_back; WeiKeActivity handles clicks on that id and reacts only in
        // landscape.
        backPlayList = (ImageView) itemView.findViewById(R.id.iv_full_screen_back);
        playDuration = (TextView) itemView.findViewById(R.id.playDuration);
        videoDuration = (TextView) itemView.findViewById(R.id.videoDuration);
        videoNameText = (TextView) itemView.findViewById(R.id.videoNameText);
        subtitle = (Button) itemView.findViewById(R.id.subtitleBtn);
        skbProgress = (SeekBar) itemView.findViewById(R.id.skbProgress);
        playerTopLayout = (LinearLayout) itemView.findViewById(R.id.playerTopLayout);
        playerBottomLayout = (LinearLayout) itemView.findViewById(R.id.playerBottomLayout);
        llt = (LinearLayout) itemView.findViewById(R.id.llt);
    }
}
