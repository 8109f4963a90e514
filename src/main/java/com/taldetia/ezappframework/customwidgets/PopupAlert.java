/*
 * Shows an alert as a focusable popup window built from an inflated layout with a title bar, a
 * message and a positive and a negative image button. The constructor wires both buttons to one
 * click listener and creates the popup without showing it. showAt must then be called to display
 * it. The other methods delegate to the same popup.
 */
package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.ViewIds;

//
//          - Alert that is a popup window.
//          - To keep it simple and uniform, cannot be configured a lot.
//
public class PopupAlert {
    /**
     * Set by the default listener. It is true when the positive button closed the popup.
     */
    private boolean                             positiveClicked;
    /**
     * Assigned at the end of the constructor. Every public method relies on it.
     */
    private AlertPopupWindow         popup = null;
    private ImageButton                    positiveButton = null, negativeButton = null;          // Buttons

    //****************************************************
    //                       PopupAlert()
    // NULL onClickListener shall mean that default handling is desired.
    public PopupAlert(Context context, int width, int height, int titleRes, String message, View.OnClickListener onClickListener) { this(context, width, height, titleRes, message, onClickListener, null); }
    /**
     * The appended string is added to the message before it is displayed. A null appendString
     * leaves the message as it is.
     */
    public PopupAlert(Context context, int width, int height, int titleRes, String message, View.OnClickListener onClickListener, String appendString) { 
        RelativeLayout layout;
        TextView  messageTextView;

        // On Click listener assignment:
        if(onClickListener == null) onClickListener = new View.OnClickListener() {
            // Records which button was pressed and closes the popup. The popup field is filled in
            // later in the constructor, but it is set before any click can happen.
            @Override public void onClick(View view) {positiveClicked = (view.getId() == ViewIds.posButton); popup.dismiss();}
        };

        // Layout
        layout = (RelativeLayout) RelativeLayout.inflate(context, LayoutIds.custom_alert_view, null);
        
        // Title Bar
        CustomTitleBar.createFromView(layout, titleRes);

        // Message Text View
        messageTextView = (TextView)layout.findViewById(ViewIds.messageTextId);
        // The message uses the application typeface at a fixed 12pt in black.
        messageTextView.setTypeface(BaseEzApplication.getInstance().getTypeface());
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12.0f);
        messageTextView.setTextColor( Color.BLACK );

        // Message Setup: Append the extra string, if any:
        if(appendString != null) message += appendString;

        // Buttons
        positiveButton = (ImageButton)layout.findViewById(ViewIds.posButton);
        // Both buttons share one listener, so a caller-supplied listener must tell them apart by
        // view ID.
        positiveButton.setOnClickListener(onClickListener); 
        negativeButton = (ImageButton)layout.findViewById(ViewIds.negButton);
        negativeButton.setOnClickListener(onClickListener); 

        // Set after the append, so any extra string is shown.
        messageTextView.setText(message);

        // Alert
        popup = new AlertPopupWindow(context, layout, width, height, true, false);
    }
    
    //****************************************************
    //                       dismiss()
    public void dismiss() {
        // Closes the popup. The popup field keeps it, so showAt can show it again.
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public View getContentView() {
        return popup.getContentView();
    }

    //****************************************************
    //                       hideButton()
    public void hideButton(boolean positive) {
        // GONE also frees the button's space in the layout, not just its image.
        if(positive) positiveButton.setVisibility(View.GONE);
        else            negativeButton.setVisibility(View.GONE);
    }
    
    //****************************************************
    //                       showAt()
    // 
    public void showAt(View rootViewForScreen, int gravity, int horizontalOffset, int verticalOffset) {
        // Nothing is displayed until this is called, because the constructor never shows the
        // popup.
        popup.showAtLocation(rootViewForScreen, gravity, horizontalOffset, verticalOffset);
    }
    

} //*** END CLASS  ***
