/*
 * Stand-in for MPAndroidChart (not served by a registry): only the members ExamReportActivity calls.
 */
package com.github.mikephil.charting.formatter;

/** The slice values' format; this stand-in draws no values. */
public class PercentFormatter {
}
