/*
 * Stand-in for MPAndroidChart (not served by a registry): only the members ExamReportActivity calls.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    /**
     * The label is dropped here; MPAndroidChart keeps it for getLabel.
     */
    public PieEntry(float value, String label) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
