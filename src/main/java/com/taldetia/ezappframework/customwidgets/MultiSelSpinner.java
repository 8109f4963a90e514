package com.taldetia.ezappframework.customwidgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Spinner;

import com.taldetia.ezappframework.LayoutIds;

import java.util.ArrayList;

/**
 * Spinner whose click opens a multi-choice dialog. Item 0 is replaced with the chosen items when
 * the dialog closes.
 */
public class MultiSelSpinner extends Spinner
        implements DialogInterface.OnMultiChoiceClickListener,
        DialogInterface.OnCancelListener {
    // Items
    private ArrayList<String> items;
    // Colors
    private ArrayList<Integer> colors;
    // Selection tracker
    private boolean[] selectedChoices;
    // Listener
    private OnSelectionChangedListener choiceListener;
    // Whether the dropdown has a header or not
    private boolean hasHeader = false;
    // Empty
    private String emptyText = "";

    // Public interface
    public interface OnSelectionChangedListener {
        void onClick(DialogInterface dialog, int which, boolean isChecked);
    }

    public MultiSelSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Update adapter
     */
    private void updateAdapter() {
        ColoredArrayAdapter adapter = new ColoredArrayAdapter
                (getContext(), LayoutIds.simple_spinner_item, items, colors);
        setAdapter(adapter);
    }

    /**
     * Set the items and their colors; nothing is chosen at first
     * @param items
     * @param colors
     */
    public void setItems(ArrayList<String> items, ArrayList<Integer> colors) {
        this.items = items;
        this.colors = colors;
        selectedChoices = new boolean[items.size()];
        updateAdapter();
    }

    /**
     * build the selected items string
     * @return CSV of selected choices
     */
    public String getSelectedItemsText() {
        String choiceString = "";
        // Skip header, if any
        int i = hasHeader ? 1 : 0;
        // Null choices give an empty string, and a header row is skipped. E.g. items [header, A,
        // B, C] with B and C checked give "B, C".
        while ((selectedChoices != null) && (i < selectedChoices.length)) {
            if (selectedChoices[i]) {
                // Add separator for multiple rows, except 1st one
                String separator = choiceString.isEmpty() ? "" : ", ";
                choiceString += separator + getItemAtPosition(i);
            }
            ++i;
        }
        return choiceString;
    }

    /**
     * Replace an item in the list
     * @param index
     * @param title
     * @param color
     */
    public void replaceItem(int index, String title, int color) {
        // Indexes at or past the end are ignored. Items and colors are replaced as a pair to keep
        // them the same length, then the adapter is rebuilt.
        if (index < items.size()) {
            items.remove(index);
            items.add(index, title);
            colors.remove(index);
            colors.add(index, color);
            updateAdapter();
        }
    }

    /**
     * Return choices
     * @return boolean
     */
    public boolean[] getSelectedChoices() {
        return selectedChoices;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Set the replacement text and color, for the 1st item, ie the header
        String headerString = getSelectedItemsText();
        // Runs for the OK button too, since OK cancels the dialog. With nothing chosen the header
        // shows emptyText in black, otherwise the joined choices in magenta.
        if (headerString.isEmpty()) {
            headerString = emptyText;
            replaceItem(0, headerString, Color.BLACK);
        } else {
            // Set color
            replaceItem(0, headerString, Color.MAGENTA);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Skip header, if any
        if (which >= (hasHeader ? 1 : 0)) {
            if (isChecked) {
                selectedChoices[which] = true;
            } else {
                selectedChoices[which] = false;
            }
            // Notify listener
            if (choiceListener != null) {
                choiceListener.onClick(dialog, which, isChecked);
            }
        }
    }

    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMultiChoiceItems
                (items.toArray(new CharSequence[items.size()]), selectedChoices, this);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel rather than dismiss, so onCancel runs and updates the header.
                dialog.cancel();
            }
        });
        // Set close listener
        builder.setOnCancelListener(this);
        builder.show();
        // Returns true without calling super, so the spinner's own dropdown never opens.
        return true;
    }

}
