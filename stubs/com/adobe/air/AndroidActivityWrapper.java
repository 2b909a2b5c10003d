// Stand-in for the Adobe AIR runtime's AndroidActivityWrapper: holds the AIR activity and passes its
// results, state changes and configuration changes on to the registered callbacks.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;

public class AndroidActivityWrapper
{
    public enum ActivityState { STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    private static AndroidActivityWrapper _instance = new AndroidActivityWrapper();

    /** The AIR activity; the host sets it. */
    public Activity activity;
    private ArrayList<ActivityResultCallback> _resultCallbacks = new ArrayList<>();
    private ArrayList<StateChangeCallback> _stateCallbacks = new ArrayList<>();

    public static AndroidActivityWrapper GetAndroidActivityWrapper()
    {
        return _instance;
    }

    public void addActivityResultListener( ActivityResultCallback callback )
    {
        _resultCallbacks.add( callback );
    }

    public void removeActivityResultListener( ActivityResultCallback callback )
    {
        _resultCallbacks.remove( callback );
    }

    public void addActivityStateChangeListner( StateChangeCallback callback )
    {
        _stateCallbacks.add( callback );
    }

    public void removeActivityStateChangeListner( StateChangeCallback callback )
    {
        _stateCallbacks.remove( callback );
    }

    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        for (ActivityResultCallback c : _resultCallbacks) c.onActivityResult( requestCode, resultCode, data );
    }

    public void onActivityStateChanged( ActivityState state )
    {
        for (StateChangeCallback c : _stateCallbacks) c.onActivityStateChanged( state );
    }

    public void onConfigurationChanged( Configuration newConfig )
    {
        for (StateChangeCallback c : _stateCallbacks) c.onConfigurationChanged( newConfig );
    }
}
