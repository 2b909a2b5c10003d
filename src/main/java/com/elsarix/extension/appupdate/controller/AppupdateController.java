/*
 * Decides whether updates can go through Google Play by asking the host activity's package manager
 * for the Play Store package. It reaches the activity through the extension context given at
 * construction. Its listener methods are empty, so any results or state changes sent to it have no
 * effect.
 */
package com.elsarix.extension.appupdate.controller;

import android.content.Intent;
import android.content.res.Configuration;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IActivityResultExtensionContext;
import com.elsarix.extension.appupdate.utils.Logger;

public class AppupdateController implements ActivityStateListener
{
    public static final String TAG = AppupdateController.class.getSimpleName();

    private IActivityResultExtensionContext _extContext;


    public AppupdateController( IActivityResultExtensionContext extContext )
    {
        _extContext = extContext;
    }


    /** True when the Play Store app is installed, so apps can be updated through Google Play. */
    public boolean isSupported()
    {
        try
        {
            // A missing package makes getPackageInfo throw, and so does a null context after
            // dispose; both land in the catch and give false.
            _extContext.getActivity().getPackageManager().getPackageInfo( "com.android.vending", 0 );
            return true;
        }
        catch (Exception e)
        {
            Logger.d( TAG, "isSupported(): " + e );
        }
        return false;
    }


    public void dispose()
    {
        // From here on, isSupported reports false, because the null context throws inside its try.
        _extContext = null;
    }


    @Override public void onActivityResult( int requestCode, int resultCode, Intent data ) {}
    @Override public void onStart() {}
    @Override public void onRestart() {}
    @Override public void onResume() {}
    @Override public void onPause() {}
    @Override public void onStop() {}
    @Override public void onDestroy() {}
    @Override public void onConfigurationChanged( Configuration newConfig ) {}
}
