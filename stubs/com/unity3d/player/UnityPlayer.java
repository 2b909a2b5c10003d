// Stand-in for the Unity player: the current activity and the message channel to C# scripts.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
    public static Activity currentActivity = null;

    public static void UnitySendMessage( String gameObject, String methodName, String message )
    {
        // Only logs, unlike Unity, which calls the named method on the named GameObject.
        Log.d( "UnityPlayer", "UnitySendMessage: " + gameObject + "." + methodName + "( " + message + " )" );
    }
}
