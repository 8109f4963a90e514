/*
 * Builds EzMentorXferPackage objects whose data type field holds the enum constant's name. One
 * method fills the content from a file and sets a destination filename; the other takes ready-made
 * content and leaves the filename unset.
 */
package com.taldetia.ezappmw.util;

import com.taldetia.eTutor.common.ezmentorutils.EzMentorLinkConstants;
import com.taldetia.eTutor.common.utils.CommonFileUtils;
import com.taldetia.weblib.ezMentorLinkProtocol.EzMentorLinkPackageClasses.EzMentorXferPackage;

import java.io.File;
import java.io.IOException;

// This is a factory class to create 'EzMentorXferPackage' objects filled with the correct XferDataType enum
public class XferPackageFactory
{
	// -------------------- Factory method --------------------
	
	// If "strDestRelativePath" is null, the name of the file is used as the destination filename
	public static EzMentorXferPackage createXferPackageFromFile(EzMentorLinkConstants.eXferDataTypes theMentorXferDataType,
																File theXferFile, String strDestRelativePath)
		throws IOException
	{
		// Create a EzMentor XferPackage
		EzMentorXferPackage xferPackage = new EzMentorXferPackage();

		// Set the correct EzMentorXferDataType & Destination Filename
		xferPackage.m_strXferDataType = theMentorXferDataType.name();
		// A null path falls back to the bare file name, so a file at /tmp/a/report.dat is sent as
		// "report.dat"; a given relative path is used unchanged.
		xferPackage.m_strFilename = (strDestRelativePath != null ? strDestRelativePath : theXferFile.getName());
		
		// If reading throws, the half-built package is dropped and the exception reaches the
		// caller.
		xferPackage.m_objXferContent = CommonFileUtils.readFileContent(theXferFile);
		
		return (xferPackage);
	}

	
	public static EzMentorXferPackage createXferPackage(EzMentorLinkConstants.eXferDataTypes theMentorXferDataType, Object objXferContent)
	{
		// Create a Mentor XferPackage
		EzMentorXferPackage xferPackage = new EzMentorXferPackage();
		
		// Set the correct EzMentorXferDataType
		xferPackage.m_strXferDataType = theMentorXferDataType.name();

		// Set the correct Content
		xferPackage.m_objXferContent = objXferContent;

		return (xferPackage);
	}
	
}
