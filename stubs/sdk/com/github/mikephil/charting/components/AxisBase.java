// Stand-in for MPAndroidChart (not the library).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    /** The range drawn; LineChart works them out from the data before each draw, keeping set bounds. */
    public float mAxisMinimum, mAxisMaximum, mAxisRange;
    private boolean customMin, customMax, enabled = true, drawGridLines = true;
    private int textColor = Color.BLACK;
    private ValueFormatter valueFormatter = new ValueFormatter() {};

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) {
        customMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    /** Stand-in helper for LineChart: the data's bounds, unless the caller set its own. */
    public void calculate(float dataMin, float dataMax) {
        // Data bounds are used as they are, with no spacing added, whereas MPAndroidChart's YAxis
        // by default pads its range by a percentage at top and bottom.
        if (!customMin) mAxisMinimum = dataMin;
        if (!customMax) mAxisMaximum = dataMax;
        if (mAxisMaximum == mAxisMinimum) { mAxisMaximum += 1f; mAxisMinimum -= 1f; }
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
