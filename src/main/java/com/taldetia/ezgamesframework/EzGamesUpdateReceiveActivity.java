package com.taldetia.ezgamesframework;

import android.os.Bundle;

import com.taldetia.ezappframework.EzUpdateBaseActivity;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;

public class EzGamesUpdateReceiveActivity extends EzUpdateBaseActivity
{
	// ==================== Constants & Variables ====================
	static
	{
		EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption4 = EzGamesFrameworkDebugUnit.eDebugOptionInClass.EzGamesUpdateReceiveActivity;
	}
	
	// ==================== Overriden Methods ====================
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		application.setCertificateReady(false);
		application.setRewardStatus(null);
	}
}
