// Stand-in for MPAndroidChart's AxisBase, which no registry here serves: the axis settings the
// app sets on both XAxis and YAxis. LineChart reads enabled, text colour, text size (sp) and
// the value formatter; the other setters only keep their value.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean drawLimitLinesBehindData;
    private boolean gridDashed;
    private IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // Stored unclamped in sp, while MPAndroidChart clamps to 6-24 and stores pixels.
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        this.drawLimitLinesBehindData = behind;
    }

    public void disableGridDashedLine() {
        this.gridDashed = false;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter set by the app, or null when none was set. */
    public IAxisValueFormatter getValueFormatter() {
        // Null when unset, unlike MPAndroidChart, which then returns a default formatter.
        return valueFormatter;
    }
}
