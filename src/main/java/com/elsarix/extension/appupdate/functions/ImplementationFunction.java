/*
 * Tells ActionScript which platform answers, as the fixed string Android. If the object cannot be
 * built, it prints the error and returns null.
 */
package com.elsarix.extension.appupdate.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ImplementationFunction implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try
        {
            return FREObject.newObject( "Android" );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
