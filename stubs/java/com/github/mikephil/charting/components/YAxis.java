// Stand-in for MPAndroidChart's YAxis, which no registry here serves: a vertical axis; when
// the left one is enabled LineChart draws its min and max labels.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    private int zeroLineColor = Color.GRAY;

    /** Kept only; this stand-in draws no zero line. */
    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }
}
