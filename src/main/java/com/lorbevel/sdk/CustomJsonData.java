/*
 * Holds one process-wide JSON object that callers fill key by key through SetData and read back
 * whole as JSON text via toString; a later SetData with the same key replaces the earlier value.
 */
package com.lorbevel.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared key-value data for the game, handed over as JSON text by toString.
 */
public class CustomJsonData {
    private static CustomJsonData m_Instance;
    private JSONObject m_Data = new JSONObject();

    /**
     * Synchronized so that two first calls on different threads cannot create two instances.
     */
    public static synchronized CustomJsonData Instance(){
        if (m_Instance == null)
            m_Instance = new CustomJsonData();
        return m_Instance;
    }

    public void SetData(String key,String val){
        try {
            m_Data.put(key,val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SetData(String key,boolean val){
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
