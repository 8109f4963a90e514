package com.taldetia.eTutor.common.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FilenameUtils;

/**
 * Unzips a zip file or stream into a directory, and writes single files as zip entries. Every copy
 * goes through a 1024-byte buffer.
 */
public class ZipFileUtils {

	/**
	 * The option is created disabled, so addFileToZip's messages appear only when logging is
	 * forced.
	 */
	public final static eTutorCommonDebugUnit.eDebugOptionInClass debugOption = eTutorCommonDebugUnit.eDebugOptionInClass.ZipUnzipUtils;

	/**
	 * Unzips a zip folder specified by the zip file path. The contents of the
	 * zip file are unzipped in the path specified as destination path.
	 *
	 * @exception IOException - In case of Error.
	 * @param strFullPathToZipFile
	 *            - The path to the location of Zip File
	 * @param strDestinationPath
	 *            - The directory location where the unzipped files have to be
	 *            placed
	 */
	public static void unzipFile(String strFullPathToZipFile,
			String strDestinationPath) throws IOException {

		// Open the zip file
		ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(
				strFullPathToZipFile));

		// unzipStream closes the stream once the last entry has been read; it is closed here
		// too when unzipStream throws.
		try {
			unzipStream(zipInputStream, strDestinationPath);
		} finally {
			zipInputStream.close();
		}
	}

	/**
	 * Unzips a zip folder specified by the zipped input stream. The contents
	 * of the zip file are unzipped in the path specified as destination path.
	 *
	 * @exception IOException
	 *                - In case of Error.
	 * @param zipInputStream
	 * @param strDestinationPath
	 *            - The directory location where the unzipped files have to be
	 *            placed
	 */

	public static void unzipStream(ZipInputStream zipInputStream, String strDestinationPath)
			throws IOException {

		// Create destination dir if required.
		File destDir = new File(strDestinationPath);
		// mkdir creates one level only. Deeper directories are created per entry by the mkdirs
		// calls below.
		if (!destDir.exists()) {
			destDir.mkdir();
		}

		// Get first entry in zip
		ZipEntry zipEntry = zipInputStream.getNextEntry();

		// Iterate through the entire zip
		while (zipEntry != null) {

			// Compute the path of the entry
			String strPathToEntry = FilenameUtils.concat(strDestinationPath,
					FilenameUtils.separatorsToSystem(zipEntry.getName()));

			// The entry must resolve to a location inside the destination dir
			if (strPathToEntry == null
					|| !isInsideDirectory(destDir, new File(strPathToEntry))) {
				// FilenameUtils.concat returns null when a name climbs above its root, e.g.
				// "../x". An absolute entry name replaces the destination and fails the
				// containment check. The throw comes mid-extraction, so entries written before it
				// stay on disk.
				throw new IOException("Zip entry is outside of the target dir: "
						+ zipEntry.getName());
			}

			// Remove the last separator followed by last token - If file is
			// created for strPathToEntry,
			// then it means the file name. So, remove the file name before
			// creating directory
			String strPathToDir = FilenameUtils
					.getFullPathNoEndSeparator(strPathToEntry);

			// Create directories (If they exist, this won't happen. No need to
			// chk for file.exists())
			new File(strPathToDir).mkdirs();

			// If entry is a directory
			if (zipEntry.isDirectory()) {
				// Create the directory
				new File(strPathToEntry).mkdirs();
			} else {
				// Write the file to the directory
				writeEntryToFile(zipInputStream, strPathToEntry);
			}

			// Close entry
			zipInputStream.closeEntry();

			// Get next entry
			zipEntry = zipInputStream.getNextEntry();
		}

		// Close stream
		zipInputStream.close();
	}

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved before comparing.
	 * A target equal to the base counts as inside.
	 */
	private static boolean isInsideDirectory(File baseDir, File target)
			throws IOException {
		String strBase = baseDir.getCanonicalPath();
		String strTarget = target.getCanonicalPath();
		if (strTarget.equals(strBase)) {
			return true;
		}
		// The trailing separator stops a sibling that shares the prefix from passing: base
		// /data/out must reject /data/outside/x. A base such as "/" already ends in a separator
		// and is used as is.
		String strBasePrefix = strBase.endsWith(File.separator) ? strBase
				: strBase + File.separator;
		return strTarget.startsWith(strBasePrefix);
	}

	/**
	 * Overwrites any existing file at the path. Copies only the current entry, because
	 * ZipInputStream.read returns -1 at the end of each entry.
	 */
	private static void writeEntryToFile(ZipInputStream zipInputStream,
			String strPathToEntry) throws IOException {

		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(strPathToEntry));

		try {
			byte[] buffer = new byte[1024];
			int bytesRead;
			while ((bytesRead = zipInputStream.read(buffer)) != -1) {
				bos.write(buffer, 0, bytesRead);
			}
		} finally {
			bos.close();
		}
	}

	/**
	 * Zips a File and adds it to the ZipOutputStream.
	 *
	 * @exception IOException -
	 *                In case of Error.
	 * @param sourceFile -
	 *            File to be zipped.
	 * @param zipEntryPath -
	 *            its file name is used as the ZipEntry name.
	 * @param parentPath -
	 *            Parent directory path prepended to the entry name (can be
	 *            null or empty).
	 * @param zipOutputStream
	 *            - The zipStream to which the file has to be added.
	 *
	 */
	public static void addFileToZip(File sourceFile, String zipEntryPath, String parentPath, ZipOutputStream zipOutputStream)
			throws IOException {

		// Only logs, then carries on. The FileInputStream below then throws FileNotFoundException
		// for a missing file or a directory.
		if (sourceFile.exists() == false) {
			eTutorCommonDebugUnit.logInfo(debugOption, "zipFile", "Error: File not found: "
					+ sourceFile.getCanonicalPath());
		}

		if (sourceFile.isDirectory() == true) {
			eTutorCommonDebugUnit.logInfo(debugOption, "zipFile", "Error: A Dir " + sourceFile.getCanonicalPath()
					+ " is provided instead of a single file to zip");
		}

		// Open the input stream from the file
		FileInputStream fileInputStream = new FileInputStream(sourceFile);

		try {
			// Construct the zip entry
			writeZipEntry(fileInputStream, zipEntryPath, parentPath, zipOutputStream);
		} finally {
			// Close the file
			fileInputStream.close();
		}
	}

	/**
	 * Creates a zip file containing a single source file.
	 *
	 * @exception IOException -
	 *                In case of Error.
	 * @param fullPathSourceFile -
	 *            Full Path File to be zipped.
	 * @param fullPathTargetZipfile -
	 *            Target Zip File
	 * @param bUseParentDirInZip -
	 *            If true, the parent dir path of the source file (without
	 *            prefix) is prepended to the entry name. If false, the entry
	 *            name is only the file name.
	 *
	 */
	public static void zipFile(String fullPathSourceFile,
			String fullPathTargetZipfile, boolean bUseParentDirInZip)
			throws IOException {

		// Null makes writeZipEntry use the bare file name as the entry name.
		String parentPath = null;

		// Compute parent dir if required
		if (bUseParentDirInZip == true) {
			// getPath drops the prefix and the file name: "/data/a/b.txt" gives "data/a/", and the
			// entry becomes "data/a/b.txt". concat uses the system separator.
			parentPath = FilenameUtils.getPath(fullPathSourceFile);
		}

		// Create the output stream for zip
		ZipOutputStream zipStream = new ZipOutputStream(new FileOutputStream(
				new File(fullPathTargetZipfile)));

		try {
			// Construct the zip entry and add file to zip
			addFileToZip(new File(fullPathSourceFile),
					FilenameUtils.getName(fullPathSourceFile), parentPath,
					zipStream);
		} finally {
			// Close the file
			zipStream.close();
		}
	}

	/**
	 * Writes the contents of an input stream as an entry to the ZipOutputStream.
	 *
	 * @exception IOException -
	 *                In case of Error.
	 * @param inputStream -
	 *            Input stream of the file which is to be added to zip stream
	 * @param path -
	 *            Its file name is used as the ZipEntry name.
	 * @param parentPath -
	 *            Parent directory path prepended to the entry name (can be
	 *            null or empty).
	 * @param zipOutputStream
	 *            - The zipStream to which the file has to be added.
	 *
	 */
	public static void writeZipEntry(InputStream inputStream, String path, String parentPath,
			ZipOutputStream zipOutputStream) throws IOException {

		// Only the file name of path is kept. Any directories in path are dropped, and parentPath
		// supplies the directory part.
		String strZipEntryName;

		// Construct the name for zip entry
		if (parentPath != null && parentPath.isEmpty() == false) {
			strZipEntryName = FilenameUtils.concat(parentPath,
					FilenameUtils.getName(path));
		} else {
			strZipEntryName = FilenameUtils.getName(path);
		}

		// Put this entry in the stream
		zipOutputStream.putNextEntry(new ZipEntry(strZipEntryName));

		// Transfer bytes from the file to the ZIP file
		byte[] buffer = new byte[1024];
		int length = inputStream.read(buffer);
		// Stops on any count that is not positive. read on a non-empty buffer returns -1 at the
		// end of the stream rather than 0.
		while (length > 0) {
			// Read from stream and write to zip
			zipOutputStream.write(buffer, 0, length);
			length = inputStream.read(buffer);
		}

		// Complete the entry
		zipOutputStream.closeEntry();
	}

}
