package com.taldetia.eTutor.common.ezprismutils;

/**
 * Glossary actions, from opening it to browsing related words.
 */
public enum UserActionDefinitions$eGlossaryAction {

    Start,
	SpellingAnim,
    SearchNext,
	SearchPrev,
    Meanings,
	Phrases,
	RelatedWords; 
}
