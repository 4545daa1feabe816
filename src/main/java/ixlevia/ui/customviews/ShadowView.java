package ixlevia.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import senso.vpn.android.R;

/**
 * A text view drawn on a rounded face that casts a coloured shadow: the main screen's connect
 * button and its ad messages. The connection state sets both colours.
 */
public class ShadowView extends AppCompatTextView {
    /**
     * Shadow blur in pixels, also the inset on every side; the view must exceed twice this to show
     * a face.
     */
    private static final float SHADOW_RADIUS = 12.0f;

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setGravity(Gravity.CENTER);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int color = ContextCompat.getColor(context, R.color.app_color);
        facePaint.setColor(color);
        facePaint.setShadowLayer(SHADOW_RADIUS, 0.0f, 0.0f, color);
    }

    /**
     * Changes only the face; the shadow keeps its colour until setShadowColor.
     */
    public void setBackgroundClr(int color) {
        facePaint.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        facePaint.setShadowLayer(SHADOW_RADIUS, 0.0f, 0.0f, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the shadow so it is not clipped; a square view gets a round face.
        float corner = Math.min(getWidth(), getHeight()) / 2.0f - SHADOW_RADIUS;
        // For a 100×60 view the face spans 12..88 by 12..48, with corner 30 − 12 = 18, a pill
        // shape.
        canvas.drawRoundRect(SHADOW_RADIUS, SHADOW_RADIUS, getWidth() - SHADOW_RADIUS,
                getHeight() - SHADOW_RADIUS, corner, corner, facePaint);
        // The text is drawn after the face, so it sits on top.
        super.onDraw(canvas);
    }
}
