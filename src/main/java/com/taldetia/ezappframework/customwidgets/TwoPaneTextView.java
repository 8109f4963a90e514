package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.device.ScreenDimens;

//
//          TextView with 2 panes to show strings
//
//      -------------------------------------
//      |                   |                 |
//      |     Left pane     |   Right Pane    |
//      |                   |                 |
//      -------------------------------------
//
//
public class TwoPaneTextView extends LinearLayout {   // 2-pane:
    private TextView leftPane = null, rightPane = null;

    ///// CONSTRUCTOR
    public TwoPaneTextView(Context context) {
        super(context);
        initPanes(context);
    }

    //##########################################################
    //                   initPanes()
    private void initPanes(Context context) {
        // Inflating with this as root attaches the panes here, so the findViewById calls below can
        // find them.
        inflate(context, LayoutIds.two_pane_text_view, this);              // Add our panes container

        BaseEzApplication app = BaseEzApplication.getInstance();
        // Left pane is bold and right pane plain. Both use the app typeface at 12 pt.
        leftPane = (TextView) findViewById(ViewIds.leftTextPaneId);
        leftPane.setTypeface(app.getTypeface(), Typeface.BOLD);
        leftPane.setTextSize(  TypedValue.COMPLEX_UNIT_PT,  12.0f);
        // Line spacing is changed only by the multiplier, with no extra spacing added.
        leftPane.setLineSpacing(0, ScreenDimens.ratioSmall);
        
        rightPane = (TextView) findViewById(ViewIds.rightTextPaneId);
        rightPane.setTypeface(app.getTypeface());
        rightPane.setTextSize(  TypedValue.COMPLEX_UNIT_PT,  12.0f);
        rightPane.setLineSpacing(0, ScreenDimens.ratioSmall);
    }

    
    
    //##########################################################
    //                   setPaneGravity()
    public void setPaneGravity(boolean isLeftPane, int gravity) {
        if(isLeftPane) leftPane.setGravity(gravity);
        else             rightPane.setGravity(gravity);
    }

    //##########################################################
    //                   setPanePadding()
    public void setPanePadding(boolean isLeftPane, int left, int top, int right, int bottom) {
        // Any value other than true targets the right pane.
        TextView pane = (isLeftPane? leftPane: rightPane);           // Which pane to set the padding on.
        pane.setPadding(left, top, right, bottom);
    }

    //##########################################################
    //                   setPaneTextColor()
    public void setPaneTextColor(boolean isLeftPane, int color) {
        if(isLeftPane) leftPane.setTextColor(color);
        else             rightPane.setTextColor(color);
    }

    //##########################################################
    //                   setPaneTypefaceStyle()
    public void setPaneTypefaceStyle(boolean isLeftPane, int style) {
        // The style is always applied to the app typeface, so a typeface set earlier on that pane
        // is replaced.
        BaseEzApplication app = BaseEzApplication.getInstance();
        if(isLeftPane) leftPane.setTypeface(app.getTypeface(),style);
        else             rightPane.setTypeface(app.getTypeface(),style);
    }

    //##########################################################
    //                   setPaneWidths()
    // Set the widths of the panes. Negative widths leave
    //  the pane unchanged.
    public void setPaneWidths(int leftPaneWidth, int rightPaneWidth) {
        ViewGroup.LayoutParams layoutParams;

        // A width of 0 is applied. Only negative values leave a pane alone.
        if( leftPaneWidth >= 0 ) {
            layoutParams = leftPane.getLayoutParams();
            layoutParams.width = leftPaneWidth;
            leftPane.setLayoutParams(layoutParams);
        }
        if( rightPaneWidth >= 0 ) {
            layoutParams = rightPane.getLayoutParams();
            layoutParams.width = rightPaneWidth;
            rightPane.setLayoutParams(layoutParams);
        }
    }
    
    //##########################################################
    //                   setPaneTextSize()
    // Set text size
    public void setPaneTextSize(float textSize, int unitType) {
        // Both panes always get the same size. Note the argument order is swapped from
        // TextView.setTextSize(unit, size).
        leftPane.setTextSize(unitType, textSize);
        rightPane.setTextSize(unitType, textSize);
    }
    
    //##########################################################
    //                   setBackgroundResource()
    // Set background color
    @Override
    public void setBackgroundResource(int colorResourceId) {
        // Child 0 is the inflated pane container, so the background goes on it and not on this
        // view.
        View v = this.getChildAt(0);
        v.setBackgroundResource( colorResourceId );
    }

    //##########################################################
    //                   setLeftPaneWeight()
    // This is the function to change the size of the two panes.
    //  0 means no part is used. 1 means whole widget (the fraction
    //  used for left pane; right pane has the rest.
    public void setLeftPaneWeight( float fraction ) {
        
        // Left pane width
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)leftPane.getLayoutParams();
        // Both panes are sized by weight alone (width 0), so the split follows the fraction. For
        // example, 0.3 gives weights 0.3 and 0.7, which is a 30/70 split.
        lParams.width = 0;
        lParams.weight = fraction;
        leftPane.setLayoutParams( lParams );
        
        // Right pane width
        lParams = (LinearLayout.LayoutParams)rightPane.getLayoutParams();
        lParams.width = 0;
        // The fraction is expected to be within 0 to 1, so that this weight stays non-negative.
        lParams.weight = (1f - fraction);
        rightPane.setLayoutParams( lParams );
    }

    //##########################################################
    //                   setPaneWeight()
    // Weight and gravity of this row in its parent layout.
    public void setPaneWeight(float weight, int gravity) {
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        lParams.gravity = gravity;
        setLayoutParams( lParams );
    }

    //##########################################################
    //                   setPaneMinWidths()
    // Minimum widths of the panes. Negative widths leave
    //  the pane unchanged.
    public void setPaneMinWidths(int leftMinWidth, int rightMinWidth) {
        if( leftMinWidth >= 0 ) leftPane.setMinWidth(leftMinWidth);
        if( rightMinWidth >= 0 ) rightPane.setMinWidth(rightMinWidth);
    }

    //##########################################################
    //                   setMarquee()
    // Set marquee on the left or right pane.
    public void setMarquee(boolean isLeftPane) {
        TextView pane = (isLeftPane)? leftPane: rightPane;
        
        // A marquee only runs on a single line, with horizontal scrolling, while the view is
        // selected.
        pane.setSingleLine(true);
        pane.setHorizontallyScrolling(true);
        pane.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        pane.setMarqueeRepeatLimit(-1);
    }
    
    //##########################################################
    //                  setText()
    // Text Setter:
    //  texts :          Two pane text
    public void setText(String[] paneText) {
        // Null input, fewer than two strings, or an empty string on either side leaves both panes
        // unchanged.
        if(paneText == null || paneText.length < 2) return;     // Defense
        if(paneText[0].isEmpty() || paneText[1].isEmpty()) return;     // Defense
        
        // Set text
        leftPane.setText( paneText[0] );
        rightPane.setText(paneText[1] );
        // Selecting the left pane starts its marquee if one was set. A marquee on the right pane
        // is never selected here.
        leftPane.setSelected(true);
    }
    

    
    

    //##########################################################
    //                   TwoPaneTextView()
    // Default constructor reading template:
    public TwoPaneTextView(Context context, AttributeSet attrs) {
        // Gets the same pane setup as the single-argument constructor.
        super(context, attrs);
        initPanes(context);
    }
    
    

} //********** CLASS END: TwoPaneTextView **********
