/*
 * Keeps one device's place in a transfer: the data type, the package index within it out of a
 * total, the fragment index within the package, and the FTP helper.
 */
package com.taldetia.eTutor.common.utils;

import com.taldetia.eTutor.common.ezmentorutils.EzMentorLinkConstants.eXferDataTypes;

/**
 * State of a device's transfer session: the kind of data being transferred, the package of that
 * kind and the fragment of that package, and the FTP helper moving the fragments.
 */
public class EzDeviceContext {

	private eXferDataTypes m_eXferDataType = null;
	/**
	 * Counters start at 0 and the type and helper at null, so a fresh context is at the start.
	 */
	private int m_nCurIndexOfPkgInDataType = 0;
	private int m_nTotalNumPkgsInDataType = 0;
	private int m_nCurIndexOfFragsInPkg = 0;
	private EzFtpHelper m_ezFtpHelper = null;

	public eXferDataTypes getXferDataType() {
		return m_eXferDataType;
	}

	public int getCurIndexOfPkgInDataType() {
		return m_nCurIndexOfPkgInDataType;
	}

	public int getTotalNumPkgsInDataType() {
		return m_nTotalNumPkgsInDataType;
	}

	public int getCurIndexOfFragsInPkg() {
		return m_nCurIndexOfFragsInPkg;
	}

	public EzFtpHelper getEzFtpHelper() {
		return m_ezFtpHelper;
	}
}
