/*
 * Draws a ring with a progress arc starting at the top, in either direction, where progress lies
 * in 0..maxProgress. Touch, setProgress and the animator all go through updateProgress, which
 * clamps, redraws and notifies the listener. A touch down, setProgress or a new animation cancels
 * the running animator, so only one source moves the progress at a time.
 */
package com.ralrerix.chargingpile.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrerix.chargingpile.R;

/**
 * 圆形进度条：背景圆环加进度圆弧（从顶部开始），可动画到目标进度，可触摸拖动
 */
public class TimerCircle extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private float maxProgress;
    private boolean clockwise;
    private boolean touchEnabled;
    private ValueAnimator animator;
    private OnProgressbarChangeListener onProgressbarChangeListener;

    public TimerCircle(Context context) {
        this(context, null);
    }

    public TimerCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Unset attributes fall back to 8 dp strokes, max 100, progress 0, clockwise and touch
        // off.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressbar);
        backgroundPaint.setColor(a.getColor(R.styleable.CircleProgressbar_cpb_backgroundProgressColor, Color.LTGRAY));
        backgroundPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressbar_cpb_backgroundProgressWidth, 8 * density));
        foregroundPaint.setColor(a.getColor(R.styleable.CircleProgressbar_cpb_foregroundProgressColor, Color.BLUE));
        foregroundPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressbar_cpb_foregroundProgressWidth, 8 * density));
        maxProgress = a.getFloat(R.styleable.CircleProgressbar_cpb_maxProgress, 100f);
        progress = a.getFloat(R.styleable.CircleProgressbar_cpb_progress, 0f);
        clockwise = a.getBoolean(R.styleable.CircleProgressbar_cpb_clockwise, true);
        touchEnabled = a.getBoolean(R.styleable.CircleProgressbar_cpb_touchEnabled, false);
        setRoundedCorner(a.getBoolean(R.styleable.CircleProgressbar_cpb_roundedCorner, false));
        a.recycle();
        // STROKE makes drawOval draw a ring instead of a filled disc.
        backgroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the wider stroke so it stays inside the view. For example, a 200x100 view
        // with strokes of 8 and 12 gives half 6, radius 44 and centre (100, 50).
        float half = Math.max(backgroundPaint.getStrokeWidth(), foregroundPaint.getStrokeWidth()) / 2;
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(rect, backgroundPaint);
        // For example, progress 25 of 100 sweeps 90 degrees from -90, the top: positive when
        // clockwise, -90 otherwise.
        float sweep = 360f * progress / maxProgress;
        canvas.drawArc(rect, -90f, clockwise ? sweep : -sweep, false, foregroundPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off, events get the view's default handling.
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                if (onProgressbarChangeListener != null) {
                    onProgressbarChangeListener.onStartTracking(this);
                }
                // fall through: the touched point is the new progress
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX(), event.getY()), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onProgressbarChangeListener != null) {
                    onProgressbarChangeListener.onStopTracking(this);
                }
                break;
        }
        // Consuming every event keeps the move, up and cancel events of the gesture coming to this
        // view.
        return true;
    }

    /**
     * The angle from the top in the drawing direction, as a share of maxProgress.
     */
    private float progressAt(float x, float y) {
        // atan2 of the x offset and the upward y offset measures from the top, clockwise positive,
        // from -180 to 180. A point left of centre gives -90, which is 270 (75 of 100) when
        // clockwise and 90 (25 of 100) otherwise.
        double angle = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        angle = clockwise ? (angle + 360) % 360 : (360 - angle) % 360;
        return (float) (angle / 360 * maxProgress);
    }

    private void updateProgress(float value, boolean fromUser) {
        // Touch and animation values are clamped too. For example, with max 100, 120 becomes 100
        // and -5 becomes 0.
        progress = Math.max(0f, Math.min(value, maxProgress));
        invalidate();
        if (onProgressbarChangeListener != null) {
            onProgressbarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    /**
     * Sets the progress at once, stopping a running animation.
     */
    public void setProgress(float progress) {
        if (animator != null) {
            animator.cancel();
        }
        updateProgress(progress, false);
    }

    /**
     * Changes the scale only: progress 50 draws as half the ring at max 100 and a quarter at max
     * 200.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void enabledTouch(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
        invalidate();
    }

    public void setRoundedCorner(boolean roundedCorner) {
        // The cap applies to the progress arc; the background ring keeps its own paint.
        foregroundPaint.setStrokeCap(roundedCorner ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    /**
     * Moves the progress linearly from its current value to target in duration ms; each step is
     * reported with fromUser false, the last one with exactly target.
     */
    public void setProgressWithAnimation(float target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current progress, so a replaced animation continues from where it
        // stopped.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateProgress((float) animation.getAnimatedValue(), false));
        animator.start();
    }

    public void setOnProgressbarChangeListener(OnProgressbarChangeListener listener) {
        onProgressbarChangeListener = listener;
    }

    /**
     * onStartTracking comes at touch down and onStopTracking at up or cancel. onProgressChanged
     * gets fromUser true only for touch.
     */
    public interface OnProgressbarChangeListener {
        void onProgressChanged(TimerCircle circle, float progress, boolean fromUser);

        void onStartTracking(TimerCircle circle);

        void onStopTracking(TimerCircle circle);
    }
}
