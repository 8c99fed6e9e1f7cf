/*
 * Starts the game activity: onCreate calls protocol.r before the base onCreate, opens LogoActivity
 * over it, and assigns a new SDK_Main to the inherited m_SDKMain field, while onStart posts a
 * ProtocolBase request before the base onStart.
 */
package com.valvatix.ttady.m4399;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import com.game.plugin.protocol;
import com.lorbevel.sdk.Activity.LGameActivity;

import utils.gamebox.req.ProtocolBase;

public class MainActivity extends LGameActivity 
{
	private Context mContext = null;
	private Vibrator mVibrator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		protocol.r(this); 
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, LogoActivity.class);
		startActivity(intent);
		m_SDKMain = new SDK_Main(this);
	}

	@Override
	protected void onStart() 
	{
		ProtocolBase.postRequest(this);
		super.onStart();
	}
	
}
