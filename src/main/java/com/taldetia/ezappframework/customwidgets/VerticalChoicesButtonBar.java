package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taldetia.ezappframework.device.ScreenDimens;

//
//    Vertical Choices-Button Bar:-
//
//           +---------------------+
//           |       Button 1      |  <---- Button ID: 0
//           +---------------------+
//           |       Button 2      |  <---- Button ID: 1 etc.
//           +---------------------+
//           |       Button 3      |  <---- and so on...
//           +---------------------+
//
//          ----- BASIC USAGE: ----- 
//      (1) Create object with ButtonBar
//      (2) configure()
//      (3) addButton() as many times as needed
//
public class VerticalChoicesButtonBar extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Child index of the last clicked or long-clicked button. It is -1 until then.
     */
    private              int selectedButtonId = -1;
    /**
     * Added to every value passed to applyTagValues. Values given to addButton do not get it.
     */
    private              int tagBase = 0;                                     // base to which un-scattered tags are added
    private OnButtonClickListener          buttonClickListener         = null;
    private OnButtonLongClickListener  buttonLongClickListener = null;
    /**
     * Shared by every button added after the last configure() call. A new configure() creates a
     * new object, so earlier buttons keep their old params.
     */
    private LinearLayout.LayoutParams buttonLayoutParams = null;
    
    
    
    // Right/Wrong choice state:
    public static enum eChoiceButtonState {
        eNormal,              
        eRightChoice,         
        eWrongChoice,         
        eDisabled,            
    }

    // An object to private tag on a button.
    class ButtonTag {
        /**
         * Value handed to the listeners. It is matched by findButtonByTag.
         */
        int value;
        int normalResId;    // Resource when Normal
        int rightResId;     // Resource when right choice
        int wrongResId;     // Resource when wrong choice
        
        // Constructor
        ButtonTag(int value, int normalResId, int rightResId, int wrongResId) {
            this.value        = value;
            this.normalResId = normalResId;
            this.rightResId   = rightResId;
            this.wrongResId   = wrongResId;
        }
    }
    
    //##########################################################
    //                   OnButtonClickListener()
    // When button is clicked (and not long clicked).
    public interface OnButtonClickListener {
        // params:
        //   buttonTag: User-specified value.
        //   buttonId: Button ID
        void onButtonClick(int buttonTag, int buttonId);
    }
    
    //##########################################################
    //                   OnButtonLongClickListener()
    // When button is long clicked.
    public interface OnButtonLongClickListener {
        // params:
        //   buttonTag: User-specified value.
        //   buttonId: Button ID
        // return: true if the long click was consumed
        boolean onButtonLongClick(int buttonTag, int buttonId);
    }
    
    //##########################################################
    //                   VerticalChoicesButtonBar()
    // Default constructor reading template:
    public VerticalChoicesButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // A default configure() here means addButton works even before the caller configures the
        // bar.
        configureDefaults(context, ScreenDimens.listItemHeight, ScreenDimens.listItemMinHeight, Gravity.CENTER_VERTICAL, false);
    }
    
    
    //##########################################################
    //                   findButtonByTag()
    // Helper function to find button by its user-specified
    //   tag value.
    // Return: Button if  (normal) or
    //             null if not (fail-case).
    private View findButtonByTag(int buttonTag) {
        View button;
        ButtonTag tagObj;
        int numButtons = getChildCount(), i;

        for(i = 0; i < numButtons; i++) {
            button = this.getChildAt(i);
            // Every child is assumed to carry a ButtonTag. When several buttons share a value, the
            // first one in child order is returned.
            tagObj = (ButtonTag)button.getTag();
            if(tagObj.value == buttonTag) {
                return button;
            }
        }
        return null;      // Not found
    }
    
    //##########################################################
    //                   dispatchClick()
    // Helper Function to handle button click.
    private void dispatchClick(View button) {
        ButtonTag  tag      = (ButtonTag)button.getTag();
                               // The selection is recorded before the listener runs, so the
                               // listener already sees it.
                               selectedButtonId = button.getId();
        
        if(buttonClickListener != null) buttonClickListener.onButtonClick(tag.value, selectedButtonId);        // Dispatch User Listener
    }
    
    //##########################################################
    //                   addButton()
    // Add Button
    //      drawableId: Drawable for button
    //      value: User-specified tag value
    public CustomImageButton addButton(Context context, int normalDrawableId, int rightDrawableId, int wrongDrawableId, int value) {
        CustomImageButton button = new CustomImageButton(context);        
        button.setLayoutParams(buttonLayoutParams);                                    // Button params
        button.setPadding(0, 0, 0, 0);                                          // Button padding
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setAdjustViewBounds(true);
        
        button.setImageResource( normalDrawableId );                               
        // The ID is the child index at add time (0, 1, 2, ...). IDs match getChildAt() indices
        // only while buttons are only appended.
        button.setId(this.getChildCount());
        // All three state images are kept, so setButtonState and applyTagValues can switch between
        // them later.
        button.setTag( new ButtonTag(value, normalDrawableId, rightDrawableId, wrongDrawableId ) ); 

        button.setOnClickListener(this);                                            // Register click handler
        button.setLongClickable(true);
        button.setOnLongClickListener( this );  
        this.addView(button);                                                     // Add the button       
        
        return button;
    }
    
    //##########################################################
    //                       disableAllButtons()
    // Disable all buttons.
    public void disableAllButtons() {
        int numButtons = this.getChildCount(), i;
        CustomImageButton button;
        
        for(i = 0; i < numButtons; i++) {
            // A child that is not a CustomImageButton throws on the cast and is skipped.
            try {
                button = (CustomImageButton)this.getChildAt(i);
                button.setEnabled(false);   // Disable.
            }
            catch(Exception e) {/* Continue */;}
        }
    }

    //##########################################################
    //                       getButtonLocationOnScreen()
    // Get location of Button (left corner) on screen.
    //  buttonId: Button ID.
    // Return: null on Error.
    public Point getButtonLocationOnScreen(int buttonId) {
        // The ID is used as a child index here, which relies on IDs matching child positions. An
        // out-of-range ID gives null.
        View button = this.getChildAt(buttonId);
        int[] xyLoc = new int[2];
        Point point = null;
        
        if(button != null) {
            button.getLocationOnScreen(xyLoc);                      // Get location on screen
            point = new Point(xyLoc[0], xyLoc[1]);  
        }
        
        return point;                      
    }

    //##########################################################
    //                       getButtonIdByTag()
    // Get button ID by tag; -1 if the tag is not found.
    public int getButtonIdByTag(int buttonTag) {
        int id = -1;
        View button = findButtonByTag(buttonTag);
        if(button != null) id = button.getId();
        return id;
    }
    

    //##########################################################
    //                   configure()
    // Configure the bar and the default button layout params.
    public void configure(Context context, int buttonWidth, int buttonHeight, int topMargin, int bottomMargin, int buttonGravity, boolean applyMinHeight) {
        // Forces vertical stacking, whatever the layout attributes say.
        this.setOrientation(LinearLayout.VERTICAL);                     // Linear Layout
        this.setLayoutParams(                                           // Layout params
            new LinearLayout.LayoutParams(                              //   Dimens
                ViewGroup.LayoutParams.WRAP_CONTENT,                   //   Width
                ViewGroup.LayoutParams.WRAP_CONTENT)                   //   Height
        );
        this.setGravity(Gravity.CENTER_HORIZONTAL);                            // Layout gravity
        // Makes the bar at least as tall as the screen.
        if(applyMinHeight) this.setMinimumHeight(ScreenDimens.screenHeight);     // Fill height

        // Button default layout params:
        buttonLayoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);     
        buttonLayoutParams.topMargin = topMargin; 
        buttonLayoutParams.bottomMargin = bottomMargin;
        buttonLayoutParams.gravity = buttonGravity;
    }
    public void configureDefaults(Context context, int buttonWidth, int buttonHeight, int buttonGravity, boolean applyMinHeight) {
        // Top and bottom button margins both default to the tiny gap.
        configure(context, buttonWidth, buttonHeight, ScreenDimens.gapTiny, ScreenDimens.gapTiny, buttonGravity, applyMinHeight);
    }
    
    //##########################################################
    //                    setButtonState()
    //  buttonId       Please note, we take ID, not tag
    //  state          New state of the button
    public void setButtonState(int buttonId, eChoiceButtonState state) {
        // This takes the ID from addButton, not the tag value. Use getButtonIdByTag to convert.
        CustomImageButton button = (CustomImageButton)findViewById(buttonId);
        if(button == null) return;
        ButtonTag buttonTag = (ButtonTag)button.getTag(); 
        
        // Fill up the button.
        switch(state) {
            case eNormal:
                button.setImageResource( buttonTag.normalResId );
                break;
            case eRightChoice:
                button.setImageResource( buttonTag.rightResId );
                break;
            case eWrongChoice:
                button.setImageResource( buttonTag.wrongResId );
                break;
            case eDisabled:
                // Disabling keeps the current image. applyTagValues with resetImage re-enables the
                // button and restores the normal image.
                button.setEnabled( false );
                break;
            default:
                break;
        }
    }
    

    //##########################################################
    //                    applyTagValues()
    // Re-assign buttons values. This is needed when re-using this
    //  button bar over and over.
    // We should also re-set the button image, for example,
    //  in case they were disabled.
    public void applyTagValues(int[] values, boolean resetImage) {
        int numButtons = this.getChildCount(), i;
        CustomImageButton button;
        ButtonTag    tagObj;
        
        for(i = 0; i < numButtons; i++) {
            try {
                button = (CustomImageButton)this.getChildAt(i);
                tagObj = (ButtonTag)button.getTag();
                // values must have one entry per child, in child order. Where it runs short, the
                // index error is caught and that button keeps its old value.
                tagObj.value = values[i] + tagBase;                         // Set new tag value
                button.setTag(tagObj);
                
                if(resetImage) {       // Reset image, enable it, etc.
                    button.setEnabled(true);
                    button.setImageResource( tagObj.normalResId ); 
                }
            }
            catch(Exception e) {
                continue;
            }       
        }
    }

    //##########################################################
    //                   onClick()
    // Button clicked
    @Override
    public void onClick(View button) {     
        dispatchClick(button);
    }
    
    //##########################################################
    //                   onLongClick()
    // Button Long Clicked.
    @Override
    public boolean onLongClick(View button) {
        ButtonTag  tag      = null;
        boolean         retVal   = false;
        
        if(buttonLongClickListener != null) {
            tag                   = (ButtonTag)button.getTag();
                                             selectedButtonId = button.getId();       
            // The listener's return value decides whether the long click counts as consumed.
            retVal                       = buttonLongClickListener.onButtonLongClick(tag.value, selectedButtonId); 
        }
        else {
            // With no long-click listener, a long press is treated as a normal click, and reported
            // as handled so that no second click follows on release.
            dispatchClick(button);     // We need to process a click.
            retVal = true;
        }
        
        return retVal;
    }

    //##########################################################
    //               setOnButtonClickedListener()
    // Callback registration.
    public void setOnButtonClickedListener(OnButtonClickListener listener){
        buttonClickListener = listener;
    }
    
    //##########################################################
    //               setOnButtonLongClickedListener()
    // Callback registration.
    public void setOnButtonLongClickedListener(OnButtonLongClickListener listener){
        buttonLongClickListener = listener;
    }
    
    //##########################################################
    //                   setUserSpecifiedTagBase()
    // Setting tag-base:   Setting offset to which unscattered
    //  tags are added.
    public void setUserSpecifiedTagBase(int base) {
        tagBase = base;
    }
    
} //********** CLASS END: VerticalChoicesButtonBar **********
