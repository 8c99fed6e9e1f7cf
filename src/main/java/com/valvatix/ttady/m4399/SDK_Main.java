/*
 * Connects the game's SDK interface to the 4399 single-player operate center. The constructor
 * fills the shared CustomJsonData and starts initSdk, which creates mOpeCenter and registers
 * singleRechargeListener. Pay stores the order and starts a recharge, and the listener later hands
 * that stored order to Unity. Most other interface methods are empty.
 */
package com.valvatix.ttady.m4399;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.lorbevel.sdk.CustomJsonData;
import com.lorbevel.sdk.ISDKRequirer;
import com.lorbevel.sdk.PayInfo;
import com.lorbevel.sdk.UnityCallBackMsg;

public class SDK_Main implements ISDKRequirer 
{
	private MainActivity m_MainActivity;
	private UnityCallBackMsg m_UnityMsg;
	private PayInfo m_PayInfoData;
	private boolean isSdkBackFuntion;
	private SingleOperateCenter mOpeCenter;
	
	public SDK_Main(MainActivity mainActivity) 
	{
		m_MainActivity = mainActivity;
		m_UnityMsg = new UnityCallBackMsg();
		isSdkBackFuntion = false;

		// These keys go into the shared CustomJsonData, which GetCustomData returns as a string.
		CustomJsonData.Instance().SetData("Channel", "4399");
		CustomJsonData.Instance().SetData("DataStatisticKey", "YOUR_DATA_STATISTIC_KEY"); // 统计日志关键字
		CustomJsonData.Instance().SetData("IsHasPayServer", false); // 游戏服务器是否存在
		
		// The constructor is called from MainActivity.onCreate on the UI thread, so runOnUiThread
		// runs initSdk at once rather than posting it.
		m_MainActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				initSdk();
			}
		});
	}
	
	/**
	 * This listener is registered in initSdk, and onRechargeFinished only logs the result.
	 */
	private SingleOperateCenter.SingleRechargeListener singleRechargeListener = new SingleOperateCenter.SingleRechargeListener() { 
	    @Override
	    public void onRechargeFinished(boolean isLoginSucceed, String result) { 
	        Log.d("LGame Fishing", "Pay: ["+isLoginSucceed+", "+result+"]");
	    } 
	     
	    @Override
	    public boolean notifyDeliverGoods(boolean canDeliverGoods, RechargeOrder order) {
	    	// 通知Unity发放物品
	        Log.d("LGame Fishing", "单机充值发放物品, ["+canDeliverGoods+", "+order+"]");
	        // Returning false tells the SDK not to deliver, either because it was refused or
	        // because no Pay call has stored order data that is not yet delivered.
	        if (!canDeliverGoods || m_PayInfoData == null)
	        {
	        	return false;
	        }
	        m_UnityMsg.SendPayCallBack(m_PayInfoData.toString());
	        // Clearing the order means a second delivery notice for the same order returns false.
	        m_PayInfoData = null;
	        return true;
	    } 
	};
	
	private void initSdk()
	{
		mOpeCenter = SingleOperateCenter.getInstance();
		
		new OperateCenterConfig.Builder(m_MainActivity)
		.setDebugEnabled(false)
		.setOrientation(Configuration.ORIENTATION_PORTRAIT)
        .setSupportExcess(false)
		.setGameKey("YOUR_GAME_KEY")
		.setGameName(m_MainActivity.getResources().getString(R.string.app_name))
		.build();
		mOpeCenter.init(m_MainActivity, singleRechargeListener);
	}
	
	@Override
	public void Pay(String szPayInfo) 
	{
		// A second Pay before delivery replaces the stored order, and the Runnable reads the field
		// when it runs, so the latest order is used.
		m_PayInfoData = new PayInfo(szPayInfo);
		// The cast truncates, so an amount of 6.9 becomes 6 and is passed to recharge as "6".
		final int amount = (int)m_PayInfoData.GetAmount();
		m_MainActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				mOpeCenter.recharge(m_MainActivity,
						"" + amount,
						m_PayInfoData.GetProductName(),
						m_PayInfoData.GetOrderId());
			}
		});
	}

	@Override
	public void Init() 
	{
		
	}

	@Override
	public void Login() 
	{
		
	}

	@Override
	public boolean CheckLoginState() 
	{
		// Always reports a login, since this channel has no login step here.
		return true;
	}

	@Override
	public void Logout() 
	{
		
	}

	@Override
	public void Share() 
	{
		
	}

	@Override
	public void ShowAds(String placement) 
	{
		
	}

	@Override
	public String CallEvent(int nFunType, String strPara)
	{
		switch (nFunType) 
		{
		// Code 100 passes strPara to move2Pic, and other codes do nothing; the result is always
		// null.
		case 100:
			m_MainActivity.move2Pic(strPara);
			break;
		default:
			break;
		}
		return null;
	}

	@Override
	public void OnGameStart() 
	{
		
	}

	@Override
	public void OnPause() 
	{
		
	}

	@Override
	public void OnResume() 
	{
		
	}

	@Override
	public void OnDestroy() 
	{
		// mOpeCenter is assigned only in initSdk, so that must have run first.
		mOpeCenter.destroy();
	}

	@Override
	public void Exit()
	{
		// Unity gets the exit message only while isSdkBackFuntion is false, which is the value the
		// constructor sets.
		if (!isSdkBackFuntion) 
		{
			m_UnityMsg.SendExitGame();
		}
	}

	@Override
	public String GetPayConfig() 
	{
		return null;
	}
	
	@Override
	public String GetCustomData() 
	{
		return CustomJsonData.Instance().toString();
	}
	
	@Override
	public void OnActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}

}
