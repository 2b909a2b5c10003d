/*
 * Robolectric tests that call the Unity plugin as C# would: through the static isSupported and the
 * singleton instance. UnityPlayer.currentActivity supplies the host activity, and events show up
 * as UnitySendMessage log lines. Activity results come back through DispatchActivity rather than
 * through a host result hook.
 */
package com.elsarix.extension.appupdate;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.activities.DispatchActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** The Unity side as C# calls it. */
@RunWith( RobolectricTestRunner.class )
public class AppupdateUnityPluginTest
{
    private Activity _activity = Robolectric.setupActivity( Activity.class );
    private AppupdateUnityPlugin _plugin;
    private ActivityStateListener _listener = mock( ActivityStateListener.class );

    @Before
    public void setUp()
    {
        UnityPlayer.currentActivity = _activity;
        // isSupported is static, so it answers before any instance is taken; the Play Store
        // package is not installed yet, so it gives false.
        assertFalse( AppupdateUnityPlugin.isSupported() );
        _plugin = AppupdateUnityPlugin.instance();
    }

    @Test
    public void functionsAnswer()
    {
        // After instance(), the plugin is the context that Appupdate holds.
        assertSame( _plugin, Appupdate.context );
        shadowOf( _activity.getPackageManager() ).addPackage( "com.android.vending" );
        assertTrue( AppupdateUnityPlugin.isSupported() );
        assertEquals( "1.0", _plugin.version() );
        assertEquals( "Android", _plugin.implementation() );
    }

    @Test
    public void eventIsJsonWithNullsAsEmpty()
    {
        // A null data value is sent as an empty string inside a JSON object with code and data
        // keys, addressed to the Dispatch method of com.elsarix.Appupdate.
        _plugin.dispatchEvent( "update", null );
        assertEquals( "UnitySendMessage: com.elsarix.Appupdate.Dispatch( {\"code\":\"update\",\"data\":\"\"} )",
                ShadowLog.getLogsForTag( "UnityPlayer" ).get( 0 ).msg );
    }

    @Test
    public void resultComesBackThroughDispatchActivityOnceUntilUnregistered() throws Exception
    {
        _plugin.registerActivityStateListener( _listener );
        // Registered twice, yet the verify below expects a single result call.
        _plugin.registerActivityStateListener( _listener );
        // The plugin does not start this intent on the host; it starts DispatchActivity with an
        // intent that carries it, and that is what gets captured next.
        _plugin.startActivityForResult( new Intent( "update" ), 9 );
        Intent dispatchIntent = shadowOf( _activity ).getNextStartedActivity();
        // Throws if DispatchActivity is not declared for the package Robolectric loads, so the
        // test fails here rather than later.
        _activity.getPackageManager().getActivityInfo( dispatchIntent.getComponent(), 0 );
        // Creating the activity runs onCreate, which starts the wrapped intent for a result.
        DispatchActivity dispatch = Robolectric.buildActivity( DispatchActivity.class, dispatchIntent ).setup().get();
        IntentForResult started = shadowOf( dispatch ).getNextStartedActivityForResult();
        assertEquals( "update", started.intent.getAction() );
        Intent data = new Intent();
        // Delivering the result runs DispatchActivity.onActivityResult, which passes it to the
        // result handler under request code 9 and then finishes.
        shadowOf( dispatch ).receiveResult( started.intent, 2, data );
        verify( _listener ).onActivityResult( 9, 2, data );
        assertTrue( dispatch.isFinishing() );
        _plugin.unregisterActivityStateListener( _listener );
        // A direct call after unregistering shows that the listener no longer receives results.
        _plugin.onActivityResult( 3, 4, null );
        verifyNoMoreInteractions( _listener );
    }
}
