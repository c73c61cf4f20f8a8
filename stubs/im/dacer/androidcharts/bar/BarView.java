// Stand-in for chartDirect's BarView (im.dacer.androidcharts.bar): draws the bars and horizontal lines
// it is given, scrolls sideways when the bars are wider than the view.
package im.dacer.androidcharts.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private Value[] bars = new Value[0];
    private Line[] lines = new Line[0];
    private int barMax = 1;
    private int lineMax = 1;
    private boolean fixedLineLabels;
    private int labelBackground;
    private float lastX;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
    }

    public void setData(Value[] bars, int max) {
        this.bars = bars;
        barMax = Math.max(1, max);
        invalidate();
    }

    public void setHorizontalLines(Line[] lines, int max) {
        this.lines = lines;
        lineMax = Math.max(1, max);
        invalidate();
    }

    /** When fixed, the line labels stay at the left edge on the given background while bars scroll. */
    public void setScrollHorizontalLines(boolean fixed, int background) {
        fixedLineLabels = fixed;
        labelBackground = background;
        invalidate();
    }

    public void scrollToEnd() { post(() -> scrollTo(maxScroll(), 0)); }
    private float barStep() { return 40 * dp; }
    private int maxScroll() { return Math.max(0, (int) (bars.length * barStep() + 40 * dp) - getWidth()); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollTo(Math.max(0, Math.min(maxScroll(), (int) (getScrollX() + lastX - event.getX()))), 0);
        }
        lastX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float chartHeight = getHeight() - 20 * dp;
        float left = 40 * dp;
        for (int i = 0; i < bars.length; i++) {
            float x = left + i * barStep();
            paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
            canvas.drawRect(x + 6 * dp, chartHeight * (1 - (float) bars[i].value / barMax), x + barStep() - 6 * dp, chartHeight, paint);
            paint.setColor(Color.GRAY);
            canvas.drawText(bars[i].label, x + 6 * dp, getHeight() - 4 * dp, paint);
        }
        float labelX = fixedLineLabels ? getScrollX() : 0;
        for (Line line : lines) {
            if (line == null) continue;
            float y = chartHeight * (1 - (float) line.value / lineMax);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, paint);
            if (fixedLineLabels) {
                paint.setColor(labelBackground);
                canvas.drawRect(labelX, y - 14 * dp, labelX + left - 4 * dp, y + 2 * dp, paint);
            }
            paint.setColor(Color.GRAY);
            canvas.drawText(line.label, labelX + 2 * dp, y - 2 * dp, paint);
        }
    }
}
