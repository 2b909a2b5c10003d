/*
 * Receives an activity result together with the request code it was started under.
 */
package com.elsarix.core.utils;

import android.content.Intent;

public interface IActivityResultHandler
{
    void onActivityResult( int requestCode, int resultCode, Intent data );
}
