// Stand-in for MPAndroidChart (not the library).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

/** One line: its points and how LineChart draws them (line, optional fill, circles, values). */
public class LineDataSet {
    private final List<Entry> entries;
    private int color = Color.rgb(64, 128, 192), fillColor = color, circleColor = color;
    private int valueTextColor = Color.BLACK, fillAlpha = 85;
    private float lineWidth = 1f;
    private boolean drawValues = true, drawFilled;

    /**
     * The label is dropped here, whereas the library keeps it for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<Entry> getEntries() { return entries; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    /** lineWidth is in dp, fillAlpha 0..255 over the fill colour. */
    public float getLineWidth() { return lineWidth; }
    /**
     * Stored as given, whereas the library clamps it to 0..10 dp.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }

    public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }

    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }

    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
}
