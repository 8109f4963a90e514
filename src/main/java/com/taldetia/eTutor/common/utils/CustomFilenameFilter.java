/*
 * accept first requires a plain file inside the stored folder, then the extension if one was
 * given, then either the ordering test or the name test, as chosen by the constructor used.
 */
package com.taldetia.eTutor.common.utils;

import java.io.File;
import java.io.FilenameFilter;

import org.apache.commons.io.FilenameUtils;

/**
 * Selects the plain files of a folder by name and, if given, by extension.
 */
public class CustomFilenameFilter implements FilenameFilter {

	public enum eFileSelectionCriteria {
		// Files whose name sorts before the given name, e.g. dated logs "yyyy-MM-dd_*" before a date
		eEarlierFiles
	}

	private final String m_strFolder;
	private final String m_strName;
	private final String m_strExt;
	private final boolean m_bFullName;
	private final eFileSelectionCriteria m_eCriteria;

	/**
	 * bFullName: the name must equal strName (without the extension); otherwise it must start
	 * with strName. A null strExt accepts any extension.
	 */
	public CustomFilenameFilter(String strFolder, String strName, String strExt, boolean bFullName) {
		m_strFolder = strFolder;
		m_strName = strName;
		m_strExt = strExt;
		m_bFullName = bFullName;
		m_eCriteria = null;
	}

	public CustomFilenameFilter(String strFolder, String strName, String strExt, eFileSelectionCriteria eCriteria) {
		m_strFolder = strFolder;
		m_strName = strName;
		m_strExt = strExt;
		m_bFullName = false;
		m_eCriteria = eCriteria;
	}

	@Override
	public boolean accept(File dir, String name) {
		// The path uses the stored folder rather than dir, so the filter fits only listings of
		// that folder.
		if (!new File(m_strFolder, name).isFile()) {
			return false;
		}
		// strExt is given without the dot, e.g. "log".
		if (m_strExt != null && !FilenameUtils.isExtension(name, m_strExt)) {
			return false;
		}
		if (m_eCriteria == eFileSelectionCriteria.eEarlierFiles) {
			// Plain string order: with name "b", "a_1.log" is taken and "b.log" is not, since it
			// sorts after "b".
			return name.compareTo(m_strName) < 0;
		}
		return m_bFullName ? FilenameUtils.getBaseName(name).equals(m_strName) : name.startsWith(m_strName);
	}
}
