// Stand-in for MPAndroidChart's LineChart, which no registry here serves: a View that draws the
// first data set of its LineData as a line with circles, x labels from the x axis formatter and
// min/max labels for the left axis, and reports the entry nearest a tap to its
// OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Locale;

/**
 * Extends View directly and draws no description label and no right axis, while MPAndroidChart's
 * LineChart draws both by default and adds zoom and drag.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private LineData data;
    private OnChartValueSelectedListener listener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Resets zoom; this stand-in never zooms, so it only redraws. */
    public void fitScreen() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the first data set is drawn, whereas the library draws every set in the LineData.
        LineDataSet set = firstSet();
        // With no data this draws nothing, where the library shows its no-data text.
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        layoutContent(set);
        int n = set.getEntryCount();

        // Only the max and min labels are drawn on the left axis; the library spreads several
        // labels over the range.
        if (axisLeft.isEnabled()) {
            applyText(axisLeft.getTextColor(), axisLeft.getTextSize());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            float tx = content.left - dp(4);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(formatY(maxY), tx, content.top - fm.ascent / 2f, textPaint);
            canvas.drawText(formatY(minY), tx, content.bottom - fm.ascent / 2f, textPaint);
        }

        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPx(e.getX()), py = toPy(e.getY());
            if (i == 0) {
                path.moveTo(px, py);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                    || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + px) / 2f;
                path.cubicTo(midX, prevY, midX, py, px, py);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(px, prevY);
                path.lineTo(px, py);
            } else {
                path.lineTo(px, py);
            }
            prevX = px;
            prevY = py;
        }
        canvas.drawPath(path, linePaint);

        float radius = dp(4), hole = dp(2);
        // Circles are drawn at fixed sizes whether or not the set enables them, while the library
        // honours the set's circle flag and radii.
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPx(e.getX()), py = toPy(e.getY());
            fillPaint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, radius, fillPaint);
            fillPaint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(px, py, hole, fillPaint);
        }

        if (xAxis.isEnabled()) {
            applyText(xAxis.getTextColor(), xAxis.getTextSize());
            textPaint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                    || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
            float baseline = top ? content.top - dp(4) - fm.descent
                    : content.bottom + dp(4) - fm.ascent;
            IAxisValueFormatter formatter = xAxis.getValueFormatter();
            for (int i = 0; i < n; i++) {
                float x = set.getEntryForIndex(i).getX();
                String label = formatter != null ? formatter.getFormattedValue(x, xAxis) : formatY(x);
                if (label == null) {
                    continue;
                }
                float w = textPaint.measureText(label);
                float left = toPx(x) - w / 2f;
                left = Math.max(getPaddingLeft(), Math.min(left, getWidth() - getPaddingRight() - w));
                canvas.drawText(label, left, baseline, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                // Any finger lift selects the nearest entry, even after a drag, and a repeat tap
                // never clears it; the library highlights on a tap only and deselects on a second
                // tap of the same value.
                selectNearest(event.getX());
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void selectNearest(float touchX) {
        if (listener == null) {
            return;
        }
        LineDataSet set = firstSet();
        if (set == null || set.getEntryCount() == 0) {
            listener.onNothingSelected();
            return;
        }
        layoutContent(set);
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float d = Math.abs(toPx(e.getX()) - touchX);
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
    }

    private LineDataSet firstSet() {
        return data == null || data.getDataSetCount() == 0 ? null : data.getDataSetByIndex(0);
    }

    /** Computes the data bounds and the rectangle the line is drawn in, leaving room for labels. */
    private void layoutContent(LineDataSet set) {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        if (maxY == minY) {
            minY -= 1f;
            maxY += 1f;
        }
        float margin = dp(8);
        float left = getPaddingLeft() + margin;
        if (axisLeft.isEnabled()) {
            applyText(axisLeft.getTextColor(), axisLeft.getTextSize());
            left += Math.max(textPaint.measureText(formatY(minY)),
                    textPaint.measureText(formatY(maxY))) + dp(4);
        }
        float top = getPaddingTop() + margin;
        float bottom = getHeight() - getPaddingBottom() - margin;
        if (xAxis.isEnabled()) {
            applyText(xAxis.getTextColor(), xAxis.getTextSize());
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float room = fm.descent - fm.ascent + dp(4);
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP
                    || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                top += room;
            } else {
                bottom -= room;
            }
        }
        float right = getWidth() - getPaddingRight() - margin;
        content.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private float toPx(float x) {
        if (maxX == minX) {
            return content.centerX();
        }
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float toPy(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    private void applyText(int color, float sizeSp) {
        textPaint.setColor(color);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static String formatY(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
    }
}
