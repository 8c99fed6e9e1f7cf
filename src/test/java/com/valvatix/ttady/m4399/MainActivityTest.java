/*
 * Launches MainActivity before each test and calls its public jobs directly, checking each effect
 * through shadows of Android services, the captured log or files on disk. The pay path runs
 * through SingleOperateCenter, whose single instance keeps its paid flag across tests. The
 * web-view test must skip past the LogoActivity that launch also starts.
 */
package com.valvatix.ttady.m4399;

import static com.valvatix.ttady.m4399.StartTest.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorbevel.sdk.Activity.WebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

/** Each job as the game's scripts call it on the launched MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A full order whose Amount of 6.9 reaches the operate center as 6, per the first assertion in
     * payDeliversOnlyWhenPaid.
     */
    private static final String PAY = "{\"Amount\":6.9,\"OrderId\":\"o1\",\"Data\":\"d\",\"PayCode\":\"c\","
            + "\"ProductName\":\"Gold\",\"Url\":\"\",\"ProductId\":3,\"Count\":1}";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup runs create, start, post-create, resume and visible, so start-up work such as
        // starting LogoActivity has already happened.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void unpaid() {
        // The operate center is a process-wide singleton; without this reset, a test that set paid
        // would make later recharges answer paid.
        SingleOperateCenter.getInstance().setAnswerPaid(false);
    }

    private static boolean unityGot(String text) {
        return logged("Unity", text);
    }

    @Test
    public void payDeliversOnlyWhenPaid() throws Exception {
        activity.Pay(PAY);
        // Unpaid: the recharge listener logs the paid flag and the order under its own tag, and
        // nothing reaches Unity.
        assertTrue(logged("LGame Fishing", "[false, RechargeOrder{amount=6, productName=Gold, orderId=o1}]"));
        assertFalse(unityGot("OnPayMessageReceive"));

        SingleOperateCenter.getInstance().setAnswerPaid(true);
        activity.Pay(PAY);
        // Once paid, the whole order JSON is passed on to Unity unchanged.
        assertTrue(unityGot("[LFrameWork].OnPayMessageReceive(" + PAY + ")"));

        // Reads the registered listener by reflection and calls it directly; it is expected to
        // answer false even when delivery is allowed.
        Field listener = SingleOperateCenter.class.getDeclaredField("listener");
        listener.setAccessible(true);
        assertFalse(((SingleOperateCenter.SingleRechargeListener) listener.get(SingleOperateCenter.getInstance()))
                .notifyDeliverGoods(true, new RechargeOrder("6", "Gold", "o1")));
    }

    @Test
    public void exitTellsUnity() {
        activity.Exit();
        assertTrue(unityGot("[LFrameWork].OnExitGame()"));
    }

    @Test
    public void customDataIsJson() throws Exception {
        JSONObject data = new JSONObject(activity.GetCustomData());
        assertEquals(activity.GetLanguage(), data.getString("Language"));
        assertEquals("4399", data.getString("Channel"));
        assertEquals("YOUR_DATA_STATISTIC_KEY", data.getString("DataStatisticKey"));
        assertFalse(data.getBoolean("IsHasPayServer"));
    }

    @Test
    public void event100SavesPictureOthersDoNothing() throws Exception {
        // Creating the Pictures directory makes list() return an array rather than null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The named file does not exist, so no success toast may appear.
        activity.CallEvent(100, "none.png");
        assertNull(ShadowToast.getTextOfLatestToast());
        try (FileOutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(null), "shot.png"))) {
            out.write(new byte[] {1, 2, 3});
        }

        // Event 7 returns null and copies nothing into Pictures.
        assertNull(activity.CallEvent(7, "shot.png"));
        assertEquals(0, pictures.list().length);

        assertNull(activity.CallEvent(100, "shot.png"));
        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        // The copy gets a Screenshot_ name with 14 digits and keeps the bytes unchanged.
        assertTrue(saved[0].getName().matches("Screenshot_\\d{14}\\.png"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(saved[0].toPath()));
        // A media scan broadcast is sent for exactly the saved path.
        Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getPath(), scan.getData().getPath());
        assertEquals("图片保存成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webViewLoadsUrl() {
        activity.StartWebView("https://example.com/page");
        Intent started;
        // Launch already started LogoActivity, so started intents are drained until the
        // WebActivity one.
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(WebActivity.class.getName()));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        WebView view = web.findViewById(com.lorbevel.sdk.R.id.webView);
        assertEquals("https://example.com/page", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void dialogAndToast() {
        activity.ShowDialog("Title", "Text");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Text", shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

        activity.ShowToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibratesAndStopCancels() {
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // Pattern {0, 100, 50} with repeat index 1: wait 0 ms, vibrate 100 ms, pause 50 ms, then
        // repeat from index 1.
        activity.SetVibrator(new long[] {0, 100, 50}, 1);
        assertArrayEquals(new long[] {0, 100, 50}, vibrator.getPattern());
        assertEquals(1, vibrator.getRepeat());
        activity.SetVibrator(300);
        assertEquals(300, vibrator.getMilliseconds());
        // Stopping the activity is expected to cancel the running vibration.
        controller.pause().stop();
        assertTrue(vibrator.isCancelled());
    }

    @Test
    @Config(qualifiers = "en")
    public void deviceInfo() {
        assertEquals("1.0", activity.GetVersionName());
        assertEquals(1, activity.GetVersionValue());
        assertEquals("en-", activity.GetLanguage());
    }

    @Test
    public void logoShowsIconThenCloses() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        ImageView view = (ImageView) ((android.view.ViewGroup) logo.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.icon, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertFalse(logo.isFinishing());
        // Two seconds of main-looper time covers LogoActivity's 2000 ms delay, after which it has
        // called finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(logo.isFinishing());
    }

    @Test
    public void destroyDestroysOperateCenter() {
        // Running the lifecycle down to destroy makes MainActivity call the operate center's
        // destroy, seen in its log.
        controller.pause().stop().destroy();
        assertTrue(logged("SingleOperateCenter", "destroy"));
    }

    @Test
    public void channelHooksDoNothing() {
        activity.Init();
        activity.Login();
        activity.Logout();
        activity.Share();
        activity.ShowAds("{}");
        activity.OnPause();
        activity.OnResume();
        activity.OnGameStart();
        activity.OnActivityResult(1, 0, null);
        // These hooks do nothing on this channel; login state reads as true and there is no pay
        // config.
        assertTrue(activity.CheckLoginState());
        assertNull(activity.GetPayConfig());
        assertFalse(unityGot(""));
    }
}
