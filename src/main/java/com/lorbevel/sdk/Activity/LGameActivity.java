/*
 * Unity player activity that provides platform helpers: immersive mode, vibration, toasts,
 * dialogs, a web view, version and locale lookup, and copying a saved image into the public
 * Pictures folder. It implements ISDKRequirer by forwarding every call to m_SDKMain. m_SDKMain is
 * never assigned in this class, so a subclass must set it before any forwarded call, including the
 * one made from onDestroy. onCreate must run first because it fills mContext, m_PackageInfo and
 * mVibrator, which the other methods read.
 */
package com.lorbevel.sdk.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorbevel.sdk.CustomJsonData;
import com.lorbevel.sdk.ISDKRequirer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LGameActivity extends UnityPlayerActivity implements ISDKRequirer {
    private Vibrator mVibrator;
    /**
     * Target of every ISDKRequirer call that this activity forwards.
     */
    protected ISDKRequirer m_SDKMain;
    protected Context mContext = null;
    protected PackageInfo m_PackageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        initAppVersionName(mContext);

        //需要系统支持 震动 权限
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        hideBottomUIMenu();

        // Stores the locale tag from GetLanguage, such as en-US, under the Language key through
        // CustomJsonData.Instance().
        CustomJsonData.Instance().SetData("Language",GetLanguage());
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // On API 12 to 18 only the navigation bar is hidden. On API 11 and below neither
            // branch runs and nothing changes.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // From API 19, IMMERSIVE_STICKY lets a swipe show the bars only briefly; they then
            // hide again without these flags being cleared.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Cancels any running vibration when the activity leaves the screen, so a repeating pattern
     * does not continue in the background.
     */
    public void onStop(){
        super.onStop();
        //取消震动
        mVibrator.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This class's own OnDestroy is empty, so the activity's teardown reaches the SDK object
        // only through this call.
        m_SDKMain.OnDestroy();
    }

    @Override
    public void Exit() {
        m_SDKMain.Exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes every activity result to the SDK object through OnActivityResult, after the Unity
        // activity has handled it.
        OnActivityResult(requestCode, resultCode, data);
    }

    public void StartWebView(String mUrl){
        // WebActivity reads the page address from the URL extra.
        Intent webActivity = new Intent(mContext, WebActivity.class);
        webActivity.putExtra("URL", mUrl);
        startActivity(webActivity);
    }

    //对话框
    public void ShowDialog(final String mTitle,final String mContent){

        // Dialogs must be built on the UI thread, so the work is posted with runOnUiThread and the
        // method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(LGameActivity.this);
                // A null listener on the positive button makes it simply close the dialog.
                mBuilder.setTitle(mTitle).setMessage(mContent).setPositiveButton("确定", null);
                mBuilder.show();
            }
        });
    }

    /**
     * times alternates off and on durations in milliseconds, starting with a delay. repeat is the
     * index in times to loop from, or -1 to play the pattern once.
     */
    public void SetVibrator(long[] times,int repeat){
        mVibrator.vibrate(times,repeat);
    }

    public void SetVibrator(long time){
        mVibrator.vibrate(time);
    }

    public void ShowToast(final String mContent){
        // Posted to the UI thread like ShowDialog; mContext is this activity, so the toast is
        // shown against it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, mContent, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void Init() {
        m_SDKMain.Init();
    }

    @Override
    public void Login() {
        m_SDKMain.Login();
    }

    @Override
    public void Pay(String params) {
        m_SDKMain.Pay(params);
    }

    @Override
    public void Logout() {
        m_SDKMain.Logout();
    }

    @Override
    public boolean CheckLoginState() {
        return m_SDKMain.CheckLoginState();
    }

    @Override
    public void ShowAds(String json) {
        m_SDKMain.ShowAds(json);
    }

    @Override
    public void OnPause() {
        m_SDKMain.OnPause();
    }

    @Override
    public void OnResume() {
        m_SDKMain.OnResume();
    }

    /**
     * Left empty because teardown reaches m_SDKMain from onDestroy instead.
     */
    @Override
    public void OnDestroy() {
    }

    @Override
    public void OnGameStart() {
        m_SDKMain.OnGameStart();
    }

    @Override
    public String GetPayConfig() {
        return m_SDKMain.GetPayConfig();
    }


    @Override
    public String GetCustomData() {
        return m_SDKMain.GetCustomData();
    }


    @Override
    public String CallEvent(int nType, String jsonParams) {
        return m_SDKMain.CallEvent(nType, jsonParams);
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        m_SDKMain.OnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void Share() {
        m_SDKMain.Share();
    }


    /**
     * On failure the exception is only logged and m_PackageInfo stays null, so GetVersionName and
     * GetVersionValue then throw a NullPointerException.
     */
    protected void initAppVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            m_PackageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
    }
    public String GetVersionName(){
        return m_PackageInfo.versionName;
    }
    public int GetVersionValue(){
        return m_PackageInfo.versionCode;
    }
    public String GetLanguage(){
        Locale locale = getResources().getConfiguration().locale;
        // Joins the language and country codes, so zh and CN give zh-CN. With no country set, the
        // result ends in a bare hyphen, such as en-.
        String lang = locale.getLanguage() + "-" + locale.getCountry();
        Log.d("LGameActivity", lang  + " ==== " +locale.getCountry());

        return lang;
    }

    public void move2Pic(String fileName)
    {
        // The source file is looked up in internal storage unless external storage is mounted, in
        // which case the app-specific external files directory is used instead.
        String path = getFilesDir() + "/"+fileName;
        //判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File file = this.getExternalFilesDir(null);
            path = file.getPath() + "/"+fileName;
        }
        File f = new File(path);
        boolean saved = false;
        if (f.exists()) {
            String pathDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();

            // The 14-digit stamp runs from year down to second, so saves made in different seconds
            // get different names and two saves within one second write to the same file.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String str = sDateFormat.format(System.currentTimeMillis());
            String toPath = pathDir + "/Screenshot_" + str + ".png";
            // The media scan is requested whenever the source exists, even if the copy failed;
            // only the toast depends on success.
            saved = copySdcardFile(path, toPath) == 0;
            //发送广播，通知预览Picture目录
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(toPath));
            intent.setData(uri);
            sendBroadcast(intent);
        }
        Log.d("move2Pic", path + f.exists());
        if (saved) {
            ShowToast("图片保存成功!");
        }
    }
    /**
     * Copies in 1024-byte chunks until read reports the end of the stream, returning 0 on success
     * and -1 on any exception. Try-with-resources closes both streams in either case.
     */
    private int copySdcardFile(String fromFile, String toFile) {
        try (InputStream fosfrom = new FileInputStream(fromFile);
             OutputStream fosto = new FileOutputStream(toFile)) {
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }
}
