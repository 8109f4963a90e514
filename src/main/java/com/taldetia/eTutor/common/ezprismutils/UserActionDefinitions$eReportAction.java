package com.taldetia.eTutor.common.ezprismutils;

/**
 * Report actions, covering subject and chapter selection and chart zoom.
 */
public enum UserActionDefinitions$eReportAction {
    Start,
	End,
    SubjectLevelReport,
	SubjectSel,
	SubjectSelEnd,
	ChapterLevelReport,
	ChapterSelEnd,
	Point,
	ZoomIn,
	ZoomOut; 
}
