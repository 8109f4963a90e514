/*
 * Receives app updates through the base update activity, then resets the application's
 * certificate-ready flag and clears its reward status.
 */
package com.taldetia.ezgamesframework;

import android.os.Bundle;

import com.taldetia.ezappframework.EzUpdateBaseActivity;

public class EzGamesUpdateReceiveActivity extends EzUpdateBaseActivity
{
	// ==================== Overriden Methods ====================
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		application.setCertificateReady(false);
		application.setRewardStatus(null);
	}
}
