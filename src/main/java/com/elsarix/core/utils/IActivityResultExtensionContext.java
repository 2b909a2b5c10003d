/*
 * Everything the controller and the result path need from a host: its activity, an event channel
 * to scripts, listener registration, and starting activities for a result.
 */
package com.elsarix.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.elsarix.core.ActivityStateListener;

public interface IActivityResultExtensionContext
{
    Activity getActivity();

    void dispatchEvent( String code, String data );

    void registerActivityStateListener( ActivityStateListener listener );

    void unregisterActivityStateListener( ActivityStateListener listener );

    void startActivityForResult( Intent intent, int requestCode );
}
