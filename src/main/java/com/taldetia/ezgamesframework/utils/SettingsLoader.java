/*
 * Copies a few device-scaled sizes from ScreenDimens into static fields used to size the score
 * card and the about dialog.
 */
package com.taldetia.ezgamesframework.utils;

import android.content.Context;

import com.taldetia.ezappframework.device.ScreenDimens;

public class SettingsLoader {

    static public int scoreCardWidth;

    static public int aboutDialogHeight;
    static public int aboutDialogWidth;


    //////////////////////////////////////////////////////////////////////////////////////////

    static public void loadSettings (Context context, boolean changeOrientation)
    {
        // Runs first so that the values read below are loaded for this context and orientation.
        ScreenDimens.loadDimensions(context, changeOrientation);

        scoreCardWidth = ScreenDimens.dpFourHundredFifty;
        aboutDialogHeight = ScreenDimens.dpFourHundred;
        aboutDialogWidth = ScreenDimens.dpSevenHundredTwentyFive;
    }

}
