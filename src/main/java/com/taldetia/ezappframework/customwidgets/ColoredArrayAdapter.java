package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////////////////
//
//              - Array Adapter to display name list using a different color.
//
public class ColoredArrayAdapter extends ArrayAdapter<String> {
    public final static EzAppLibraryDebugUnit.eDebugOptionInClass debugOption = EzAppLibraryDebugUnit.eDebugOptionInClass.CustomArrayAdaptor;

    /**
     * Measured in points, not pixels or sp.
     */
    private int textSize = 12;
    private ArrayList<Integer> colors;

    //////////////////////////////////////////////////////////////////////
    //                              ColoredArrayAdapter()
    // Default constructor to initialize.
    public ColoredArrayAdapter(Context context, int resourceId, ArrayList<String> textList, ArrayList<Integer> colorList) {
        super(context, resourceId, textList); 
        this.colors = colorList; 
    }
    
    //////////////////////////////////////////////////////////////////////
    //                              getView()
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        TextView textView;
        
        try {
            // Call Super
            view = super.getView(position, convertView, parent);

            // For OTHER Strings, change the color as per list.
            // Note that, text view may not necessarily be View cast as text view..
            if(colors != null) {
                if(view instanceof TextView) {
                    textView = ((TextView)view);
                    // colors must have an entry for every position. When it falls short, the
                    // exception is logged and the row keeps its default colour.
                    textView.setTextColor(colors.get(position));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);
                }
            }
            
        }
        catch(Exception e) { EzAppLibraryDebugUnit.logException(debugOption, "CustomArrayAdaptor", e.getMessage(), e); }      
        
        // Null when super.getView throws.
        return view;
    }  
} //****** END CLASS  *************
