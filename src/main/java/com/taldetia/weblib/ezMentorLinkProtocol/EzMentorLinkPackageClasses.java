/*
 * Groups the serializable objects that are exchanged over the mentor link. These are a transfer
 * package with a type name, an optional file name, content and extra info; a device identity
 * record; and the transferable part of a user record. Each has a fixed serialVersionUID. Any
 * Object a package carries must itself be serializable, or writing the whole package throws
 * NotSerializableException.
 */
package com.taldetia.weblib.ezMentorLinkProtocol;

import java.io.Serializable;

/**
 * The objects carried in a link packet.
 */
public class EzMentorLinkPackageClasses {

	// One transfer: the data type's name, the content, and for a file its destination name
	public static class EzMentorXferPackage implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Fields are public and start as null, so a receiver must check for null on any field that
		 * its data type does not fill in.
		 */
		public String m_strXferDataType = null;
		public String m_strFilename = null;
		public Object m_objXferContent = null;
		public Object m_objAddlInfo = null;
	}

	// Identity of a device
	public static class DeviceInfo implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * These fields are private and are set only by the constructor, and this class offers no
		 * accessor to read them back.
		 */
		private String m_strAndroidId;
		private String m_strModelNumber;
		private String m_strAndroidOsVersion;
		private String m_strDeviceMake;
		private String m_strSerialNumber;
		private String m_strImeiNumber;
		private String m_strWifiMacAddr;
		private String m_strIpv6Address;
		private Object m_objAddlInfo;

		public DeviceInfo(String strAndroidId, String strModelNumber, String strAndroidOsVersion, String strDeviceMake,
				String strSerialNumber, String strImeiNumber, String strWifiMacAddr, String strIpv6Address, Object objAddlInfo) {
			m_strAndroidId = strAndroidId;
			m_strModelNumber = strModelNumber;
			m_strAndroidOsVersion = strAndroidOsVersion;
			m_strDeviceMake = strDeviceMake;
			m_strSerialNumber = strSerialNumber;
			m_strImeiNumber = strImeiNumber;
			m_strWifiMacAddr = strWifiMacAddr;
			m_strIpv6Address = strIpv6Address;
			m_objAddlInfo = objAddlInfo;
		}
	}

	// The part of a user's record that is transferred: the user id (null until the user is stored)
	public static class UserInfoForXfer implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Protected so that subclasses holding more of the user's record can set the id directly.
		 */
		protected String m_strUserId = null;

		public String getUserId() {
			return m_strUserId;
		}

		public void setUserId(String strUserId) {
			m_strUserId = strUserId;
		}
	}
}
