/*
 * Keeps the fragment count of a file, which starts at zero.
 */
package com.taldetia.eTutor.common.utils;

/**
 * Moves a file in fragments.
 */
public class EzFtpHelper {

	private int m_nNumFragments = 0;

	public int getNumFragments() {
		return m_nNumFragments;
	}
}
