package com.elsarix.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elsarix.core.utils.IActivityResultHandler;

/**
 * Starts the intent it is given for a result and hands that result, under the original request
 * code, to the resultHandler: for hosts that have no activity result hook.
 */
public class DispatchActivity extends Activity
{
    public static IActivityResultHandler resultHandler = null;


    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // A recreated activity already started the inner intent, so starting it again would launch
        // it twice.
        if (savedInstanceState != null) return;
        try
        {
            // A missing intent or a failed start ends in the catch, which finishes without calling
            // the handler. The request code defaults to 0.
            startActivityForResult( getIntent().getParcelableExtra( Intent.EXTRA_INTENT ), getIntent().getIntExtra( "extraRequestCode", 0 ) );
        }
        catch (Exception e)
        {
            e.printStackTrace();
            finish();
        }
    }


    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // With no handler the result is dropped, but the activity still finishes.
        if (resultHandler != null)
            resultHandler.onActivityResult( requestCode, resultCode, data );
        finish();
    }
}
