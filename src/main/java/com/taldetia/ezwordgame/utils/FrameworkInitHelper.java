package com.taldetia.ezwordgame.utils;

import android.content.Context;

import com.taldetia.ezgamesframework.utils.SettingsLoader;

public class FrameworkInitHelper {
    // Loads the games framework settings for the given context
    public static void initialize(Context pAppContext) {
        // The second loadSettings argument is always false from here.
        SettingsLoader.loadSettings(pAppContext, false);
    }
}
