package com.taldetia.ezgamesframework.utils;

import android.content.Context;

import com.taldetia.ezappframework.device.ScreenDimens;

/**
 * These static fields only hold values after loadSettings has run.
 */
public class SettingsLoader {

    static public int viewMode;

    static public int layoutMode;
    static public int fontSize;


    //////////////////////////////////////////////////////////////////////////////////////////

    static public void loadSettings (Context context, boolean bIsTabletDevice)
    {
        // ScreenDimens must load first, because the fields below read its values.
        ScreenDimens.loadDimensions(context, bIsTabletDevice);

        viewMode = ScreenDimens.dpFourHundredFifty;
        int fontDimen = ScreenDimens.dpSevenHundredTwentyFive;

        layoutMode = ScreenDimens.dpFourHundred;
        fontSize = ScreenDimens.dpSevenHundredTwentyFive;
    }

}
