/*
 * A runnable walk-through that exercises both hosts and prints their answers; it asserts nothing.
 * It sets the activity each host reads, builds the AIR context and calls its three functions by
 * name, and sends an event through the static context. It then asks the same questions through the
 * Unity plugin singleton.
 */
package com.elsarix.extension.appupdate;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** The start: plays the AIR runtime and the Unity player and prints what the extension answers. */
@RunWith( RobolectricTestRunner.class )
public class AppupdateExample
{
    @Test
    public void run()
    {
        // Sends Robolectric log output to the console, including the event lines that FREContext
        // and UnityPlayer log.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity( Activity.class );
        AndroidActivityWrapper.GetAndroidActivityWrapper().activity = activity;
        // Each host reads its own activity source, so both must be set before either is used.
        UnityPlayer.currentActivity = activity;

        FREContext context = new Appupdate().createContext( null );
        Map<String, FREFunction> f = context.getFunctions();
        System.out.println( "AIR isSupported: " + f.get( "isSupported" ).call( context, null ).getAsBool()
                + ", version: " + f.get( "version" ).call( context, null ).getAsString()
                + ", implementation: " + f.get( "implementation" ).call( context, null ).getAsString() );
        Appupdate.context.dispatchEvent( "example", "from AIR" );

        // Once the plugin instance exists, Appupdate.context is the plugin, as the Unity tests
        // assert; that is why the AIR event above is sent first.
        AppupdateUnityPlugin plugin = AppupdateUnityPlugin.instance();
        System.out.println( "Unity isSupported: " + AppupdateUnityPlugin.isSupported()
                + ", version: " + plugin.version() + ", implementation: " + plugin.implementation() );
        plugin.dispatchEvent( "example", "from Unity" );
    }
}
