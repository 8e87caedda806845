/*
 * Stand-in for MPAndroidChart (not served by a registry): only the members ExamReportActivity calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet<T> {
    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
