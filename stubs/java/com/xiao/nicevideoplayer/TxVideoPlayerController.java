// Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer, not served by
// any registry): only what CourseDetailCommonPlayActivity calls. A top bar with the title and the
// share and favour icons, and a seek bar at the bottom that follows the playing position each
// second and, when enabled, seeks the player where it is let go.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Unlike the library's controller, which also changes its views on preparing, pausing, buffering
 * and error, this stub reacts only to the playing and completed states and has no play or pause
 * button of its own.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {

    private final TextView title;
    private final ImageView ivShare;
    private final ImageView ivFavor;
    private final SeekBar seekBar;

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            seekBar.setMax((int) niceVideoPlayer.getDuration());
            seekBar.setProgress((int) niceVideoPlayer.getCurrentPosition());
            postDelayed(this, 1000);
        }
    };

    public TxVideoPlayerController(Context context) {
        super(context);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x80000000);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        top.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ivShare = new ImageView(context);
        ivShare.setImageResource(android.R.drawable.ic_menu_share);
        top.addView(ivShare);
        ivFavor = new ImageView(context);
        ivFavor.setImageResource(android.R.drawable.btn_star_big_off);
        top.addView(ivFavor);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                niceVideoPlayer.seekTo(seekBar.getProgress());
            }
        });
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setSeekBarEnable(boolean enable) {
        seekBar.setEnabled(enable);
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    public ImageView getIvFavor() {
        return ivFavor;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        removeCallbacks(updateProgress);
        if (playState == NiceVideoPlayer.STATE_PLAYING) {
            post(updateProgress);
        } else if (playState == NiceVideoPlayer.STATE_COMPLETED) {
            seekBar.setProgress(seekBar.getMax());
        }
    }
}
