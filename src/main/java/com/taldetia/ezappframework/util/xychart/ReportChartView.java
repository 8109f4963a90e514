/*
 * A custom Android view that sizes itself for a report chart and handles touches on it. onMeasure
 * keeps displayHeight as the height and takes the width from calculateWidth, which goes past
 * displayWidth only when the padded content is wider. The display size starts from the
 * ScreenDimens dialog dimensions, and the parent can change it through the setters. onDraw and
 * onTouch both read the shared list of ChartPath objects: drawing needs paint and paths to be set,
 * and touch handling looks at the series of the last path. Any exception during touch handling is
 * logged, and the touch is reported as not consumed.
 */
package com.taldetia.ezappframework.util.xychart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldetia.ezappframework.customwidgets.AlertPopupWindow;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;

import java.util.ArrayList;

public class ReportChartView extends View implements View.OnTouchListener
{
	// Debug Option
	public static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption =
			EzAppLibraryDebugUnit.eDebugOptionInClass.ReportChartView;

	// Scaling constants
	private static float defaultScaleFactor = 9.259259e-08F;

	// Graphics
	private Paint paint = null;

	// Chart axis data
	private ChartAxis chartData;

	// View state
	private ArrayList<ChartPath> paths;

	// Formatting
	private int displayHeight = ScreenDimens.dialogHeight;
	/**
	 * The lower bound for the measured width; calculateWidth never returns less than this.
	 */
	private int displayWidth  = ScreenDimens.dialogWidthLarge;
	private float plotLeft = 0;

	// Padding measurements
	private float paddingLeft = 0;
	/**
	 * calculateWidth adds the left and right padding to contentWidth; top and bottom padding play
	 * no part in the width.
	 */
	private float paddingRight = 0;
	private float paddingTop = 0;
	private float paddingBottom = 0;
	private float xOffset = 0;
	private float yOffset = 0;

	/**
	 * calculateWidth only uses the content width when it is above zero.
	 */
	private float contentWidth = 0;

	//Scaling
	private float minValue = 0;
	private float maxValue = 0;
	private float step = 0;
    private float scaleFactor = defaultScaleFactor;
	private float zoom = 0;

	// State
	private boolean firstLayout = true;
	private boolean layoutDone = false;
	private boolean scrolled = false;
	private int startIndex = -1;
	private int endIndex = -1;
	private int selectedIndex = -1;
	private boolean initialized = false;
	/**
	 * When true, onTouch returns false before it reads the paths.
	 */
	private boolean touchDisabled = false;

	// Selection popup
	private AlertPopupWindow selection = null;
	private int seriesCount = 1;
	private int columnIndex = 0;

	private float zoomLevel = 0;
	private int touchedIndex = -1;
	private int touchedSeriesIndex = -1;

	/**
	 * ********************************************************************************************
	 * Constructors
	 * ********************************************************************************************
     */
	public ReportChartView(Context context, AttributeSet attrs) {
		// A layout inflating this view calls this constructor; the fields keep their declared
		// defaults.
		super(context, attrs);
	}

	/**
	 * ********************************************************************************************
	 * Method:     ReportChartView::calculateWidth()
	 *
	 * ********************************************************************************************
	 */
	private int calculateWidth() {
		//=========================================================================
		// Take the display width as default.
		//=========================================================================
		int width = this.displayWidth;

		// With no positive content width, the view stays at displayWidth.
		if (this.contentWidth>0) {
			// Take into account any available padding
			int currWidth = (int)(this.contentWidth + this.paddingLeft + this.paddingRight);

			// Select maximum value
			if (currWidth >= width) {
				// Example: with displayWidth 600, contentWidth 900 and 20 padding on each side,
				// currWidth is 940 and replaces 600; if the padded content came to 500, the width
				// would stay 600. The int cast drops any fraction.
				width = currWidth;
			}
		}

		return width;
	}

	/**
	 * ********************************************************************************************
	 * Method:     Methods called from the parent, to set  (and get) values
     * *******************************************************************************************
	 */

	public int getDisplayHeight() {
		return displayHeight;
	}

	public int getDisplayWidth() {
		return displayWidth;
	}

	/**
	 * onMeasure reads displayHeight and displayWidth, so a new value applies on the next measure
	 * pass.
	 */
	public void setDisplayHeight(int displayHeight) {
		this.displayHeight = displayHeight;
	}

	public void setDisplayWidth(int displayWidth) {
		this.displayWidth = displayWidth;
	}

	/**
	 * ********************************************************************************************
	 * Method:     ReportChartView::onDraw()
	 *
     * *******************************************************************************************
	 */
	@Override
	public void onDraw(Canvas canvas) {
		//========================================================================
		// Very Important: Super
		//========================================================================
		super.onDraw(canvas);

		// Drawing does nothing while paint or paths is null; once both are set, chartData must be
		// non-null, because getTickCount is called on it without a check.
		if (this.paint != null) {
			if (this.paths != null) {
				int tickCount = this.chartData.getTickCount();
				// A single tick is the double-width case.
				boolean doubleWidth = (tickCount == 1);
			}
		}
	}

	/**
	 * ********************************************************************************************
	 * Method:     ReportChartView::onMeasure()
	 *
     * *******************************************************************************************
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// start with set value
		int measuredWidth = this.displayWidth;
		// The incoming measure specs are not consulted: the height is always displayHeight and the
		// width comes from calculateWidth, so the parent cannot shrink the view.
		int measuredHeight = this.displayHeight;

		// Adjust to fit
		measuredWidth = calculateWidth();

		//====================
		// Set the dimensions
		//====================
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	/**
	 * ********************************************************************************************
	 * Method:     ReportChartView::onTouch()
	 *
     * *******************************************************************************************
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returned to Android; false means the event was not consumed.
		boolean ret = false;

		try {
			float x = event.getX();
			float y = event.getY();

			// Exit immediately, if reqd
			if (this.touchDisabled) {
				return false;
			}

			// A null paths list throws NullPointerException here, which the catch below logs
			// before the method returns false.
			int count = this.paths.size();
			// Index of the last path
			int lastIndex = count - 1;

			// Return if empty
			if (count <=0 ) {
				// An empty list exits here, before lastIndex (-1 in that case) could be used as an
				// index.
				return false;
			}

			// Get the value count of the last path's series
			ChartSeries series = this.paths.get(lastIndex).getSeries();
			int valueCount = series.getValueCount();
		} catch (Exception e) {
			// Only the exception's class name is logged, not its message.
			EzAppLibraryDebugUnit.logError(debugOption, "onTouch",
					"Exception " + e.getClass().getName(), true);
		}

		return ret;
	}
}
