/*
 * Builds a vertical list of two-column text rows under a title, using a layout inflated into this
 * LinearLayout. The styling setters (padding, colors, widths, weight, left weight) only record
 * values and raise flags. addTwoPaneRow reads those values when it creates each TwoPaneTextView,
 * so a setting affects only rows added after it. Rows go into a container found by id inside the
 * inflated layout, and setTitle and hideTitle find the title TextView by id in the same way.
 */
package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.device.ScreenDimens;

/********************************************************************************
 *
 *	ScrollViewWithTitle - Scroll view consisting of a single title at top,
 *			 followed by 'rows' of two columns each added
 *			 dynamically at runtime
 *
 ********************************************************************************/
public class ScrollViewWithTitle extends LinearLayout
{
	/**
	 * Kept from construction so that addTwoPaneRow can create each TwoPaneTextView with it.
	 */
	private Context context = null;
	
	// Check if pane padding is set
	private boolean hasPanePadding;
	/**
	 * Applied to the inner layout of each new row, and only when hasPanePadding is set.
	 */
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;
	
		// Check if pane colors are set
		private boolean hasPaneColors;
		/**
		 * Text colors for the left and right panes, applied to new rows only when hasPaneColors is
		 * set.
		 */
		private int paneColorLeft;
		private int paneColorRight;

		// Check if pane widths are set
		private boolean hasPaneWidths;
		/**
		 * Pane widths handed to each new row when hasPaneWidths is set.
		 */
		private int paneWidthLeft;
		private int paneWidthRight;
		

	// Check if pane weight is set
	private boolean hasPaneWeight;
	/**
	 * Weight and gravity are passed together to each new row when hasPaneWeight is set.
	 */
	private float paneWeight;
	private int paneGravity;

	// Reference to scroll view layout
	private LinearLayout scrollContainer = null;
	
	// Weight of left screen
	private float leftPaneWeight = -1.0f;
	/**
	 * Minimum widths, where -1 on a side means none; they are applied only while leftPaneWeight is
	 * not positive.
	 */
	private int paneMinLeft = -1;
	private int paneMinRight = -1;
	
	
	/**
	 * Inflates the title and scroll layout straight away, so the id lookups in the other methods
	 * work right after construction.
	 */
	public ScrollViewWithTitle(Context context) 
	{
		super(context);
		init(context);
	}

	private void init(Context context) 
	{
		this.context = context;
		// Because a non-null root is passed, inflate attaches the layout to this view and returns
		// this view itself, so scrollContainer and this are the same object.
		scrollContainer = (LinearLayout) LinearLayout.inflate(	context, 
																LayoutIds.scroll_view_with_title_layout, 
																this);
	}

	
	/********************************************************************************
	 *
	 *		Set Paddings for panes
	 *
	 ********************************************************************************/
	public void setPanePadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) 
	{
		// Only records the values; rows already added keep their padding, so call this before
		// addRow or addRows.
		hasPanePadding = true;
		
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingTop;	
		this.paddingRight = paddingRight;
		this.paddingBottom = paddingBottom;	
	}

	
	/********************************************************************************
	 *
	 *		Set pane colors
	 *
	 ********************************************************************************/
	public void setPaneColors(int paneColorLeft, int paneColorRight) 
	{
		hasPaneColors = true;
		
		this.paneColorLeft = paneColorLeft;
		this.paneColorRight = paneColorRight;
	}

	
	/********************************************************************************
	 *
	 *		Set pane widths
	 *
	 ********************************************************************************/
	public void setPaneWidths(int paneWidthLeft, int paneWidthRight) 
	{
		hasPaneWidths = true;
		
		this.paneWidthLeft = paneWidthLeft;
		this.paneWidthRight = paneWidthRight;
	}
	
	
	/********************************************************************************
	 *
	 *		Add a two-paned row, with marquee
	 *
	 ********************************************************************************/
	public void addRow(String leftText, String rightText)
	{
		// noMarquee false keeps the marquee on, and the right text is treated as single-line.
		addTwoPaneRow(leftText, rightText, false, false);
	}

	/********************************************************************************
	 *
	 *		Add a two-paned row, with or without marquee
	 *
	 ********************************************************************************/
	public void addTwoPaneRow(String leftText, String rightText, boolean noMarquee, boolean rightTextIsMultiLine)
	{

		// Rows go into the view with this id inside the inflated layout, not directly into this
		// LinearLayout.
		LinearLayout rootLayout = (LinearLayout) scrollContainer
				.findViewById(ViewIds.scroll_view_layout_id);

		// If the layout has no such view, the call adds nothing and reports nothing.
		if (rootLayout != null) 
		{
			TwoPaneTextView paneTextView = new TwoPaneTextView(context);
			// Marquee is on by default and is switched off again only when noMarquee is true.
			paneTextView.setMarquee(true);
			if (noMarquee) 
			{
				paneTextView.setMarquee(false);
			}

			// Add the view
			rootLayout.addView(paneTextView);

			// Pane padding
			if (hasPanePadding) 
			{
				// Padding goes on the inner layout of the row, found by id, rather than on the row
				// view itself.
				LinearLayout paneLayout = (LinearLayout) (paneTextView
						.findViewById(ViewIds.TwoPaneTextLayoutId));
				paneLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			}

			// Set pane widths
			if (hasPaneWidths) 
			{
				// The two widths are applied in separate calls, and each call passes -1 for the
				// side it does not set.
				paneTextView.setPaneWidths(paneWidthLeft, -1);
				paneTextView.setPaneWidths(-1, paneWidthRight);
			}

			// Set pane colors
			if (hasPaneColors) 
			{
				// The boolean selects the pane: true for left, false for right, the same
				// convention used for the gravity and padding calls below.
				paneTextView.setPaneTextColor(true, paneColorLeft);
				paneTextView.setPaneTextColor(false, paneColorRight);
			}
			
			// Set weights
			if (hasPaneWeight) 
			{
				paneTextView.setPaneWeight(paneWeight, paneGravity);
			}
			
			// A positive left weight takes precedence, and the minimum widths are used only when
			// it is not positive and at least one of them is zero or more. For example,
			// leftPaneWeight 0.4 ignores paneMinLeft 100, while leftPaneWeight -1 with paneMinLeft
			// 100 and paneMinRight -1 calls setPaneMinWidths(100, -1).
			if (leftPaneWeight>0.0f)
			{
				paneTextView.setLeftPaneWeight(leftPaneWeight);
			}
			else if (paneMinLeft>=0 || paneMinRight>=0)
			{
				paneTextView.setPaneMinWidths(paneMinLeft, paneMinRight);
			}

			// Set text
			paneTextView.setText(new String[]{leftText, rightText});
			
			// A multi-line right text is aligned right
			if (rightTextIsMultiLine)
			{
				// Right-aligns the right pane and centers it vertically; the dpTen right padding
				// is the ScreenDimens value at call time, which stays 0 until loadDimensions has
				// run.
				paneTextView.setPaneGravity(false, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				paneTextView.setPanePadding(false, 0, 0, ScreenDimens.dpTen, 0);
			}
		}
	}

	/********************************************************************************
	 *
	 *		Add multiple rows, each with 2 cols.
	 *		The right cell can be multi-line.
	 *
	 ********************************************************************************/
	public boolean addRows(String[] leftTexts, String[] rightTexts, boolean rightTextIsMultiLine) 
	{
		// Check array dimensions
		boolean result = false;
		// Both arrays must be non-null, or reading length throws NullPointerException.
		final int rows = leftTexts.length;		// Key, Value list
		final int rowsCheck = rightTexts.length;

		// Rows are added only when both arrays have the same length; otherwise nothing is added
		// and false is returned. Two empty arrays add no rows and still return true, and every row
		// added here keeps its marquee on.
		if (rows == rowsCheck) 
		{
			for (int index = 0; index < rows; index++) 
			{
				addTwoPaneRow(leftTexts[index], rightTexts[index], false, rightTextIsMultiLine);
			}
			result = true;
		}

		return result;
	}
	
	/********************************************************************************
	 *
	 *		Hide the default title
	 *
	 ********************************************************************************/
	public void hideTitle()
	{
		// GONE removes the title from layout, so the rows move up into its space.
		TextView titleTextView = (TextView) findViewById(ViewIds.titleViewId);
		titleTextView.setVisibility(View.GONE);
	}
	
	/********************************************************************************
	 *
	 *		Set weight and gravity for the panes
	 *
	 ********************************************************************************/
	public void setPaneWeight(float paneWeight, int paneGravity) 
	{
		hasPaneWeight = true;
		
		this.paneWeight = paneWeight;
		this.paneGravity = paneGravity;
	}

	/********************************************************************************
	 *
	 *		Set the title
	 *
	 ********************************************************************************/
	public void setTitle(String titleString, int textColor) 
	{
		TextView titleTextView = (TextView) findViewById(ViewIds.titleViewId);
		// Each call sets the title size to a fixed 14 points, overriding whatever the layout set.
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
		titleTextView.setText(titleString);
		titleTextView.setTextColor(textColor);
	}
	

	/********************************************************************************
	 *
	 *		Set the background resource
	 *
	 ********************************************************************************/
	@Override
	public void setBackgroundResource(int bgResId) 
	{
		// Overridden to put the background on the first child, which the inflate in init added,
		// rather than on this view.
		View rootLayout = getChildAt(0);
		rootLayout.setBackgroundResource(bgResId);
	}

	/********************************************************************************
	 *
	 *		Currently does nothing
	 *
	 ********************************************************************************/
	public void setTextViewsCreated(boolean isLeft)
	{
	}
	
	
	/********************************************************************************
	 *
	 *		Set the weight of the left pane
	 *
	 ********************************************************************************/
	public void setLeftPaneWeight(float leftWeight)
	{
		// Only recorded; addTwoPaneRow applies it to rows added afterwards, and a value of 0 or
		// less leaves the minimum widths in charge.
		leftPaneWeight = leftWeight;
	}

		
}
