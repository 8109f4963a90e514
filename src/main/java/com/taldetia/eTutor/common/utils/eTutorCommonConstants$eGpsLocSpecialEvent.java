package com.taldetia.eTutor.common.utils;

/**
 * Special (zero or negative) GPS values for latitude are used to indicate some special location processing events.
 */
public enum eTutorCommonConstants$eGpsLocSpecialEvent {

	/**
	 * Sent at power off
	 */
	eLocAtPowerOff(0.0),

	/**
	 * Sent at power on
	 */
	eLocAtPowerOn(-1.0),

	/**
	 * When location is enabled
	 */
	eLocEnabled(-2.0),

	/**
	 * When location is disabled
	 */
	eLocDisabled(-3.0),

	/**
	 * When location detection is explicitly requested
	 */
	eLocDetectionRequested(-4.0),

	/**
	 * Take this latitude value, if the event is UNKNOWN
	 */
	eLocUnknownEvent(-6.0);

	private double m_lfGpsLatitude;

	private eTutorCommonConstants$eGpsLocSpecialEvent(double lfGpsLatitude) {
		this.m_lfGpsLatitude = lfGpsLatitude;
	}

	/**
	 * Specific event from GPS value.
	 * 
	 * @param lfGpsLatitude - latitude value to match
	 * @return the matching event, or eLocUnknownEvent if none matches
	 */
	public static eTutorCommonConstants$eGpsLocSpecialEvent getGpsLocSpecialEvent(double lfGpsLatitude) {

		// Any value that matches no constant gives eLocUnknownEvent, including positive latitudes,
		// -5.0 and NaN. Matching uses exact double ==, so -1.0000001 is unknown, while -0.0 equals
		// 0.0 and maps to eLocAtPowerOff. -6.0 also ends up unknown, through this default.
		eTutorCommonConstants$eGpsLocSpecialEvent eEvent = eTutorCommonConstants$eGpsLocSpecialEvent.eLocUnknownEvent;

		if (eLocAtPowerOff.getGpsLatitudeValue() == lfGpsLatitude) {
			eEvent = eLocAtPowerOff;
		} // If
		else if (eLocAtPowerOn.getGpsLatitudeValue() == lfGpsLatitude) {
			eEvent = eLocAtPowerOn;
		} // Else If
		else if (eLocEnabled.getGpsLatitudeValue() == lfGpsLatitude) {
			eEvent = eLocEnabled;
		} // Else If
		else if (eLocDisabled.getGpsLatitudeValue() == lfGpsLatitude) {
			eEvent = eLocDisabled;
		} // Else If
		else if (eLocDetectionRequested.getGpsLatitudeValue() == lfGpsLatitude) {
			eEvent = eLocDetectionRequested;
		} // Else If

		return eEvent;
	}

	/**
	 * @return the latitude value that represents this event
	 */
	public double getGpsLatitudeValue() {
		return m_lfGpsLatitude;
	}
}
