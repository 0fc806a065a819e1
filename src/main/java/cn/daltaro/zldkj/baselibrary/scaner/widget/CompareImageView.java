package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Before/after view: the "before" picture fills the part left of a drag line, the "after" picture
 * the part right of it. Dragging moves the line and reports its x to the listener.
 */
public class CompareImageView extends View {

    public interface DragMoveListener {
        void onDragMove(float x);
    }

    private Bitmap afterBitmap;
    private Bitmap beforeBitmap;
    private float lineX = -1;
    private DragMoveListener dragMoveListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect dst = new Rect();

    public CompareImageView(Context context) {
        this(context, null);
    }

    public CompareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4f);
    }

    /** afterRes is shown right of the line, beforeRes left of it. */
    public void setCompareImages(int afterRes, int beforeRes) {
        afterBitmap = BitmapFactory.decodeResource(getResources(), afterRes);
        beforeBitmap = BitmapFactory.decodeResource(getResources(), beforeRes);
        invalidate();
    }

    public void setDragMoveListener(DragMoveListener listener) {
        dragMoveListener = listener;
    }

    /** Width of the "before" part, i.e. the x of the drag line. */
    public int getOldResWidth() {
        return (int) currentLineX();
    }

    private float currentLineX() {
        return lineX < 0 ? getWidth() / 2f : lineX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dst.set(0, 0, getWidth(), getHeight());
        float x = currentLineX();
        if (afterBitmap != null) {
            canvas.drawBitmap(afterBitmap, null, dst, null);
        }
        if (beforeBitmap != null) {
            canvas.save();
            canvas.clipRect(0, 0, x, getHeight());
            canvas.drawBitmap(beforeBitmap, null, dst, null);
            canvas.restore();
        }
        canvas.drawLine(x, 0, x, getHeight(), linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            lineX = Math.max(0, Math.min(event.getX(), getWidth()));
            invalidate();
            if (dragMoveListener != null) {
                dragMoveListener.onDragMove(lineX);
            }
        }
        return true;
    }
}
