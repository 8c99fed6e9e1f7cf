/*
 * Contract between the game activity and a platform SDK, covering lifecycle hooks, login, logout,
 * payment, ads, sharing and generic event calls, most of which take or return JSON strings.
 * LGameActivity implements it by forwarding each method to another instance.
 */
package com.lorbevel.sdk;

import android.content.Intent;

public interface ISDKRequirer {

    public static final boolean isSDKBackFuntion = false;
    public void Exit();

    public void Init();

    public void Login();

    public void Logout();

    public void Pay(String param);

    public String GetPayConfig();

    public String GetCustomData();

    public String CallEvent(int nType,String jsonParams);

    /**
     * 检查玩家的登陆状态
     *
     * @return 是否登录
     */
    public boolean CheckLoginState();

    public void OnPause();

    public void OnResume();

    public void OnDestroy();

    public void OnGameStart();

    public void OnActivityResult(int requestCode, int resultCode, Intent data);

    public void ShowAds(String jsonParams);

    public void Share();
}
