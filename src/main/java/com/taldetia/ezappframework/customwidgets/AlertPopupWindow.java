package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;

import com.taldetia.ezappframework.util.AppColors;

//
//          - Popup window used for alerts and text popups.
//          - This can be used on any fragment.
// 
public class AlertPopupWindow extends PopupWindow {    
    //****************************************************
    //                       AlertPopupWindow()
    // Constructor.
    public AlertPopupWindow(Context context, View messageLayout, int width, int height, boolean focusable, boolean outsideTouch) {    
        super(messageLayout, width,  height);
        this.setFocusable( focusable );
        // Touch always stays on so the buttons respond, even when the popup is not focusable.
        this.setTouchable( true );              // Always need at least the buttons.
        this.setOutsideTouchable(outsideTouch);
        // A PopupWindow dismisses on outside touches only when it has a background, so a
        // transparent one is added if none is set.
        if(outsideTouch && this.getBackground() == null) {
            applyBackground(context, android.R.color.transparent);
        }
           
    }
    
    //****************************************************
    //                       createPopupFromPane()
    // Create new scrollable popup
    private static AlertPopupWindow createPopupFromPane(Context context, ScrollViewWithTitle contentLayout, int width, int height, int bgColorRes) {
        // CreatePop up
        AlertPopupWindow popup = new AlertPopupWindow(context, contentLayout, width,  height,  /*focusable*/true, /*outsideTouch*/true);
        // Replaces the transparent background set in the constructor.
        popup.applyBackground(context, bgColorRes);
        return popup;
    }
    
    //****************************************************
    //                       createPopupWithText()
    // Create scrollable popup only with text.
    public static AlertPopupWindow createPopupWithText(Context context, String text, int width, int height, int bgColorRes, float leftPaneWeight, int leftPaneWidth, int rightPaneWidth) {
        // The text is shown as the pane title. Null or empty text hides the title.
        return createPopupFromPane(context, buildTextPane(context, text, leftPaneWeight, leftPaneWidth, rightPaneWidth), width, height, bgColorRes);
    }
    
    //***********  buildTextPane() ************
    // Build the text pane, with an optional title.
    private static ScrollViewWithTitle buildTextPane(Context context, String singlePaneTitle, float leftPaneWeight, int leftPaneWidth, int rightPaneWidth) {
        // Create scroll view with title:
        ScrollViewWithTitle scrollingPane = new ScrollViewWithTitle(context); 
        
        // Title
        if((singlePaneTitle!= null) && (!singlePaneTitle.isEmpty() )) scrollingPane.setTitle(singlePaneTitle, Color.BLACK);
        else                                                                                      scrollingPane.hideTitle();

        // Width and pane colors
        scrollingPane.setLeftPaneWeight(leftPaneWeight);                // Left pane weight
        // Negative widths leave a pane's width as set by the weight above.
        scrollingPane.setPaneWidths(leftPaneWidth, rightPaneWidth);
        scrollingPane.setPaneColors(Color.BLACK, AppColors.colorBlue);
        scrollingPane.setId(90001);
        
        return scrollingPane;       
    }
    
    //****************************************************
    //                       applyBackground()
    // Added custom background.
    public void applyBackground(Context context, int bgColorRes) {
        this.setBackgroundDrawable(context.getResources().getDrawable(bgColorRes));
    }
    
    
} //*** END CLASS AlertPopupWindow ***
