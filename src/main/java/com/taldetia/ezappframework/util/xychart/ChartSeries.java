/*
 * A chart's value series; ReportChartView.onTouch asks for its value count.
 */
package com.taldetia.ezappframework.util.xychart;

public class ChartSeries {

	public int getValueCount() {
		throw null;
	}
}
