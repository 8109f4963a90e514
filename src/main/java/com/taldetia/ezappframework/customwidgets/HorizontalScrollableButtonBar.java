package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A horizontally scrollable button bar
 */
public class HorizontalScrollableButtonBar extends HorizontalScrollView implements View.OnClickListener, View.OnLongClickListener {
    // Current selected tag
    private int selectedTag = -1;
    // Current selected id
    private int selectedId = -1;
    // On click listener
    private OnButtonClickListener clickListener = null;
    // On long click listener
    private OnButtonLongClickListener longClickListener = null;
    // Container for buttons to be shown
    private LinearLayout buttonContainer = null;
    // Layout parameters for individual buttons (shared to improve performance)
    private LinearLayout.LayoutParams buttonLayoutParams = null;
    // Whether a clicked button is shown in selected state
    private boolean selectionEnabled = true;
    // Allow re-selection
    private boolean allowReselect = false;

    /**
     * Listener
     */
    public interface OnButtonClickListener {
        void onButtonClick(int tag);
    }

    /**
     * Long-click Listener
     */
    public interface OnButtonLongClickListener {
        boolean onButtonLongClick(int tag);
    }

    /**
     * Public constructor
     * @param context
     * @param attrs
     */
    public HorizontalScrollableButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Internal common method to handle on-screen button press
     * @param v -- the view of the view pressed, ie button pressed
     */
    private void handleButtonClick(View v) {
        // Get the tag associated with this button
        final int tag = (Integer) v.getTag();
        // Ignore a repeat click on the selected button, unless re-selection is allowed
        final int buttonId = v.getId();
        // A repeat click on the selected button is ignored unless allowReselect is set. With it
        // set, the button is deselected, reselected, and the listener fires again.
        if (allowReselect || (buttonId != selectedId)) {
            // De-select previous selection
            if (selectedId != -1) {
                setButtonSelected(selectedId, false);
            }
            // Select this one, if allowed
            if (selectionEnabled) {
                // With selection display off the id is still recorded, so repeat clicks are still
                // filtered.
                setButtonSelected(buttonId, true);
            }
            // Save Id of the selected button
            selectedId = buttonId;
            // Save tag of the selected button
            selectedTag = tag;

            // Fire notification to the clickListener
            if (clickListener != null) {
                clickListener.onButtonClick(tag);
            }
        }
    }

    /**
     * Set to 'Selected' state or normal state
     * @param buttonId - position, ie id of button in the group
     * @param isSelected - true if selected, false if not
     */
    private void setButtonSelected(int buttonId, boolean isSelected) {
        // Ids are 1-based child positions assigned in addButton, so id n is child n-1.
        final View button = buttonContainer.getChildAt(buttonId - 1);
        if (button != null) {
            button.setSelected(isSelected);
        }
    }

    /**
     * add button
     * @param context - context
     * @param iconId iconId
     * @param tag tag
     * @return the added button
     */
    public CustomImageButton addButton(Context context, int iconId, int tag) {
        // Create and set options
        CustomImageButton button = new CustomImageButton(context);
        // Every button shares this one LayoutParams instance. Changing it changes the size and
        // margins of all of them.
        button.setLayoutParams(buttonLayoutParams);
        button.setPadding(0, 0, 0, 0);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setAdjustViewBounds(true);
        // Set image
        button.setImageResource(iconId);
        // and tag
        button.setId(buttonContainer.getChildCount() + 1);
        // Boxed here and unboxed by the (Integer) casts in the click handlers. The caller's value
        // is what listeners receive.
        button.setTag(Integer.valueOf(tag));
        // register listeners
        button.setOnClickListener(this);
        button.setLongClickable(true);
        button.setOnLongClickListener(this);
        // Add to the view
        buttonContainer.addView(button);
        return button;
    }

    /**
     * Initialize state
     * @param context - the context
     * @param imageWidth - width of the element
     * @param imageHeight - height of the element
     * @param leftMargin - left margin of the element
     * @param selectionEnabled -- whether a clicked button is shown as selected
     */
    public void init(Context context, int imageWidth, int imageHeight, int leftMargin, int rightMargin,
                     int buttonGravity, boolean selectionEnabled, boolean enableReselect) {
        // create layout manager to lay out buttons in a horizontal row
        buttonContainer = new LinearLayout(context);
        // init must run before addButton, because buttonContainer and buttonLayoutParams stay null
        // until then.
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams containerLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonContainer.setLayoutParams(containerLayoutParams);
        buttonContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // Set selection display
        this.selectionEnabled = selectionEnabled;
        // Re-select feature
        allowReselect = enableReselect;
        // Add to parent view
        addView(buttonContainer);
        // Layout for individual buttons
        buttonLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        buttonLayoutParams.leftMargin = leftMargin;
        buttonLayoutParams.rightMargin = rightMargin;
        buttonLayoutParams.gravity = buttonGravity;
    }

    /**
     * Disable all buttons
     */
    public void disableAllButtons() {
        if (buttonContainer != null) {
            final int buttonCount = buttonContainer.getChildCount();
            for (int i = 0; i < buttonCount; i++) {
                try {
                    // A child that is not a CustomImageButton fails the cast. It is skipped and
                    // the loop continues.
                    CustomImageButton button = (CustomImageButton) buttonContainer.getChildAt(i);
                    button.setEnabled(false);
                } catch (Exception ex) {
                    // Ignore
                }
            }
        }
    }

    /**
     * remove all buttons
     */
    public void removeAllButtons() {
        if (buttonContainer != null) {
            buttonContainer.removeAllViews();
        }
        // The removed buttons' ids are given to the next ones added, so none of those is selected
        selectedId = -1;
    }

    /**
     * Returns the tag of the currently selected button
     *
     * @return tag
     */
    public int getSelectedButtonTag() {
        // -1 until the first click. It is not reset when a long click clears the selected id.
        return selectedTag;
    }

    @Override
    public void onClick(View v) {
        // Common method to handle on-screen button press
        handleButtonClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        boolean isEventHandled = false;
        // With a long-click listener, the selection is cleared but the pressed button is not
        // selected and the click listener is not called. The listener's return value is reported
        // as handled or not.
        if (longClickListener != null) {
            // Get the tag associated with this button
            final int tag = (Integer) v.getTag();
            // De-select previous selection
            if (selectedId != -1) {
                setButtonSelected(selectedId, false);
                // Clear the position
                selectedId = -1;
            }
            // Fire notification to the longClickListener
            isEventHandled = longClickListener.onButtonLongClick(tag);
        } else {
            // Do default processing; reported as handled, so no normal click follows
            handleButtonClick(v);
            isEventHandled = true;
        }
        return isEventHandled;
    }

    /**
     * Set click listener
     * @param clickListener - on-click event listener
     */
    public void setOnButtonClickedListener(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Set long-click listener
     * @param longClickListener - on long-click event listener
     */
    public void setOnButtonLongClickedListener(OnButtonLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
