/*
 * Callbacks an extension context passes on from the host activity: a started activity's result,
 * each lifecycle change and configuration changes.
 */
package com.elsarix.core;

import android.content.Intent;
import android.content.res.Configuration;

public interface ActivityStateListener
{
    void onActivityResult( int requestCode, int resultCode, Intent data );

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onConfigurationChanged( Configuration newConfig );
}
