package com.taldetia.eTutor.common.ezprismutils;

/**
 * Narration modes; noOngoingNarration means nothing is currently being narrated.
 */
public enum UserActionDefinitions$eNarrationState {
    noOngoingNarration,
	oneWordNarration,
	wordByWordNarration,
	sentenceBySentenceNarration,
	listeningTextNarration,
	entireTopicNarration;
}
