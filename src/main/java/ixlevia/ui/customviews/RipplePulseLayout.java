/*
 * A RelativeLayout that draws a pulsing circle centred in itself, styled from layout attributes.
 * The constructor reads colour, radii, stroke width, duration and ripple type, builds one shared
 * Paint, and adds a PulseCircleView sized to fit the largest circle. It also prepares an animator
 * set that grows the circle's radius while fading it out. The animation runs only while the layout
 * is attached to a window: onAttachedToWindow starts it and onDetachedFromWindow cancels it, with
 * the running flag keeping the two in step.
 */
package ixlevia.ui.customviews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import senso.vpn.android.R;

public class RipplePulseLayout extends RelativeLayout {
    public AnimatorSet animatorSet;
    public PulseCircleView circleView;
    public float endRadius;
    public int duration;
    public Paint paint;
    public boolean running;
    public float startRadius;

    public RipplePulseLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            // In the layout editor the constructor stops here, leaving paint, circleView and
            // animatorSet null; the null check in onAttachedToWindow relies on that.
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RipplePulseLayout);
        int color = typedArray.getColor(R.styleable.RipplePulseLayout_pulseRippleColor, getResources().getColor(android.R.color.holo_blue_bright));
        this.startRadius = typedArray.getDimension(R.styleable.RipplePulseLayout_pulseStartRadius, getMeasuredWidth());
        this.endRadius = typedArray.getDimension(R.styleable.RipplePulseLayout_pulseEndRadius, getMeasuredWidth() * 2);
        float strokeWidth = typedArray.getDimension(R.styleable.RipplePulseLayout_pulseStrokeWidth, 4.0f);
        this.duration = typedArray.getInteger(R.styleable.RipplePulseLayout_pulseDuration, 2000);
        String styleString = typedArray.getString(R.styleable.RipplePulseLayout_pulseRippleType);
        typedArray.recycle();
        // "1" draws an outlined ring, anything else a filled circle
        styleString = TextUtils.isEmpty(styleString) ? "0" : styleString;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setAntiAlias(true);
        if (styleString.equals("1")) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(strokeWidth);
        } else {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setStrokeWidth(0.0f);
        }
        PulseCircleView pulseCircleView = new PulseCircleView(getContext());
        // The view gets the same Paint object, so later changes made in updatePaint show up on its
        // next draw.
        pulseCircleView.paint = this.paint;
        pulseCircleView.radius = this.startRadius;
        this.circleView = pulseCircleView;
        // The cast binds before the multiply: endRadius 100.6 and stroke 4 give (int) 104.6 = 104,
        // so the view is 208 pixels square, enough for the largest circle plus its stroke.
        int side = (int) (this.endRadius + strokeWidth) * 2;
        LayoutParams layoutParams = new LayoutParams(side, side);
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(this.circleView, layoutParams);
        // The circle starts hidden; the animator set is only built here and starts once the layout
        // is attached to a window.
        this.circleView.setVisibility(View.INVISIBLE);
        this.animatorSet = new AnimatorSet();
        // ObjectAnimator finds PulseCircleView.setRadius by the property name, so that setter must
        // stay public under this name; alpha uses View.setAlpha.
        ObjectAnimator radiusAnimator = ObjectAnimator.ofFloat(this.circleView, "radius", new float[]{this.startRadius, this.endRadius});
        // Each pulse grows from startRadius to endRadius and fades out, again and again.
        radiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.circleView, "alpha", new float[]{1.0f, 0.0f});
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The duration and interpolator set on the AnimatorSet apply to both child animators, so
        // radius and alpha stay in step in every cycle.
        this.animatorSet.setDuration(this.duration);
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animatorSet.playTogether(radiusAnimator, alphaAnimator);
    }

    public static class PulseCircleView extends View {
        public Paint paint;

        public float radius;

        public PulseCircleView(Context context) {
            super(context);
        }

        /**
         * Target of the radius animator; invalidate makes each animated value trigger a redraw.
         */
        public void setRadius(float radius) {
            this.radius = radius;
            invalidate();
        }

        @Override
        public final void onDraw(Canvas canvas) {
            // The centre uses integer halves of the view size, for example 208 / 2 = 104 on each
            // axis.
            canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), this.radius, this.paint);
        }
    }

    public final void updatePaint(int color, String rippleType) {
        this.paint.setColor(color);
        // The stroke width here is fixed at 14 and does not use the width from the layout
        // attribute; rippleType must not be null.
        if (rippleType.equals("1")) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(14.0f);
        } else {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setStrokeWidth(0.0f);
        }
        // Only the circle view needs a redraw, since it holds this same Paint.
        this.circleView.invalidate();
    }

    /**
     * The pulse plays while the layout is on screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The running flag keeps a repeated attach from restarting the set; the circle, hidden
        // since construction, becomes visible only now.
        if (this.animatorSet != null && !this.running) {
            this.circleView.setVisibility(View.VISIBLE);
            this.animatorSet.start();
            this.running = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.running) {
            // cancel stops the set where it is; a later attach calls start again, which begins
            // over from the start radius.
            this.animatorSet.cancel();
            this.circleView.setVisibility(View.INVISIBLE);
            this.running = false;
        }
        super.onDetachedFromWindow();
    }
}
