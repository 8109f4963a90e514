/*
 * Subclasses ImageButton without changing its behaviour; both constructors pass their arguments
 * straight to the superclass, so it can be built in code and in layouts.
 */
package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Image button of the framework's button bars and layouts.
 */
public class CustomImageButton extends ImageButton {

    public CustomImageButton(Context context) {
        super(context);
    }

    /**
     * Constructor used for xml layout inflation
     */
    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
