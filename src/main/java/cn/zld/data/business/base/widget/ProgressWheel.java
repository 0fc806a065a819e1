/*
 * Draws a progress ring as a light-grey full circle with a blue arc over it and a line of text
 * centred inside. setText and setProgress only store the value and call invalidate(), so the next
 * onDraw repaints from the latest pair. One Paint and one RectF are reused on every draw, and each
 * draw resets their style, width, colour and size before use.
 */
package cn.zld.data.business.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: an arc of the given degrees (0..360) with a text in its middle.
 */
public class ProgressWheel extends View {

    /**
     * Sweep in degrees, not percent: 90 fills a quarter. Nothing clamps it; Canvas draws a full
     * circle once the sweep reaches 360, and a negative value sweeps counter-clockwise.
     */
    public int progress;
    public String text = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setProgress(int degrees) {
        this.progress = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, and the oval is inset by one stroke on each side.
        // For a width of 120, the stroke is 10 and the oval spans 10..110, so the centred stroke
        // edge stays 5 pixels inside the view.
        float stroke = getWidth() / 12f;
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#1E90FF"));
        // Starts at -90, which is twelve o'clock, and sweeps clockwise for positive progress over
        // the grey track drawn just before.
        canvas.drawArc(bounds, -90, progress, false, paint);
        // Switches back to FILL, because the STROKE style left from the arcs would draw the text
        // as outlined glyphs.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        // drawText takes a baseline, not a centre. Ascent is negative, so (height - ascent -
        // descent) / 2 puts the midpoint of the glyphs at height / 2.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
