/*
 * Holds the knowledge levels: Beginner is ordinal 0 and Expert is 3.
 */
package com.taldetia.eTutor.common.unobfclasses;

public class QuestionBase
{
	/**
	 * Knowledge levels, lowest first: code steps through them by ordinal, and the names are
	 * stored in the content data.
	 */
	public enum KnowledgeLevel
	{
		Beginner,
		Intermediate,
		Advanced,
		Expert
	}
}
