/*
 * Wraps one transfer package with a transaction id, a request/response type name and an integer
 * status. The fields are private and set only by the constructor, so a packet's own fields are not
 * reassigned after it is built.
 */
package com.taldetia.weblib.ezMentorLinkProtocol;

import java.io.Serializable;

/**
 * A packet of the link: transaction id, request/response type name, status code and the package.
 */
public class EzMentorLinkPacket implements Serializable {
	private static final long serialVersionUID = 1L;

	private String m_strTransactionId;
	private String m_strReqRespType;
	private int m_nStatus;
	private EzMentorLinkPackageClasses.EzMentorXferPackage m_xferPackage;

	public EzMentorLinkPacket(String strTransactionId, String strReqRespType, int nStatus,
			EzMentorLinkPackageClasses.EzMentorXferPackage xferPackage) {
		m_strTransactionId = strTransactionId;
		m_strReqRespType = strReqRespType;
		m_nStatus = nStatus;
		m_xferPackage = xferPackage;
	}
}
