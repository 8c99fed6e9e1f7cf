/*
 * Holds one payment order both as typed fields and as a JSONObject that every setter keeps in
 * step, so toString yields the JSON form. The string constructor parses the eight keys, and the
 * no-argument constructor writes all eight with zero or empty values. Amounts set through
 * SetAmount are multiplied by m_Unit before they are stored.
 */
package com.lorbevel.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfo {
    private float Amount;
    private String ProductName;
    private String OrderId;
    private String Url;
    private String Data;
    private String PayCode;
    private int ProductId;
    private int Count;
    private JSONObject jsonData = new JSONObject();
    /**
     * Multiplier applied by SetAmount; a value of 1 leaves amounts unchanged.
     */
    private int m_Unit = 1;

    public PayInfo(){
        initNull();
    }

    public PayInfo(String json){
        init(json);
    }

    /**
     * Rescales the amount already stored, so calls compound: SetAmount(5) gives 5,
     * SetAmountUnit(100) then gives 500, and a second SetAmountUnit(100) gives 50000.
     */
    public void SetAmountUnit(int unit){
        m_Unit = unit;
        SetAmount(Amount);
    }

    private void init(String json) {
        try {
            // The keys are read in this order and all of them are required. The first missing or
            // mistyped key throws, which is caught, leaving that field and the rest at null or 0
            // while jsonData keeps the parsed object. An amount parsed here is not scaled by
            // m_Unit.
            jsonData = new JSONObject(json);
            Amount = (float) jsonData.getDouble("Amount");
            OrderId = jsonData.getString("OrderId");
            Data = jsonData.getString("Data");
            PayCode = jsonData.getString("PayCode");

            ProductName = jsonData.getString("ProductName");
            Url = jsonData.getString("Url");
            ProductId = jsonData.getInt("ProductId");
            Count = jsonData.getInt("Count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initNull(){
        jsonData = new JSONObject();
        SetAmount(0);
        SetOrderId("");
        SetData("");
        SetPayCode("");
        SetProductName("");
        SetProductId(0);
        SetCount(0);
        SetUrl("");
    }

    /**
     * For example, with m_Unit at 100, SetAmount(1.5f) stores 150 in both the field and the Amount
     * key.
     */
    public void SetAmount(float val){
        Amount = m_Unit * val;
        try {
            jsonData.put("Amount",Amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void SetProductName(String val){
        ProductName = val;
        try {
            jsonData.put("ProductName",ProductName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void SetOrderId(String val){
        OrderId = val;

        try {
            jsonData.put("OrderId",OrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void SetData(String val){
        Data  = val;
        try {
            jsonData.put("Data",Data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SetPayCode(String val) {
        PayCode = val;
        try {
            jsonData.put("PayCode", PayCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SetProductId(int val){
        ProductId = val;
        try {
            jsonData.put("ProductId",ProductId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SetCount(int val){
        Count = val;
        try {
            jsonData.put("Count",Count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void SetUrl(String val){
        Url = val;
        try {
            jsonData.put("Url",Url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public float GetAmount(){
        return Amount;
    }
    public String GetProductName(){return ProductName;}
    public String GetOrderId(){return OrderId;}
    public String GetUrl(){return Url;}
    public String GetData(){return Data;}
    public String GetPayCode(){return PayCode;}
    public int GetProductId(){return ProductId;}
    public int GetCount(){return Count;}
    public String toString(){
        return jsonData.toString();
    }
}
