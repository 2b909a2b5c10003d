/*
 * Bridges an AIR native extension to the Android activity by subscribing to the AIR activity
 * wrapper for activity results and lifecycle changes and passing each one to a list of registered
 * listeners. The controller is created on first request and added to that list, so it receives the
 * same callbacks as any other listener. getFunctions exposes three named functions to the
 * ActionScript side, and dispatchEvent sends status events back. dispose undoes the wrapper
 * subscriptions, empties the listener list and disposes the controller.
 */
package com.elsarix.extension.appupdate;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IActivityResultExtensionContext;
import com.elsarix.extension.appupdate.controller.AppupdateController;
import com.elsarix.extension.appupdate.functions.ImplementationFunction;
import com.elsarix.extension.appupdate.functions.IsSupportedFunction;
import com.elsarix.extension.appupdate.functions.VersionFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppupdateContext extends FREContext
        implements IActivityResultExtensionContext, ActivityResultCallback, StateChangeCallback
{
    public static final String TAG = "AppupdateContext";



    /**
     * Built on the first call to controller() rather than in the constructor, and released in
     * dispose.
     */
    private AppupdateController _controller = null;
    private AndroidActivityWrapper _aaw;

    /**
     * Targets of forwarded results and lifecycle events; the contains() checks keep each listener
     * in only once, and dispose sets the list to null.
     */
    private ArrayList<ActivityStateListener> _listeners;


    public AppupdateContext()
    {
        // The subscriptions start here, so this context receives results and state changes from
        // construction until dispose removes them.
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );

        _listeners = new ArrayList<ActivityStateListener>();
    }



    public AppupdateController controller()
    {
        // Creating and registering happen together, so the controller gets lifecycle callbacks
        // from its first use; later calls return the same instance.
        if (_controller == null)
        {
            _controller = new AppupdateController( this );
            registerActivityStateListener( _controller );
        }
        return _controller;
    }



    @Override
    public void dispatchEvent( String code, String data )
    {
        // Any failure from the AIR event queue is swallowed, so callers never see an exception
        // from dispatching.
        try
        {
            dispatchStatusEventAsync( code, data );
        }
        catch (Exception e) {}
    }



    @Override
    public void dispose()
    {
        // Listeners are dropped first, then the wrapper subscriptions, then the controller; each
        // step is null-guarded, so a second dispose call does nothing.
        if (_listeners != null)
        {
            _listeners.clear();
            _listeners = null;
        }

        if (_aaw != null)
        {
            _aaw.removeActivityResultListener( this );
            _aaw.removeActivityStateChangeListner( this );
            _aaw = null;
        }

        if (_controller != null)
        {
            _controller.dispose();
            _controller = null;
        }
    }



    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // Keys are the names the ActionScript side calls; a new map with new function objects is
        // built on each call.
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();

        map.put("isSupported", new IsSupportedFunction() );

        map.put("version", new VersionFunction() );
        map.put("implementation", new ImplementationFunction() );


        return map;
    }




    /**
     * Called when an activity launched for a result exits; the result
     * is passed on to every registered listener.
     *
     * @param requestCode The integer request code originally
     *                    supplied to startActivityForResult().
     * @param resultCode  The integer result code returned by the child activity.
     * @param data        An Intent with any result data.
     * @see #startActivityForResult
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        for(ActivityStateListener l:_listeners)
        {
            l.onActivityResult( requestCode, resultCode, data );
        }
    }



    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
    {
        for(ActivityStateListener l:_listeners)
        {
            // Each wrapper state goes to the listener method of the same name; any state not
            // listed here is ignored.
            switch (state)
            {
                case DESTROYED:
                    l.onDestroy();
                    break;
                case PAUSED:
                    l.onPause();
                    break;
                case RESTARTED:
                    l.onRestart();
                    break;
                case RESUMED:
                    l.onResume();
                    break;
                case STARTED:
                    l.onStart();
                    break;
                case STOPPED:
                    l.onStop();
                    break;
            }
        }
    }



    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        for(ActivityStateListener l:_listeners)
        {
            l.onConfigurationChanged( newConfig );
        }
    }



    @Override
    public void registerActivityStateListener( ActivityStateListener listener )
    {
        try
        {
            // The contains() check prevents duplicates; the catch also covers a call made after
            // dispose has set the list to null.
            if (!_listeners.contains( listener ))
                _listeners.add( listener );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    @Override
    public void startActivityForResult( Intent intent, int requestCode )
    {
        try
        {
            // Launched directly on the AIR activity; the result returns through onActivityResult
            // above by way of the wrapper subscription.
            getActivity().startActivityForResult( intent, requestCode );

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    @Override
    public void unregisterActivityStateListener( ActivityStateListener listener )
    {
        try
        {
            if (_listeners.contains( listener ))
                _listeners.remove( listener );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
