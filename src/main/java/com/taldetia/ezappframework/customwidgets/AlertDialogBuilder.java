/*
 * Extends the platform alert dialog builder with a field where subclasses keep the dialog they
 * build.
 */
package com.taldetia.ezappframework.customwidgets;

import android.app.AlertDialog;
import android.content.Context;

///////////////////////////////////////////////////////////////////////
//
//                    Custom Alert Dialog Builder
//
//
public class AlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Stays null until a subclass builds the dialog, as ListAlertDialogBuilder does in
     * createDialog.
     */
    protected AlertDialog dialog = null; 

    //****************************************************
    //                  AlertDialogBuilder()
    public AlertDialogBuilder(Context context) {
        super(context);
    }
} //******** CLASS END  ********
