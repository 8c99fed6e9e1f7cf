/*
 * Sends messages from Java to a named Unity GameObject through UnityPlayer.UnitySendMessage. A
 * JSON map from callback kind (Pay, Login and LoginOut by default) to method name decides which
 * method each Send callback call invokes. RegistCallBack can remap existing kinds or add new ones.
 */
package com.lorbevel.sdk;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class  UnityCallBackMsg {
    /**
     * Name of the GameObject that receives every message; the second constructor replaces it.
     */
    private String receiveObject = "[LFrameWork]";
    private final String receiveCallName = "OnMessageReceive";
    private JSONObject jsonCallBack;
    public UnityCallBackMsg(){
        jsonCallBack = new JSONObject();
        try {
            jsonCallBack.put("Pay","OnPayMessageReceive");
            jsonCallBack.put("Login","OnLoginMessageReceive");
            jsonCallBack.put("LoginOut","OnLoginOutMessageReceive");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public UnityCallBackMsg(String objName){
        receiveObject = objName;
        jsonCallBack = new JSONObject();
        try {
            jsonCallBack.put("Pay","OnPayMessageReceive");
            jsonCallBack.put("Login","OnLoginMessageReceive");
            jsonCallBack.put("LoginOut","OnLoginOutMessageReceive");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registering an existing key replaces its method name. A null name makes put remove the key,
     * after which the matching Send call throws, logs the exception and sends nothing.
     */
    public void RegistCallBack(String key,String callName){
        try {
            jsonCallBack.put(key,callName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void SendMessage(String callName,String param){
        UnityPlayer.UnitySendMessage(receiveObject, callName,param);
    }

    /**
     * Without a method name, the message goes to OnMessageReceive.
     */
    public void SendMessage(String param){
        SendMessage(receiveCallName,param);
    }

    public void SendPayCallBack(String param){
        try {
            String callName = jsonCallBack.getString("Pay");
            SendMessage( callName,param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SendLoginCallBack(String param){
        try {
            String callName = jsonCallBack.getString("Login");
            SendMessage(callName,param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SendLoginOutCallBack(String param){
        try {
            String callName = jsonCallBack.getString("LoginOut");
            SendMessage( callName,param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void SendExitGame(){
        // Sends an empty string as the parameter to OnExitGame.
        SendMessage("OnExitGame","");
    }
}
