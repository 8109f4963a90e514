package com.taldetia.eTutor.common.ezmentorutils;

import com.taldetia.weblib.ezMentorLinkProtocol.EzMentorLinkPackageClasses;
import com.taldetia.weblib.ezMentorLinkProtocol.EzMentorLinkPacket;
import com.taldetia.weblib.ezlinkprotocol.EzLinkPacketPayload;

// Builds EzMentor xfer packages and link packets

public class PacketBuilder {

    /**
     * Packs device identity as IntroInfo. DeviceInfo takes androidId first, unlike this method's
     * parameter order, and gets null as its last argument.
     */
    public static EzMentorLinkPackageClasses.EzMentorXferPackage buildIntroInfoPacket(String modelNumber, String strAndroidOsVersion,
                                                           String strDeviceMake, String serialNumber, String imeiNumber,
                                                           String wifiMacAddr, String ipv6Address, String androidId,
                                                           Object objAddlInfo) {

        EzMentorLinkPackageClasses.EzMentorXferPackage emxp = new EzMentorLinkPackageClasses.EzMentorXferPackage();

        emxp.m_strXferDataType = EzMentorLinkConstants.eXferDataTypes.IntroInfo.name();
        emxp.m_objXferContent = new EzMentorLinkPackageClasses.DeviceInfo(androidId, modelNumber, strAndroidOsVersion, strDeviceMake, serialNumber,
                    imeiNumber, wifiMacAddr, ipv6Address, null);
        emxp.m_objAddlInfo = objAddlInfo;
        return emxp;
    }

    /**
     * A null element leaves m_objAddlInfo unset, and a null type leaves the package's data type as
     * constructed. The packet type is always UnknownRequest.
     */
    public static EzMentorLinkPacket buildUnknownRequestPacket(String strTransactionId, String strXferDataElement,
                                                                 String strNewXferDataType) {
        EzMentorLinkPackageClasses.EzMentorXferPackage emxp = new EzMentorLinkPackageClasses.EzMentorXferPackage();
        if (strXferDataElement != null) {
            EzLinkPacketPayload lnkPayload = new EzLinkPacketPayload();
            lnkPayload.addElement(strXferDataElement);
            emxp.m_objAddlInfo = lnkPayload;
        }
        if (strNewXferDataType != null) {
            emxp.m_strXferDataType = strNewXferDataType;
        }
        EzMentorLinkPacket pktObj = new EzMentorLinkPacket(strTransactionId, EzMentorLinkConstants.eReqRespType.UnknownRequest.name(), 0, emxp);
        return pktObj;
    }

    /**
     * value has no setter and is assigned directly by code in this package.
     */
    public static class StringHolder {
        String value;
        public String getValue() {
            return value;
        }
    }
}
