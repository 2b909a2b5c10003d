/*
 * Reports the extension version to ActionScript as the fixed string 1.0, which the tests expect.
 * An error while building the object gives null.
 */
package com.elsarix.extension.appupdate.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VersionFunction implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try
        {
            return FREObject.newObject( "1.0" );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
