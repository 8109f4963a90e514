/*
 * Builds a centered, single-line text box sized and spaced for a linear layout, with a cursor that
 * is hidden. By default it accepts one character, without suggestions. A key listener swallows
 * delete and the directional pad keys. setInputLimit can later replace the length filter.
 */
package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

//
//          - Single-line Edit Text for a single letter.
//          - Delete, arrow and center keys are ignored.
//
public class SingleLetterEditText extends EditText {    
    // Dimensions:
    private static int maxLength;         // Number of letters to accept.

    static {
        // Shared default for every instance. setInputLimit changes only the instance it is called
        // on.
        maxLength = 1;
    }
    
    //****************************************************
    //                       SingleLetterEditText()
    // Constructor.
    public SingleLetterEditText(Context context, int width, int height, int leftMargin, int rightMargin) {
        // The layout and filters are set up right away, so the box is ready to be added to a
        // linear layout.
        super( context);                                                    // Call base class  constructor
        configureLayout( width,  height,  leftMargin,  rightMargin);
    }

    //****************************************************
    //                   configureLayout()
    private void configureLayout(int width, int height, int leftMargin, int rightMargin) { 
        // Set padding, justification.
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.CENTER);    
        setSingleLine(true);            // No multi-line.
        // Plain text input with suggestions turned off.
        setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);       // text without suggestions
        InputFilter[] filters = new InputFilter[1];                                  // Input filter
        // Caps new input at one character. Text that is already present is not trimmed.
        filters[0] = new InputFilter.LengthFilter(maxLength);      
        setFilters(filters);  
        setTextAlignment(EditText.TEXT_ALIGNMENT_CENTER);

        // Set layout size.
        // Layout
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( 
                width,
                height
        );
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        this.setLayoutParams( layoutParams );
        
        // Cursor
        this.setCursorVisible(false);
        
        // Ignore many keys:
        this.setOnKeyListener(new OnKeyListener() {
            // Returning true consumes the event, both on key down and key up.
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch(keyCode) {
                    case KeyEvent.KEYCODE_DEL:
                    case KeyEvent.KEYCODE_DPAD_LEFT:        
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        return true;
                    default:                // Other custom processing.
                        break;
                }
                // Any other key goes on to normal handling, so letters are still typed.
                return false;
            }       
        });
    }

    //****************************************************
    //                       setInputLimit()
    // 
    public void setInputLimit( int maxLetters ) {
        // Replaces the whole filter array, which drops the one-character filter set in
        // configureLayout. A limit of 0 accepts no new text.
        InputFilter[] filters = new InputFilter[1];                                  // Input filter
        filters[0] = new InputFilter.LengthFilter(maxLetters);      
        setFilters(filters);  
    }

    

} //********** CLASS END  **********
