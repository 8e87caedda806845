/*
 * Custom-drawn playback bar. Position and duration set the played fraction, and a buffer
 * percentage sets the buffered fraction. onDraw paints the full track, the buffered part, the
 * played part and a round thumb at the played point. When scrolling is enabled and a change
 * listener is set, a touch moves the thumb straight to the finger. The listener hears the drag
 * start on down and the final 0 to 1 fraction on up. The hotspot flag and the indicator listener
 * are only stored.
 */
package com.wf.cydx.ccplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 播放进度条：已播放、已缓冲两段进度，可拖动时松手回调所在比例（0~1）；
 * 热点（打点）指示器只在有热点时显示，这里没有热点数据，指示器回调不会触发
 */
public class HotspotSeekBar extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private float secondaryProgress;
    private boolean canScroll;
    private boolean hotspotShown;
    private OnSeekBarChangeListener onSeekBarChangeListener;
    private OnIndicatorTouchListener onIndicatorTouchListener;

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int position, int duration) {
        // Stored as a 0 to 1 fraction, for example 30000 of 120000 ms gives 0.25. A zero or
        // negative duration gives 0 instead of dividing by zero.
        progress = duration > 0 ? (float) position / duration : 0;
        invalidate();
    }

    /**
     * @param percent 缓冲百分比
     */
    public void setSecondaryProgress(int percent) {
        // For example, 50 percent becomes 0.5, the same 0 to 1 scale that progress uses.
        secondaryProgress = percent / 100f;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setHotspotShown(boolean hotspotShown) {
        this.hotspotShown = hotspotShown;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setOnIndicatorTouchListener(OnIndicatorTouchListener onIndicatorTouchListener) {
        this.onIndicatorTouchListener = onIndicatorTouchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        // The stroke is a quarter of the view height and the thumb radius is a third of it, so
        // both scale with the bar's height.
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(Color.GRAY);
        // Segments are drawn back to front: track, then buffered, then played, so the played part
        // always lies on top.
        canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, y, getWidth() * secondaryProgress, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(0, y, getWidth() * progress, y, paint);
        canvas.drawCircle(getWidth() * progress, y, getHeight() / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when scrolling is off, when no listener is set or before layout leaves
        // the touch to the parent. It also avoids dividing by a zero width.
        if (!canScroll || onSeekBarChangeListener == null || getWidth() == 0) {
            return false;
        }
        // The position is clamped to 0 to 1 so drags past either end stop at the edge. For
        // example, x 150 on a 100-pixel-wide bar gives 1 and x -20 gives 0.
        progress = Math.max(0, Math.min(1, event.getX() / getWidth()));
        invalidate();
        // Move events only redraw the thumb. The listener is told only about down and up.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onSeekBarChangeListener.onStartTrackingTouch(this);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onSeekBarChangeListener.onStopTrackingTouch(this, progress);
        }
        // Consuming the down event is what keeps the following move and up events coming to this
        // view.
        return true;
    }

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        void onStopTrackingTouch(HotspotSeekBar seekBar, float progress);
    }

    public interface OnIndicatorTouchListener {
        void onIndicatorTouch(int progress);
    }
}
