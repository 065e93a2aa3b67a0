/*
 * Wraps an Android Bundle and reuses wrapper objects through a static pool that holds at most 20.
 * Create takes a pooled wrapper or makes a new one and always gives it a fresh Bundle, while
 * recycle clears the flag and event name and puts the wrapper back if there is room. Values go in
 * directly or through PutBundle, which picks the Bundle type from a suffix on the key, and come
 * back out as a string map or a JSON-style string.
 */
package com.nf.util;

import android.os.Bundle;

import com.nf.notification.NFNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NFBundle {
    static final int mListCount=20;
    /**
     * Guarded by synchronizing on the list itself in both Create and recycle.
     */
    private static final List<NFBundle> mBundlePool = new ArrayList<>(mListCount);
    private Bundle mParams;
    public boolean isAutoRecycling=false;
    public String mEventName="";

    private NFBundle() {
    }

    public static NFBundle Create(){
        NFBundle nfBundle=null;
        try {
            synchronized (mBundlePool) {
                // The wrapper is taken and removed inside the lock, so two callers cannot be
                // handed the same one.
                if (mBundlePool.size() > 0) {
                    nfBundle = mBundlePool.get(0);
                    mBundlePool.remove(nfBundle);
                }
            }
        } catch (Exception e) {
            // A failure is pushed as a notification and falls through to building a new wrapper.
            NFNotification.Push("Firebase_Data_Log", "LogException",e);
        }
        if(nfBundle==null){
            nfBundle = new NFBundle();
        }
        // Every wrapper, pooled or new, starts with an empty Bundle, which replaces the null that
        // recycle leaves on pooled ones.
        nfBundle.mParams = new Bundle();
        return nfBundle;
    }
    public static NFBundle Create(String key, String val) {
        return Create(key,val,false);
    }
    public static NFBundle CreateAuto(String key, String val) {
        return Create(key,val,true);
    }
    public static NFBundle Create(String key, String val,boolean isAuto){
        NFBundle nfBundle =Create();
        nfBundle.isAutoRecycling=isAuto;
        nfBundle.mParams.putString(key, val);
        return nfBundle;
    }
    public Bundle bundle(){
        return  mParams;
    }
    @Override
    public String toString() {
        return mEventName+";"+"bundle="+mParams.toString();
    }
    /**
     * A wrapper must not be used after this call: once pooled, its mParams is null until Create
     * hands it out again.
     */
    public  void recycle() {
        isAutoRecycling=false;
        mEventName="";
        synchronized (mBundlePool) {
            // When the pool already holds 20 wrappers, this one is simply not added and keeps its
            // Bundle.
            if (mBundlePool != null && mBundlePool.size() < mListCount) {
                mParams=null;
                mBundlePool.add(this);
            }
        }
    }

    public Map<String, String> getMap(){
        Map<String, String> map = new HashMap<>();
        Set<String> keySet = mParams.keySet();
        for (String key : keySet) {
            // getString yields null for keys stored as int, long, double, float or boolean, so
            // those keys map to null.
            map.put(key, mParams.getString(key));
        }
        return map;
    }

    private StringBuilder tempStr = null;
    /**
     * Reuses one builder per wrapper and quotes every value's string form; for example, keys a and
     * n holding the string x and the int 5 give {"a":"x","n":"5"}, in key-set order.
     */
    public String toBundleJson(){
        //{"key":"val"}
        if(tempStr==null)tempStr=new StringBuilder();
        tempStr.delete(0,tempStr.length());
        tempStr.append("{");
        Set<String> keys = mParams.keySet();
        boolean first = true;
        for (String key : keys) {
            if (!first) {
                tempStr.append(",");
            }
            first = false;
            tempStr.append("\"");
            tempStr.append(key);
            tempStr.append("\":\"");
            tempStr.append(mParams.get(key));
            tempStr.append("\"");
        }
        tempStr.append("}");
        return tempStr.toString();
    }

    public static void Recycle(NFBundle nfBundle) {
        if (nfBundle != null) {
            nfBundle.recycle();
        }
    }
    public void putBundle(String pKey,String pValue){
        NFBundle.PutBundle(pKey, pValue, mParams);
    }
    public void putBundle(String pKey,double pValue){
        mParams.putDouble(pKey, pValue);
    }
    public void putBundle(String pKey,float pValue){
        mParams.putFloat(pKey, pValue);
    }
    public void putBundle(String pKey,int pValue){
        mParams.putInt(pKey, pValue);
    }
    public static void PutBundle(String pKey,String pValue,Bundle bundle){
        if(bundle==null){
            return;
        }
        // A null bundle returns early. A recognised suffix is stripped and the value parsed to
        // that type, so key score_int with value 42 stores int 42 under score; any other key is
        // stored unchanged as a string.
        int strLen=pKey.length();
        if(pKey.endsWith("_int")){
            int realStrLen=strLen-4;
            // The integer, long and double parsers throw on text they cannot parse, while
            // Boolean.parseBoolean returns false for anything but true.
            bundle.putInt(pKey.substring(0,realStrLen), Integer.parseInt(pValue));
        }else if(pKey.endsWith("_long")){
            int realStrLen=strLen-5;
            bundle.putLong(pKey.substring(0,realStrLen), Long.parseLong(pValue));
        }else if(pKey.endsWith("_double")){
            int realStrLen=strLen-7;
            bundle.putDouble(pKey.substring(0,realStrLen), Double.parseDouble(pValue));
        }else if(pKey.endsWith("_bool")){
            int realStrLen=strLen-5;
            bundle.putBoolean(pKey.substring(0,realStrLen), Boolean.parseBoolean(pValue));
        }else{
            bundle.putString(pKey, pValue);
        }
    }
}
