/*
 * Wraps commons-io for writing, reading and deleting files; writeFile builds the path from folder
 * and name and hands it to writeBytes.
 */
package com.taldetia.eTutor.common.utils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * File helpers; the work is done by commons-io.
 */
public class CommonFileUtils {

	// Writes the bytes to the file, replacing its content; missing folders are created
	public static void writeBytes(byte[] data, File file) throws IOException {
		FileUtils.writeByteArrayToFile(file, data);
	}

	// Writes the bytes to the named file in the folder
	public static void writeFile(File folder, String strFileName, byte[] data) throws IOException {
		writeBytes(data, new File(folder, strFileName));
	}

	public static byte[] readFileContent(File file) throws IOException {
		// Loads the whole file into one array.
		return FileUtils.readFileToByteArray(file);
	}

	// Deletes the file if it exists; a missing file is no error
	public static boolean deleteFile(String strFilePath) {
		// Also deletes a folder with its content, and gives false rather than throwing when
		// nothing was deleted.
		return FileUtils.deleteQuietly(new File(strFilePath));
	}

	// Deletes the files of the folder that the filter selects
	public static void deleteFiles(String strFolder, String strName, String strExt,
			CustomFilenameFilter.eFileSelectionCriteria eCriteria) {
		File[] files = new File(strFolder).listFiles(new CustomFilenameFilter(strFolder, strName, strExt, eCriteria));
		// listFiles gives null when the folder is missing or unreadable, and the null check makes
		// that case delete nothing.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	// Creates the folders on the way to the file, so the file itself can be written
	public static void createPath(String strFilePath) {
		// For "logs/app/a.txt" this creates logs/app; folders that already exist are left as they
		// are.
		new File(FilenameUtils.getFullPath(strFilePath)).mkdirs();
	}
}
