// Stand-in for MPAndroidChart (not the library).
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
