/*
 * Checks that UnityCallBackMsg sends each callback to the expected GameObject and method, and that
 * PayInfo and ADParam build and parse their JSON text. Results are read back from the log
 * Robolectric captures, through StartTest.logged.
 */
package com.lorbevel.sdk;

import static com.valvatix.ttady.m4399.StartTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages to Unity, and the order and ad data the game hands over. */
@RunWith(RobolectricTestRunner.class)
public class SdkDataTest {
    @Test
    public void unityMessagesGoToTheirTargetAndMethod() {
        // With no target the message goes to the GameObject [LFrameWork] under the pay method name
        // OnPayMessageReceive.
        new UnityCallBackMsg().SendPayCallBack("p");
        assertTrue(logged("Unity", "[LFrameWork].OnPayMessageReceive(p)"));

        UnityCallBackMsg msg = new UnityCallBackMsg("Shop");
        msg.SendLoginCallBack("in");
        msg.SendLoginOutCallBack("out");
        // Rebinds the pay callback to OnBought, so the next SendPayCallBack on this object calls
        // Shop.OnBought rather than OnPayMessageReceive.
        msg.RegistCallBack("Pay", "OnBought");
        msg.SendPayCallBack("p2");
        msg.SendMessage("m");
        assertTrue(logged("Unity", "Shop.OnLoginMessageReceive(in)"));
        assertTrue(logged("Unity", "Shop.OnLoginOutMessageReceive(out)"));
        assertTrue(logged("Unity", "Shop.OnBought(p2)"));
        assertTrue(logged("Unity", "Shop.OnMessageReceive(m)"));
    }

    @Test
    public void payInfoSettersWriteJsonAndUnitCompounds() throws Exception {
        PayInfo info = new PayInfo();
        info.SetProductName("Gold");
        info.SetOrderId("o1");
        info.SetCount(2);
        info.SetAmount(6);
        info.SetAmountUnit(100);
        assertEquals(600, info.GetAmount(), 0);
        // Units compound: 6 × 100 = 600 after the first call, and this second call makes 600 × 100
        // = 60000.
        info.SetAmountUnit(100);
        JSONObject json = new JSONObject(info.toString());
        assertEquals(60000, json.getDouble("Amount"), 0);
        assertEquals("Gold", json.getString("ProductName"));
        assertEquals("o1", json.getString("OrderId"));
        assertEquals(2, json.getInt("Count"));
        assertEquals("", json.getString("Url"));
    }

    @Test
    public void payInfoParsesUpToAMissingKey() {
        // The text has no Data key; the test expects Amount and OrderId to be read while PayCode,
        // ProductName and Count keep their unset values.
        PayInfo info = new PayInfo("{\"Amount\":6.5,\"OrderId\":\"o1\",\"PayCode\":\"c\",\"ProductName\":\"Gold\","
                + "\"Url\":\"u\",\"ProductId\":3,\"Count\":1}");
        assertEquals(6.5, info.GetAmount(), 0);
        assertEquals("o1", info.GetOrderId());
        assertNull(info.GetData());
        assertNull(info.GetPayCode());
        assertNull(info.GetProductName());
        assertEquals(0, info.GetCount());
    }

    @Test
    public void adParamDefaultsStayOutOfGetters() throws Exception {
        ADParam param = new ADParam();
        JSONObject json = new JSONObject(param.toString());
        assertEquals(1, json.getInt("Level"));
        assertEquals(0, json.getInt("ShowTime"));
        assertTrue(json.getBoolean("IsShow"));
        // The JSON defaults Level 1 and IsShow true are not what the getters return before any
        // parsing.
        assertEquals(0, param.GetLevel());
        assertFalse(param.GetIsShow());
    }

    @Test
    public void adParamParsing() {
        ADParam param = new ADParam("{\"Level\":2,\"ShowTime\":3,\"IsShow\":true,\"Data2\":\"x\"}");
        assertEquals(2, param.GetLevel());
        assertEquals(3, param.GetUiType());
        assertTrue(param.GetIsShow());
        assertNull(param.GetExData());
        assertEquals("x", param.GetExData2());
        assertEquals("", param.GetCallBack());

        // IsShow is missing here, and the test expects Data and CallBack to stay null even though
        // both are in the text.
        ADParam broken = new ADParam("{\"Level\":2,\"ShowTime\":3,\"Data\":\"d\",\"CallBack\":\"cb\"}");
        assertNull(broken.GetExData());
        assertNull(broken.GetCallBack());
    }
}
