/*
 * Builds an alert dialog that shows a list of strings under a custom title bar, with styled rows
 * and optional per-row listeners. The constructor stores the settings and wires an adapter whose
 * getView styles each row as it is bound. createDialog must then be called in place of create, so
 * that the dialog is kept and single-choice mode is set up. For single choice, the builder
 * registers itself as the show listener, and onShow checks the remembered position and scrolls to
 * it once the dialog appears.
 */
package com.taldetia.ezappframework.customwidgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.LayoutIds;

import java.util.ArrayList;
import java.util.Arrays;

///////////////////////////////////////////////////////////////////////
//
//                    Alert Dialog Builder
//
//
public class ListAlertDialogBuilder extends AlertDialogBuilder implements DialogInterface.OnShowListener {
    /**
     * -1 means no row to check. createDialog sets it and onShow reads it, so it must be set before
     * the dialog is shown.
     */
    private int checkedPosition = -1;
    /**
     * Picks the row layout and how the adapter is attached, and decides whether createDialog
     * installs the show listener.
     */
    private boolean singleChoice = false;
    private boolean cancelable = false;
    /**
     * When true, onShow scrolls to one row above the checked row. When false, it shifts further up
     * by the visible row count.
     */
    private boolean centerSelection = false;
    /**
     * Never null after the constructor, because it falls back to the application typeface.
     */
    private Typeface typeface = null;
    /**
     * Read by the adapter on every row bind, so it only reaches rows bound after it is set.
     */
    private View.OnClickListener itemClickListener = null;
    private View.OnLongClickListener itemLongClickListener = null;
    private CustomTitleBar titleBar;
    /**
     * Attached to each row in getView when it is not null.
     */
    private View.OnFocusChangeListener focusChangeListener;

    
    //*********************************************************************
    //                       ListAlertDialogBuilder()
    // In this version, the title must be a valid string ID.
    // itemClickListener is Trigger Listener if set.
    // itemLongClickListener is Long Clicked Trigger Listener
    public ListAlertDialogBuilder(Context context, String[] entries, boolean useCustomLayout, boolean singleChoice, boolean cancelable,                                               // Data Params
                                  DialogInterface.OnClickListener listener, View.OnFocusChangeListener focusChangeListener,                     // Listeners
                                  View.OnClickListener itemClickListener,  View.OnLongClickListener itemLongClickListener,
                                  int titleId, Typeface textTypeface) {                                                                     // Title
        // Turns the title resource into text and passes it to the string-titled constructor. An
        // invalid ID makes getText throw before anything is built.
        this(context, entries, useCustomLayout, singleChoice, cancelable, listener, focusChangeListener, itemClickListener, itemLongClickListener, context.getText(titleId).toString(), textTypeface);
    }            

    //****************************************************
    //                 createDialog()
    // Create the dialog (instead of create()).
    //          params:        Current Position
    public AlertDialog createDialog(int currentChoice, boolean selectionCentered) { 
        // Builds the dialog from the adapter and title set in the constructor. The two values
        // stored next are read later by onShow.
        dialog = super.create();
        this.checkedPosition  = currentChoice;
        this.centerSelection         = selectionCentered;

        // Drawing Cache and Content:
        ListView   listView = dialog.getListView();

        // Single Choice configurations:
        if(singleChoice) {
            // The checked row is applied in onShow rather than here, because visible positions
            // only exist once the dialog is on screen.
            dialog.setOnShowListener(this);
            listView.setFocusable(false);
            listView.setFocusableInTouchMode(false);
            listView.setItemsCanFocus(false);
            // Single choice mode is what lets setItemChecked in onShow mark exactly one row.
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        
        // Set List View layout settings.
        listView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );
        
        // Returned unshown. The caller shows it, which triggers onShow in single-choice mode.
        return dialog;
    }
    
    /**
     * Runs when the dialog appears. It only acts for a single-choice list with a remembered
     * position.
     */
    @Override public void onShow(DialogInterface dialog) {
        int         lastVisible, centerPos = -1;
        ListView  listView = ((AlertDialog)dialog).getListView();


        if(singleChoice) {
            // Scroll to the checked item, if any.
            if(checkedPosition != -1) { 
                listView.setItemChecked(checkedPosition, true);
                // Aims one row above the checked row, so the checked row is not flush with the top
                // edge.
                centerPos = checkedPosition - 1;
                
                if(!centerSelection) {
                    // Visible row count minus two. Example: first visible 0 and last visible 5
                    // give 4, so a checked row of 10 gives 9 - 4 = 5. With centering on, the
                    // target stays 9.
                    lastVisible = listView.getLastVisiblePosition()  -  listView.getFirstVisiblePosition() - 1; 
                    centerPos -= lastVisible;                   
                }                                                         
                
                
                // Jumps straight to the target first, then the smooth scroll settles the list
                // there.
                listView.setSelection(centerPos);
                listView.smoothScrollToPosition(centerPos);
            }
        }

    }

    //****************************************************
    //                  ListAlertDialogBuilder()
    // itemClickListener is Trigger Listener if set.
    // itemLongClickListener is Long Clicked Trigger Listener
    @SuppressWarnings("deprecation")
    public ListAlertDialogBuilder(final Context context, String[] entries, boolean useCustomLayout, boolean singleChoice, boolean cancelable,                                            // Data Params
                                  DialogInterface.OnClickListener listener, View.OnFocusChangeListener focusChangeListener,                    // Listeners
                                  View.OnClickListener itemClickListener, View.OnLongClickListener itemLongClickListener,
                                  String titleString, Typeface textTypeface) {                                                            // Title
        super(context);

        // The custom title replaces the builder's default title area.
        titleBar = CustomTitleBar.create(context, titleString);
        this.setCustomTitle(titleBar);

        // Param Copy:
        this.singleChoice        = singleChoice;
        this.cancelable            = cancelable;
        // Passed on to the builder at once, so it governs whether back or outside taps cancel the
        // dialog.
        this.setCancelable( cancelable );
        this.focusChangeListener = focusChangeListener;
        this.itemClickListener      = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        // The application typeface stands in when none is given, so getView always has one to
        // apply.
        if(textTypeface == null)     this.typeface = BaseEzApplication.getInstance().getTypeface();
        else                                this.typeface = textTypeface; 

        // Create the list adapter:
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(
                context,
                useCustomLayout? LayoutIds.custom_edittext_listview_item: (singleChoice)? android.R.layout.simple_list_item_single_choice: android.R.layout.simple_list_item_1,
                new ArrayList<String>(Arrays.asList(entries)) 
        ) { 
            // Runs for every row bind, including recycled rows, so each style and listener is
            // applied again each time.
            @Override public View getView(int position, View convertView, android.view.ViewGroup parent)  {
                View item = super.getView(position,convertView,parent); 
                // The cast requires the row layout to be a TextView at its root. Otherwise a
                // ClassCastException is thrown here.
                TextView text = (TextView) item;

                if(text != null) {
                    // Set typeface:
                    text.setTypeface(typeface);
                    // Color and a 10pt size are fixed for every row, whatever the layout sets.
                    text.setTextColor(Color.BLACK);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10.0f);
                    
                    // Set height
                    AbsListView.LayoutParams lParams = (AbsListView.LayoutParams)text.getLayoutParams();
                    // Wrap content lets a row grow when its text wraps onto more lines.
                    lParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    text.setLayoutParams( lParams );

                    // Attach position as tag:
                    text.setTag( Integer.valueOf(position));

                    // Set Focus Change listener
                    if(ListAlertDialogBuilder.this.focusChangeListener != null) item.setOnFocusChangeListener( ListAlertDialogBuilder.this.focusChangeListener );
                    
                    // Set click & long-click listener
                    if(ListAlertDialogBuilder.this.itemClickListener != null) {
                        // A clickable row with its own listener takes the tap itself, instead of
                        // leaving it to the list.
                        item.setClickable(true);
                        item.setOnClickListener( ListAlertDialogBuilder.this.itemClickListener );
                    }
                    // A long press on the row goes to this listener.
                    if(ListAlertDialogBuilder.this.itemLongClickListener != null) {
                        item.setLongClickable(true);
                        item.setOnLongClickListener( ListAlertDialogBuilder.this.itemLongClickListener );
                    }
                }

                return item;
            };
        };
        
        // A plain list gets the adapter alone; a single-choice list gets it through
        // setSingleChoiceItems, with nothing checked at first.
        if(!this.singleChoice) this.setAdapter(listAdapter,  null);        
        else this.setSingleChoiceItems(
                listAdapter, 
                -1,       // No selection at beginning.
                                                                     // Set Event Handler:  
                                                                     //   If a long-click listener is specified, that will
                                                                     //     handle buttons clicks.. in other words, suppress
                                                                     //     locally any normal-click events.
                this.itemLongClickListener != null? null:  listener);
    }
    
} //******** CLASS END  ********
