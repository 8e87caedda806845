/*
 * Stand-in for MPAndroidChart (not served by a registry): only the members ExamReportActivity calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Collections;
import java.util.List;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public List<PieDataSet> getDataSets() {
        return Collections.singletonList(dataSet);
    }

    /**
     * These three setters keep nothing here; MPAndroidChart passes each value on to every data
     * set.
     */
    public void setValueFormatter(PercentFormatter valueFormatter) {
    }

    public void setValueTextSize(float valueTextSize) {
    }

    public void setValueTextColor(int valueTextColor) {
    }
}
