/*
 * Assembles EzMentor transfer packages: an IntroInfo package carrying the device's identity
 * fields, and a complete link packet of type UnknownRequest. Both start from a new
 * EzMentorXferPackage and set only the fields they are given, so any field left unset keeps the
 * value the constructor leaves in it.
 */
package com.taldetia.eTutor.common.ezmentorutils;

import com.taldetia.weblib.ezMentorLinkProtocol.EzMentorLinkPackageClasses;
import com.taldetia.weblib.ezMentorLinkProtocol.EzMentorLinkPacket;
import com.taldetia.weblib.ezlinkprotocol.EzLinkPacketPayload;

// Builds EzMentor xfer packages and link packets

public class PacketBuilder {

    public static EzMentorLinkPackageClasses.EzMentorXferPackage buildIntroInfoPacket(String modelNumber, String strAndroidOsVersion,
                                                           String strDeviceMake, String serialNumber, String imeiNumber,
                                                           String wifiMacAddr, String ipv6Address, String androidId,
                                                           Object objAddlInfo) {

        EzMentorLinkPackageClasses.EzMentorXferPackage xferPackage = new EzMentorLinkPackageClasses.EzMentorXferPackage();

        xferPackage.m_strXferDataType = EzMentorLinkConstants.eXferDataTypes.IntroInfo.name();
        // androidId is passed first, before modelNumber, so the argument order here differs from
        // this method's parameter order; the final argument is null.
        xferPackage.m_objXferContent = new EzMentorLinkPackageClasses.DeviceInfo(androidId, modelNumber, strAndroidOsVersion, strDeviceMake, serialNumber,
                    imeiNumber, wifiMacAddr, ipv6Address, null);
        xferPackage.m_objAddlInfo = objAddlInfo;
        return xferPackage;
    }

    public static EzMentorLinkPacket buildUnknownRequestPacket(String strTransactionId, String strXferDataElement,
                                                                 String strNewXferDataType) {
        EzMentorLinkPackageClasses.EzMentorXferPackage xferPackage = new EzMentorLinkPackageClasses.EzMentorXferPackage();
        // With a null element no payload is attached, and m_objAddlInfo keeps its default.
        if (strXferDataElement != null) {
            EzLinkPacketPayload lnkPayload = new EzLinkPacketPayload();
            lnkPayload.addElement(strXferDataElement);
            xferPackage.m_objAddlInfo = lnkPayload;
        }
        if (strNewXferDataType != null) {
            xferPackage.m_strXferDataType = strNewXferDataType;
        }
        // The transaction id is passed through unchanged, so the reply can be matched to the
        // request that carried it.
        return new EzMentorLinkPacket(strTransactionId, EzMentorLinkConstants.eReqRespType.UnknownRequest.name(), 0, xferPackage);
    }

    /**
     * value has package access and no setter, so only code in this package can assign it.
     */
    public static class StringHolder {
        String value;
        public String getValue() {
            return value;
        }
    }
}
