package com.taldetia.eTutor.common.ezprismutils;

/**
 * Media actions, covering capture, browsing and adding audio, pictures or video.
 */
public enum UserActionDefinitions$eMediaAction {
    Start,
	End,
    Capture,
    Browse,
	CaptureAudio,
	CapturePicture,
	CaptureVideo,
	AddAudio,
	AddPicture,
	AddVideo; 
}
