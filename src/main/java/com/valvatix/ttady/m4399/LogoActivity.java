package com.valvatix.ttady.m4399;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Logo screen opened over the game by MainActivity; it closes itself after a short pause.
 */
public class LogoActivity extends Activity
{
	private static final long LOGO_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ImageView logo = new ImageView(this);
		logo.setImageResource(R.drawable.icon);
		setContentView(logo);
		new Handler().postDelayed(new Runnable() 
		{
			@Override
			public void run()
			{
				finish();
			}
		}, LOGO_TIME);
	}
}
