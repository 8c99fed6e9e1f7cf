/*
 * Carries one ad request as a JSON object. The string constructor parses Level, ShowTime, IsShow
 * and the optional Data, Data2 and CallBack keys into the fields that the getters return. The
 * no-argument constructor and the setters write only into the JSON object that toString
 * serializes, so the getters reflect the parsed string and not later Set calls.
 */
package com.lorbevel.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ADParam {
    private JSONObject m_Data = new JSONObject();

    private int nLevel;
    private int nUiType;
    private boolean bShow;
    private String sExData;
    private String sExData2;
    private String sCallBack;

    public ADParam()
    {
        m_Data = new JSONObject();
        this.SetUiType(0);
        this.SetIsShow(true);
        this.SetLevel(1);
    }

    /**
     * Level, ShowTime and IsShow are required and are read in that order. A missing or mistyped
     * key throws a JSONException, which is caught, so that field and every later one keep their
     * defaults of 0, false or null.
     */
    public ADParam(String data)
    {
        Log.e("adparam",data);
        try {
            m_Data = new JSONObject(data);
            nLevel = m_Data.getInt("Level");
            nUiType = m_Data.getInt("ShowTime");
            bShow = m_Data.getBoolean("IsShow");
            // An absent Data or Data2 key gives null, whereas an absent CallBack key gives an
            // empty string.
            if (m_Data.has("Data"))
                sExData = m_Data.getString("Data");
            else
                sExData = null;

            if (m_Data.has("Data2"))
                sExData2 = m_Data.getString("Data2");
            else
                sExData2 = null;

            if (m_Data.has("CallBack"))
                sCallBack = m_Data.getString("CallBack");
            else
                sCallBack = "";

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int GetLevel(){
        return nLevel;
    }

    public int GetUiType(){
        return nUiType;
    }

    public boolean GetIsShow(){
        return bShow;
    }


    public String GetExData(){
        return sExData;
    }

    public String GetExData2(){
        return  sExData2;
    }

    public String GetCallBack(){
        return  sCallBack;
    }

    public void SetLevel(int level){
        SetValue("Level",level);
    }
    /**
     * The UI type is stored under the ShowTime key, which is the key the string constructor reads
     * into nUiType.
     */
    public void SetUiType(int val){
        SetValue("ShowTime",val);
    }
    public void SetIsShow(boolean val){
        SetValue("IsShow",val);
    }
    public void SetExData(String val){
        SetValue("Data",val);
    }
    public void SetExData2(String val){
        SetValue("Data2",val);
    }
    public void SetCallBack(String val){
        SetValue("CallBack",val);
    }

    /**
     * put replaces any existing value for the key, so repeated calls keep only the last value.
     */
    public void SetValue(String key,int val){
        try {
            m_Data.put(key,val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SetValue(String key,String val){
        try {
            m_Data.put(key,val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void SetValue(String key,boolean val){
        try {
            m_Data.put(key,val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toString(){
        return m_Data.toString();
    }

}
