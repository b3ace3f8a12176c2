/*
 * Lists audio items with their title, info and time, and drives one shared MediaPlayer from each
 * row's play button. playingPosition holds the row that is playing, or -1 for none. toggle sets it
 * and the completion listener clears it, and each change redraws the rows so only the playing row
 * shows the pause label. getPlayer and the position accessors give the owner the same player and
 * state.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvezo.answer.model.home.TopicsResultNew;
import com.belvezo.answer.student.R;

import java.io.IOException;
import java.util.List;

/**
 * The daily audio pieces: title, summary, length and date, and a play button; one piece plays at a time.
 */
public class TopicAudioAdapter extends BaseAdapter {
    private final Context context;
    private final List<TopicsResultNew.DataEntity> data;
    private final MediaPlayer player = new MediaPlayer();
    /**
     * A value of -1 means no row is playing.
     */
    private int playingPosition = -1;

    public TopicAudioAdapter(Context context, List<TopicsResultNew.DataEntity> data) {
        this.context = context;
        this.data = data;
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a piece ends no row is playing, so the rows redraw with their play labels.
                playingPosition = -1;
                refreshPlayState();
            }
        });
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPlayingPosition(int position) {
        playingPosition = position;
    }

    public void refreshPlayState() {
        // Redrawing rebinds every visible row, and each row reads its label from playingPosition.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TopicsResultNew.DataEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_audio, parent, false);
        }
        TopicsResultNew.DataEntity item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_audio_title)).setText(item.getRecommend_title());
        ((TextView) convertView.findViewById(R.id.tv_audio_info)).setText(item.getRecommend_info());
        ((TextView) convertView.findViewById(R.id.tv_audio_time)).setText(item.getRecommend_time());
        TextView play = (TextView) convertView.findViewById(R.id.tv_audio_play);
        // The first label marks the row that is playing; every other row gets the second.
        play.setText(position == playingPosition ? "暂停" : "播放");
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is final and captured on each bind, so a recycled row's button acts
                // on the row it now shows.
                toggle(position);
            }
        });
        return convertView;
    }

    /** Plays the piece, or stops it when it is the one playing. */
    private void toggle(int position) {
        // The reset stops and clears whatever was loaded first, so at most one piece plays.
        player.reset();
        // Tapping the row that is already playing only stops it.
        if (position == playingPosition) {
            playingPosition = -1;
        } else {
            try {
                player.setDataSource(getItem(position).getRecommend_infourl());
                // Loading happens in the background, and playback starts when onPrepared fires.
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // The position is set before any sound starts, so the row shows pause while
                // loading. For example, tapping row 2 while row 0 plays sets playingPosition to 2,
                // and row 0 goes back to play.
                playingPosition = position;
            } catch (IOException e) {
                // If the address cannot be set, nothing is left playing.
                playingPosition = -1;
            }
        }
        refreshPlayState();
    }
}
