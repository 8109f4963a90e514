/*
 * Shared helpers for user databases: a gender enum that picks English pronoun and possessive words
 * or the Kannada text, a lookup enum for app command names, a lowercase formatter, and packing of
 * database files. encryptDatabase zips a database into the database folder, encrypts that zip into
 * an enc file and then removes the zip. unpackEncDatabase runs the reverse path: it decrypts an
 * enc file to a zip in the output folder, deletes earlier files matching the filter, unzips, and
 * returns the first match or null.
 */
package com.taldetia.eTutor.common.database.dbutils;

import com.taldetia.eTutor.common.utils.CustomFilenameFilter;
import com.taldetia.eTutor.common.utils.CommonFileUtils;
import com.taldetia.eTutor.common.utils.ZipFileUtils;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants;
import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

import app.crypto.CryptoManager;

public class CommonDatabaseTableUtils 
{
	// Debug options
	public final static eTutorCommonDebugUnit.eDebugOptionInClass debugOption = eTutorCommonDebugUnit.eDebugOptionInClass.CommonDatabaseTableUtils;
	
	
	public enum eEzUserGender
	{
		USER_BOY ("Boy", "He", "His", "ವಿದ್ಯಾರ್ಥಿ"),
		USER_GIRL("Girl", "She", "Her", "ವಿದ್ಯಾರ್ಥಿನಿ"),
		/**
		 * USER_UNKNOWN carries the same values as USER_GIRL, so the static lookups below give the
		 * same output for both.
		 */
		USER_UNKNOWN ("Unknown", "She", "Her", "ವಿದ್ಯಾರ್ಥಿನಿ");

		// Gender name string
		private String  m_strGender;
		private String  m_strPronounStrEng;
		private String  m_strPossessiveStrEng;  
		private String  m_strStudentStrKn;
		
		private eEzUserGender(final String    gender,
							 		final String  pronounStrEng,
							 		final String    possessiveStrEng,
							 		final String    studentStrKn)
		{
			m_strGender 			= gender;
			m_strPronounStrEng 		= pronounStrEng;
			m_strPossessiveStrEng 	= possessiveStrEng;
			m_strStudentStrKn 		= studentStrKn;
		}
		
		/**
		 * Only an exact, case-sensitive match on "Boy" selects the boy values; any other string,
		 * such as "boy" or "Unknown", yields the girl values, and a null gender throws
		 * NullPointerException. When bKannada is true, the fourth constructor value is returned
		 * instead of an English possessive.
		 */
		public static String getPossessiveStr(String gender, boolean bKannada)
		{
			String strPossessive = bKannada ? USER_GIRL.getStudentStrKn() :  USER_GIRL.getPossessiveStrEng();
			if (gender.equals(USER_BOY.getGender()))
				strPossessive = bKannada ? USER_BOY.getStudentStrKn() :  USER_BOY.getPossessiveStrEng();
			
			return strPossessive;
		}
		
		/**
		 * Same rule as getPossessiveStr: only "Boy" gives "He", and every other non-null string
		 * gives "She".
		 */
		public static String getPronounEngStr(String gender)
		{
			String strPronoun = USER_GIRL.getPronounStrEng();
			if (gender.equals(USER_BOY.getGender()))
				strPronoun = USER_BOY.getPronounStrEng();
			
			return strPronoun;
		}
		public String getGender()
		{
			return m_strGender;
		}
		public String getPossessiveStrEng()
		{
			return m_strPossessiveStrEng;
		}
		public String getPronounStrEng()
		{
			return m_strPronounStrEng;
		}
		
		public String getStudentStrKn()
		{
			return m_strStudentStrKn;
		}

	}
	
	public enum eEzAppCommands
	{
		APP_CODE("AppCode"),
		GPS_COORDINATES("GpsCoordinates"),
		CRITICAL_INFO("CriticalInfo"),
		MARKET_DEV_INFO("MarketDeviceInfo"),
		ALLOW_DATE_CHANGE("AllowDateChange"),
		
		INCR_UPDATE("IncrUpdate"),
		DELETE_CONTENT("DeleteContent"),
		
		EZTAB_USER_DB_RESET ("EzTabUserDbReset"),
		EZTAB_UNLOCK_DEVICE ("EzTabUnlockDevice")
		;
		
		private String   m_strCommand;

        eEzAppCommands(String strCommand) 
        {
            this.m_strCommand = strCommand; 
        }
        
        // Returns the last command whose name matches, ignoring case, or null
        public static eEzAppCommands getEzAppCommand(String strCommand)
        {
        	// All command strings differ even when case is ignored, so at most one item matches. A
        	// null strCommand matches nothing, because equalsIgnoreCase returns false for null.
        	final eEzAppCommands[] commandArray  = eEzAppCommands.values();
        	
        	eEzAppCommands matchingCommand = null;
        	for (final eEzAppCommands item : commandArray)
        	{
        		if (item.getCommand().equalsIgnoreCase(strCommand))
        			matchingCommand = item;
        	}

        	return matchingCommand;
        }
        
        public String getCommand()
        {
            return m_strCommand;
        }
	};

    // Format string with lowercase
	public static String formatLowercase(String formatStr, String arg1)
	{
		// Only the argument is lowercased, not the format: formatLowercase("%s.db", "UserDb")
		// gives "userdb.db". A null arg1 throws NullPointerException.
		return String.format(formatStr, arg1.toLowerCase());
	}
	
	// Zips the database and then encrypts the zip into an enc file;
	// exceptions are passed on to the caller
	public static String  encryptDatabase(String strDbName, String strDbFullPath, String strDataBasePath, eTutorCommonConstants.eTutorDataType eDataType) throws IOException, InvalidKeyException, InvalidParameterSpecException, 
			BadPaddingException, IllegalBlockSizeException
	{
		// No separator is added, so "abc." gives "abc.zip" while "abc" gives "abczip". The enc
		// name below follows the same rule.
		final String strDatabaseFileZip = FilenameUtils.concat(strDataBasePath, strDbName + "zip");
		// Delete a prior file, if exists
		CommonFileUtils.deleteFile(strDatabaseFileZip);
		ZipFileUtils.zipFile(strDbFullPath, strDatabaseFileZip, false);
		
		// Convert Database file to encrypted file too 
		final String strDatabaseFileEnc = FilenameUtils.concat(strDataBasePath, strDbName + "enc");
		CommonFileUtils.deleteFile(strDatabaseFileEnc);
		
		// If encryption throws, the method stops here and the zip is left in the database folder.
		// The last argument is a message built from the enc path.
		CryptoManager.encryptFileWithResult(new File(strDatabaseFileZip), new File(strDatabaseFileEnc), eDataType, strDbName, strDatabaseFileEnc 
				+ " encryption failed");
		CommonFileUtils.deleteFile(strDatabaseFileZip);
		
		return strDatabaseFileEnc;
	}
	
	public static File unpackEncDatabase(
			final File fileInput, 
			final File fileOutputFolder) 
	{
		// Stays null when fileInput is not a regular file, when nothing matches after unzipping,
		// or when any step throws, because exceptions are logged here and not passed on.
		File fileDatabase = null;
		try 
		{
			if (fileInput.isFile())
			{			
				// Strips a trailing "enc" only if one is present: "abc.enc" becomes "abc.", and
				// the zip is written as "abc.zip".
				String strDbName = StringUtils.removeEnd(fileInput.getName(), "enc");
				eTutorCommonDebugUnit.logInfo(debugOption, "unpackEncDatabase", "Started dis-assembly of " + strDbName);
				
				File fileOutput = new File(fileOutputFolder, strDbName + "zip");
				
				// Delete existing file, if exists
				CommonFileUtils.deleteFile(fileOutput.getAbsolutePath());

				CryptoManager.decryptFile(fileInput, fileOutput, eTutorCommonConstants.eTutorDataType.ezPrism, strDbName, true);
				
				// Unzip the database into the output folder
				// First remove earlier unpacked files of this database, if any
				CustomFilenameFilter cfName = new CustomFilenameFilter(fileOutputFolder.getAbsolutePath(), strDbName + "p", null, false);
				File[] listOfFiles = fileOutputFolder.listFiles(cfName);
				// listFiles returns null on an I/O error or when the path is not a directory, so
				// the loop checks for that. Failed deletes are ignored.
				for (int i = 0; listOfFiles != null && i < listOfFiles.length; i++)
				{
					listOfFiles[i].delete();
				}
				
				ZipFileUtils.unzipFile(fileOutput.getAbsolutePath(), fileOutputFolder.getAbsolutePath());
				
				// Then check whether the file exists; the first match is taken
				listOfFiles = fileOutputFolder.listFiles(cfName);
				// listFiles gives no order guarantee, so when several files match, which one is
				// returned is not fixed.
				if (listOfFiles != null && listOfFiles.length > 0)
				{
					fileDatabase = listOfFiles[0];
					eTutorCommonDebugUnit.logInfo(debugOption, "unpackEncDatabase", "Completed dis-assembly of " + strDbName);
				}
			
			}
		} 
		catch (Exception ex)  
		{
			eTutorCommonDebugUnit.logError (debugOption, "unpackEncDatabase", ex.getMessage(), ex);
		}
		
		return fileDatabase;
	}
	
	
}
