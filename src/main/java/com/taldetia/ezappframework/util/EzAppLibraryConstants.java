/*
 * Holds the eToastType enum, which names the two kinds of toast: Info and Error.
 */
package com.taldetia.ezappframework.util;

public class EzAppLibraryConstants {

	// Kinds of toast; they differ in text colour
	public enum eToastType {
		Info,
		Error
	}
}
