/*
 * Holds axis data for the chart; ReportChartView.onDraw reads its tick count.
 */
package com.taldetia.ezappframework.util.xychart;

public class ChartAxis {

    //------------------------------------------------------------------------
    // public methods
    //------------------------------------------------------------------------
    public int getTickCount() {
        throw null;
    }
}
