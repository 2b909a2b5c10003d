// Stand-in for the Adobe AIR runtime's FREContext: the runtime's side of an extension context.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext
{
    public Activity getActivity()
    {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().activity;
    }

    public void dispatchStatusEventAsync( String code, String level )
    {
        // Only logs, unlike AIR, which delivers a StatusEvent to ActionScript.
        Log.d( "FREContext", "status event: code=" + code + " level=" + level );
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
