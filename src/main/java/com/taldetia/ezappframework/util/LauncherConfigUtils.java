/*
 * Replaces the signature stored in the launcher XML config with a new one. The file is read as
 * UTF-8 and parsed, every existing signature element is removed, and a single new one carrying the
 * value in an attribute is added under the first config element. The XML is then written back out.
 * Nothing is changed for a non-file path or a null or empty signature, and any failure is logged
 * rather than thrown.
 */
package com.taldetia.ezappframework.util;

import com.taldetia.eTutor.common.ezprismutils.EzPrismCommonConstants.eCommonAttribs;
import com.taldetia.eTutor.common.utils.CommonFileUtils;
import com.taldetia.eTutor.common.utils.XmlUtils;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LauncherConfigUtils
{
	public static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzTabConfigMgmtUtils;

	/***********************************************************
	 * 
	 * Saves given signature in EzLauncher config.
	 * 
	 * @param configXmlFile Configuration file to update
	 * @param newSsiSignature Signature to store
	 ***********************************************************/
	public static void updateSignature(File configXmlFile, String newSsiSignature)
	{
		try
		{
			if(configXmlFile.isFile() && newSsiSignature!= null && !newSsiSignature.isEmpty())
			{
				String configXml = FileUtils.readFileToString(configXmlFile, "UTF-8");

				Document xmlDoc = XmlUtils.parseXml(configXml, false);
				
				if (xmlDoc != null)
				{
					// Get 'config' node
					Element configNode = (Element) xmlDoc.getElementsByTagName("config").item(0);

					// Remove 'signature' node if present
					XmlUtils.removeElements(xmlDoc, "signature");

					// Create new 'signature' node
					Element signatureNode = xmlDoc.createElement("signature");
					// The attribute name is the enum constant's name, not a literal.
					signatureNode.setAttribute(eCommonAttribs.value.name(), newSsiSignature);

					// Appended as the last child of config, so after the removal exactly one
					// signature element remains.
					configNode.appendChild(signatureNode);
					
					// Always writes to ezLauncherConfig.xml in the input file's directory,
					// whatever the input file itself is called.
					CommonFileUtils.writeFile(configXmlFile.getParentFile(), "ezLauncherConfig.xml", XmlUtils.toXmlString(xmlDoc).getBytes("UTF-8"));
				}
			}
		} catch(Exception excp)
		{
        	EzAppLibraryDebugUnit.logError(debugOption, "updateSignatureInEzLauncherCfg", excp.getMessage(), excp);
		}
	}

}
