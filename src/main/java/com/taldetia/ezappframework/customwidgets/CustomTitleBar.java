package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

/**
 * Title bar built from the custom_title_bar layout, with white 12 pt text in the app typeface.
 */
public class CustomTitleBar extends LinearLayout {
    private static final eDebugOptionInClass debugOption =
            eDebugOptionInClass.CustomTitleBar;
    // Title text view
    private TextView titleView = null;

    /**
     * Constructor used for dynamic xml layout inflation
     * @param context context
     * @param attrs attributes
     */
    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * public constructor
     * @param context - context
     */
    public CustomTitleBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Initialize View
     * @param context context
     */
    private void initView(Context context) {
        // Inflate a layout and put this view within the parent
        View view = View.inflate(context, LayoutIds.custom_title_bar, null);
        // The layout is inflated without a parent and then added as a child of this LinearLayout.
        addView(view);
        // Title
        titleView = (TextView) view.findViewById(ViewIds.textValue);
        titleView.setTypeface(BaseEzApplication.getInstance().getTypeface());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
        titleView.setTextColor(Color.WHITE);
    }

    /**
     * Create a new custom title bar
     * @param context - context
     */
    public static CustomTitleBar create(Context context, String titleText) {
        CustomTitleBar customTitleBar = new CustomTitleBar(context);
        setTitleText(customTitleBar, titleText);
        return customTitleBar;
    }

    /**
     * Look for a titlebar view and return the custom titlebar object associated with it
     * @param parentView parent view
     * @param stringResourceId resource string for title
     * @return custom titlebar
     */
    public static CustomTitleBar createFromView(View parentView, int stringResourceId) {
        // Returns null when parentView is null. The cast assumes the view with id titleBar is a
        // CustomTitleBar.
        CustomTitleBar customTitleBar = null;
        if (parentView != null) {
            // Get handle
            customTitleBar = (CustomTitleBar) parentView.findViewById(ViewIds.titleBar);
            // The string is looked up even when no title bar was found. In that case setTitleText
            // only logs.
            String titleText = parentView.getContext().getText(stringResourceId).toString();
            // Set the text
            setTitleText(customTitleBar, titleText);
        }
        return customTitleBar;
    }

    /**
     * set title text
     * @param titleBar custom titlebar
     * @param titleText title text
     */
    private static void setTitleText(CustomTitleBar titleBar, String titleText) {
        // A null title bar is logged with a fresh exception for its stack trace; nothing is
        // thrown.
        if (titleBar != null) {
            titleBar.getTitleTextView().setText(titleText);
        } else {
            EzAppLibraryDebugUnit.logException(debugOption,
                    "setTitleText", "Null pointer for title bar view", new Exception());
        }
    }

    /**
     * Get Title view
     * @return view
     */
    public TextView getTitleTextView() {
        return titleView;
    }

}
