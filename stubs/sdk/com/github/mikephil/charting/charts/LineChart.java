// Stand-in for MPAndroidChart (not the library).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.Locale;

/** Draws its LineData: y grid and labels on the enabled sides, x grid and labels below, then each line. */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.GRAY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    /** No-op: like the library by default, no grid background is drawn. */
    public void setGridBackgroundColor(int color) {}

    /** No-ops: the stand-in takes no gestures. */
    public void setTouchEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}

    @Override
    protected void onDraw(Canvas c) {
        paint.setTextSize(10 * dp);
        paint.setStyle(Paint.Style.FILL);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) for (LineDataSet s : data.getDataSets())
            for (Entry e : s.getEntries()) {
                xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
            }
        if (xMin > xMax) { // no points
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float space = (yMax - yMin) * 0.1f;
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin - space, yMax + space);
        axisRight.calculate(yMin - space, yMax + space);

        float pad = 6 * dp, gap = 4 * dp, textH = paint.getFontSpacing();
        float left = pad + (axisLeft.isEnabled() ? labelWidth(axisLeft) + gap : 0);
        float right = getWidth() - pad - (axisRight.isEnabled() ? labelWidth(axisRight) + gap : 0);
        float top = pad, bottom = getHeight() - pad - (xAxis.isEnabled() ? textH + gap : 0);
        float sx = (right - left) / xAxis.mAxisRange, sy = (bottom - top) / axisRight.mAxisRange; // both y axes get the same range

        paint.setStrokeWidth(dp);
        for (YAxis a : new YAxis[] {axisLeft, axisRight}) {
            if (!a.isEnabled()) continue;
            paint.setTextAlign(a == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i <= 4; i++) {
                float v = a.mAxisMinimum + a.mAxisRange * i / 4, y = bottom - (v - a.mAxisMinimum) * sy;
                paint.setColor(Color.LTGRAY);
                if (a.isDrawGridLinesEnabled()) c.drawLine(left, y, right, y, paint);
                paint.setColor(a.getTextColor());
                c.drawText(a.getValueFormatter().getFormattedValue(v), a == axisLeft ? left - gap : right + gap, y + textH / 3, paint);
            }
            if (a.isDrawZeroLineEnabled() && a.mAxisMinimum <= 0 && a.mAxisMaximum >= 0) {
                paint.setColor(Color.GRAY);
                float y = bottom + a.mAxisMinimum * sy;
                c.drawLine(left, y, right, y, paint);
            }
        }
        if (xAxis.isEnabled()) {
            int step = (int) Math.max(1, Math.ceil(xAxis.mAxisRange * paint.measureText("0000") / (right - left)));
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) Math.ceil(xAxis.mAxisMinimum); v <= xAxis.mAxisMaximum; v += step) {
                float x = left + (v - xAxis.mAxisMinimum) * sx, y = bottom + gap + textH * 0.8f;
                paint.setColor(Color.LTGRAY);
                if (xAxis.isDrawGridLinesEnabled()) c.drawLine(x, top, x, bottom, paint);
                paint.setColor(xAxis.getTextColor());
                c.save();
                c.rotate(xAxis.getLabelRotationAngle(), x, y);
                c.drawText(xAxis.getValueFormatter().getFormattedValue(v), x, y, paint);
                c.restore();
            }
            paint.setColor(Color.GRAY);
            if (xAxis.isDrawAxisLineEnabled()) c.drawLine(left, bottom, right, bottom, paint);
        }

        c.save();
        c.clipRect(left, top, right, bottom);
        for (LineDataSet s : data.getDataSets()) {
            int n = s.getEntries().size();
            if (n == 0) continue;
            float[] px = new float[n], py = new float[n];
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = s.getEntries().get(i);
                px[i] = left + (e.getX() - xAxis.mAxisMinimum) * sx;
                py[i] = bottom - (e.getY() - axisRight.mAxisMinimum) * sy;
                if (i == 0) line.moveTo(px[i], py[i]); else line.lineTo(px[i], py[i]);
            }
            if (s.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px[n - 1], bottom);
                fill.lineTo(px[0], bottom);
                fill.close();
                paint.setColor(s.getFillColor());
                paint.setAlpha(s.getFillAlpha());
                c.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s.getLineWidth() * dp);
            paint.setColor(s.getColor());
            c.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                // Here circles go on every point; the library's LineChart skips them when the data
                // set's circles are turned off.
                paint.setColor(s.getCircleColor());
                c.drawCircle(px[i], py[i], 4 * dp, paint);
                paint.setColor(s.getValueTextColor());
                // Here values always get two decimals in the US locale; the library formats them
                // with the data set's value formatter instead.
                if (s.isDrawValuesEnabled())
                    c.drawText(String.format(Locale.US, "%.2f", s.getEntries().get(i).getY()), px[i], py[i] - 6 * dp, paint);
            }
        }
        c.restore();

        if (!description.getText().isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.getText(), right, bottom - gap, paint);
        }
    }

    private float labelWidth(YAxis a) {
        return Math.max(paint.measureText(a.getValueFormatter().getFormattedValue(a.mAxisMinimum)),
                paint.measureText(a.getValueFormatter().getFormattedValue(a.mAxisMaximum)));
    }
}
