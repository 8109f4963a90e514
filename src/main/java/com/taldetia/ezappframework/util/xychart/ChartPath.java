/*
 * Ties a drawn chart path to the data series behind it; ReportChartView.onTouch reads the series
 * of the last path in its list.
 */
package com.taldetia.ezappframework.util.xychart;

import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;

public class ChartPath {

	// Debug
	private static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption =
			EzAppLibraryDebugUnit.eDebugOptionInClass.PathOnChart;

	//---------------
	// Data series
	//---------------
    private ChartSeries series;

    public ChartSeries getSeries() {
    	return this.series;
	}
}
