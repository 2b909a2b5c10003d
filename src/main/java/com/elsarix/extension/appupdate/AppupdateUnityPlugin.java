/*
 * Provides the Unity counterpart of the AIR context: one shared instance, created by instance()
 * and stored in Appupdate.context, owns the controller and a listener list. Events go to Unity as
 * JSON strings. Activity requests are routed through DispatchActivity with this object as its
 * result handler. Results then come back through onActivityResult to the listeners.
 */
package com.elsarix.extension.appupdate;

import android.app.Activity;
import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.activities.DispatchActivity;
import com.elsarix.core.utils.IActivityResultExtensionContext;
import com.elsarix.core.utils.IActivityResultHandler;
import com.elsarix.extension.appupdate.controller.AppupdateController;
import com.elsarix.extension.appupdate.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppupdateUnityPlugin implements IActivityResultExtensionContext, IActivityResultHandler
{




    private AppupdateController _controller = null;
    /**
     * Only activity results are forwarded to these listeners; unlike the AIR context there are no
     * lifecycle callbacks here.
     */
    private ArrayList<ActivityStateListener> _listeners = new ArrayList<ActivityStateListener>(); 
    private AppupdateController controller()
    {
        // Same lazy create-and-register as the AIR context; the constructor calls it, so the
        // controller is registered as soon as the plugin exists.
        if (_controller == null)
        {
            _controller = new AppupdateController( this );
            registerActivityStateListener( _controller );
        }
        return _controller;
    }

    private static final String TAG = AppupdateUnityPlugin.class.getSimpleName();
    private static AppupdateUnityPlugin _instance = null;

    public AppupdateUnityPlugin()
    {
        controller();
    }

    public static AppupdateUnityPlugin instance()
    {
        // The first call builds the instance and publishes it to Appupdate.context; later calls
        // return that same object.
        if (_instance == null)
        {
            _instance = new AppupdateUnityPlugin();
            Appupdate.context = _instance;
        }
        return _instance;
    }


    public static boolean isSupported()
    {
	    Logger.d( TAG, "isSupported()" );

        // Goes through instance(), so this static call works before any instance exists and
        // answers from the controller.
        return instance().controller().isSupported();
    }


    
    public String version()
    {
        Logger.d( TAG, "version()" );

        return "1.0";
    }
    

    public String implementation()
    {
        Logger.d( TAG, "implementation()" );

        return "Android";
    }


    @Override
    public void dispatchEvent( String code, String data )
    {
        try
        {
            JSONObject json = new JSONObject();
            // Nulls become empty strings so both keys appear in the JSON; for example, code "x"
            // with data null sends {"code":"x","data":""} to the Unity object's Dispatch method.
            if (code == null) code = "";
            if (data == null) data = "";
            json.put( "code", code );
            json.put( "data", data );
            UnityPlayer.UnitySendMessage( "com.elsarix.Appupdate", "Dispatch", json.toString() ) ;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    

    @Override
    public Activity getActivity()
    {
        return UnityPlayer.currentActivity;
    }

    @Override
    public void registerActivityStateListener( ActivityStateListener listener )
    {
        try
        {
            if (!_listeners.contains( listener ))
                _listeners.add( listener );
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

    @Override
    public void startActivityForResult( Intent intent, int requestCode )
    {
        try
        {
			// Rather than starting the intent itself, this registers itself as the static result
			// handler and opens DispatchActivity with the real intent and request code passed as
			// extras.
			DispatchActivity.resultHandler = this;
            Intent dispatchIntent = new Intent( getActivity(), DispatchActivity.class );
            dispatchIntent.putExtra(Intent.EXTRA_INTENT, intent);
            dispatchIntent.putExtra("extraRequestCode", requestCode);
            getActivity().startActivity(dispatchIntent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        try
        {
            // Throwable is caught so a failing listener is printed instead of escaping to the
            // caller; any listeners after the failing one are skipped.
            for (ActivityStateListener l : _listeners)
            {
                l.onActivityResult( requestCode, resultCode, data );
            }
        }
        catch(Throwable t)
        {
            t.printStackTrace();
        }
    }
    
}
