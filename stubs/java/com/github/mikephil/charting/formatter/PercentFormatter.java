/*
 * Stand-in for MPAndroidChart (not served by a registry): only the members ExamReportActivity calls.
 */
package com.github.mikephil.charting.formatter;

/** Formats a slice value as a percentage. */
public class PercentFormatter {
    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.ROOT, "%.1f %%", value);
    }
}
