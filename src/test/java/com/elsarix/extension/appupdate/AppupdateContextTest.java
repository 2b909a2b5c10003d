/*
 * Robolectric tests for the AIR path. Appupdate creates the context, and the
 * AndroidActivityWrapper singleton delivers results, state changes and configuration changes the
 * way the runtime would. A mocked listener records what the context passes on. setUp points the
 * wrapper at a new activity before each context is created.
 */
package com.elsarix.extension.appupdate;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREObject;
import com.elsarix.core.ActivityStateListener;

import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** The AIR side: Appupdate creates the context, the wrapper plays the runtime. */
@RunWith( RobolectricTestRunner.class )
public class AppupdateContextTest
{
    private Activity _activity = Robolectric.setupActivity( Activity.class );
    /**
     * The singleton whose activity field the context reads and through whose callbacks the context
     * hears results and state changes, as the tests below show.
     */
    private AndroidActivityWrapper _wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
    private AppupdateContext _context;
    private ActivityStateListener _listener = mock( ActivityStateListener.class );

    @Before
    public void setUp()
    {
        // getActivity reads this field, so the package check and any started activity use this
        // test's activity.
        _wrapper.activity = _activity;
        _context = (AppupdateContext) new Appupdate().createContext( null );
        // Registered once here. The result test registers it again to show that a duplicate still
        // gets each result only once.
        _context.registerActivityStateListener( _listener );
    }

    private FREObject call( String function )
    {
        // Looks up a function by its ActionScript name and calls it with no arguments; an unknown
        // name gives null from the map and a NullPointerException here.
        return _context.getFunctions().get( function ).call( _context, null );
    }

    @Test
    public void functionsAnswer()
    {
        // createContext also publishes the new context in Appupdate's static field.
        assertSame( _context, Appupdate.context );
        // Robolectric's package manager starts without the Play Store package, so the first answer
        // is false; after the package is added the same call gives true.
        assertFalse( call( "isSupported" ).getAsBool() );
        shadowOf( _activity.getPackageManager() ).addPackage( "com.android.vending" );
        assertTrue( call( "isSupported" ).getAsBool() );
        assertEquals( "1.0", call( "version" ).getAsString() );
        assertEquals( "Android", call( "implementation" ).getAsString() );
    }

    @Test
    public void eventReachesRuntime()
    {
        // The context passes this to dispatchStatusEventAsync, whose log line under tag FREContext
        // shows the data carried as the event's level.
        _context.dispatchEvent( "update", "42" );
        assertEquals( "status event: code=update level=42", ShadowLog.getLogsForTag( "FREContext" ).get( 0 ).msg );
    }

    @Test
    public void resultReachesEachListenerOnceUntilUnregistered()
    {
        ActivityStateListener other = mock( ActivityStateListener.class );
        _context.registerActivityStateListener( other );
        // This is a second registration of _listener; the plain verify below expects exactly one
        // result call, so duplicates must not double delivery.
        _context.registerActivityStateListener( _listener );
        Intent intent = new Intent( "update" ), data = new Intent();
        // The context starts the intent on the host activity itself with request code 7, as the
        // captured IntentForResult shows.
        _context.startActivityForResult( intent, 7 );
        IntentForResult started = shadowOf( _activity ).getNextStartedActivityForResult();
        assertSame( intent, started.intent );
        assertEquals( 7, started.requestCode );
        // Results arrive through the wrapper, not through the test activity.
        _wrapper.onActivityResult( 7, 2, data );
        verify( _listener ).onActivityResult( 7, 2, data );
        verify( other ).onActivityResult( 7, 2, data );
        // After other is removed, a result with request code 8 must not reach it; _listener is not
        // checked here.
        _context.unregisterActivityStateListener( other );
        _wrapper.onActivityResult( 8, 2, data );
        verifyNoMoreInteractions( other );
    }

    @Test
    public void statesReachMatchingMethods()
    {
        // Sends every state in enum order, STARTED through DESTROYED. InOrder checks that each
        // maps to its own method in that order, and verifyNoMoreInteractions checks that no call
        // is doubled or extra.
        for (ActivityState state : ActivityState.values())
            _wrapper.onActivityStateChanged( state );
        Configuration config = new Configuration();
        _wrapper.onConfigurationChanged( config );
        InOrder order = inOrder( _listener );
        order.verify( _listener ).onStart();
        order.verify( _listener ).onRestart();
        order.verify( _listener ).onResume();
        order.verify( _listener ).onPause();
        order.verify( _listener ).onStop();
        order.verify( _listener ).onDestroy();
        order.verify( _listener ).onConfigurationChanged( config );
        verifyNoMoreInteractions( _listener );
    }

    @Test
    public void disposeStopsDelivery()
    {
        // After dispose, no result (even one with null data), state change or configuration change
        // from the wrapper reaches the listener.
        _context.dispose();
        _wrapper.onActivityResult( 1, 2, null );
        _wrapper.onActivityStateChanged( ActivityState.STOPPED );
        _wrapper.onConfigurationChanged( new Configuration() );
        verifyNoInteractions( _listener );
    }
}
