package com.taldetia.ezappframework.util;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.customwidgets.ColoredArrayAdapter;

import java.util.ArrayList;

/**
 * Helpers that fill a Spinner from a list of strings and select its first entry.
 */
public class SpinnerHelper {

  //============================================================================================
  //  Logging declarations
  //============================================================================================
  private static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption =
      EzAppLibraryDebugUnit.eDebugOptionInClass.SpinnerHelper;


  /**
   * ============================================================================================
   *  Method:     SpinnerHelper::initSpinner()
   *
   *  Sets up the spinner for initial display.
   * ============================================================================================
   */
  public static void initSpinner(Context context, Spinner spinner, int tag,
  							     ArrayList<String> spinnerValues,
  								 AdapterView.OnItemSelectedListener listener) {
	  
	  // A tag of 0 or below leaves any tag the spinner already has.
	  if (tag > 0) {
		// Optional, but helpful
		spinner.setTag(tag);
	  }
	  // Both focus flags are set so the spinner can take focus in touch mode as well as with keys.
	  spinner.setFocusable(true);
	  spinner.setFocusableInTouchMode(true);
	  // No per-item colours here, so ColoredArrayAdapter gets a null colour list.
	  ArrayList<Integer> spinnerColors = null;
	  SpinnerHelper.populateSpinner(context, spinner, spinnerValues,
			  spinnerColors, listener);
  }
  
  /**
   * ============================================================================================
   *  Method:     SpinnerHelper::populateSpinner()
   *
   * ============================================================================================
   */
  public static void populateSpinner(Context context, Spinner spinner,
		  							 ArrayList<String> spinnerValues,
		  							 ArrayList<Integer> spinnerColors,
		  							 AdapterView.OnItemSelectedListener listener) {

	// Create the adapter, passing it the list and layout
	ArrayAdapter<String> adapter = new ColoredArrayAdapter(context,
							  		LayoutIds.simple_spinner_item, spinnerValues, spinnerColors);

	// Specify the layout to use when the list of choices appears
	adapter.setDropDownViewResource(LayoutIds.simple_spinner_dropdown_item);

	// Apply the adapter to the spinner
	spinner.setAdapter(adapter);
	
	//=========================================
	// If listener is defined, set the handler
	//=========================================
	if (listener != null) {
		// A null listener leaves any listener already set on the spinner in place. The listener is
		// attached before the first item is selected below.
		spinner.setOnItemSelectedListener(listener);
	}
	
	// Long-press is turned off so the spinner only reacts to taps and item selection.
	spinner.setLongClickable(false);
	
	// An empty list gets no setSelection(0) call, since there is no item 0.
	if (!adapter.isEmpty()) {
		spinner.setSelection(0);  // Select first item
	}
  }

}
