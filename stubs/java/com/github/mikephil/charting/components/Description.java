/*
 * Stand-in for MPAndroidChart (not served by a registry): only the members ExamReportActivity calls.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
