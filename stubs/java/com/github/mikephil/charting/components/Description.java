// Stand-in for MPAndroidChart's Description, which no registry here serves: the chart's
// description label, which the app only switches off (this stand-in never draws it).
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
