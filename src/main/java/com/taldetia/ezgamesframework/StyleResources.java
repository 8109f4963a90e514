/*
 * Re-exports the phone popup menu style ID from the app framework's R class.
 */
package com.taldetia.ezgamesframework;

import com.taldetia.ezappframework.R;

/**
 * Style resource IDs used by the games framework.
 */
public final class StyleResources {
	public static final int PopupMenuForPhoneStyle = R.style.PopupMenuForPhoneStyle;
}
