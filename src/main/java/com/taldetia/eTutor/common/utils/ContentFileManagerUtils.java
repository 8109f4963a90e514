package com.taldetia.eTutor.common.utils;

/**
 *
 * Content attribute definitions and topic number helpers.
 *
 */
public class ContentFileManagerUtils {

	public enum eContentAttribs {
		SampleChapter,
		InfoCategory,
		Syllabus,
		Standard,
		Subject,
		ChapterNum,
		TopicId,
		ServerVersion,
		AppVersion,
		Distribution,
		Others;
	}

	public static enum eSemester {
		One,
		Two,
		Other;
	}

	/**
	 * Example: topicId 1203 gives "T03".
	 */
	public static String formatTopicName(int topicId) {

		// Topic number is the last two digits of the topic id
        int topicNumber = parseTopicNumber(String.valueOf(topicId));

		return String.format("T%02d", topicNumber);
	}

	public static int parseTopicNumber(String strTopicId) {
		// Takes the last two characters, so "1207" gives 7. A string shorter than two characters
		// throws.
		return Integer.valueOf(strTopicId.substring(strTopicId.length()-2));
	}
}
