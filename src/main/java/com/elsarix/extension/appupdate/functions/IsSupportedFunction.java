/*
 * Lets ActionScript ask whether Play Store updates are possible. It casts the runtime's context to
 * AppupdateContext and wraps its controller's answer as a boolean object.
 */
package com.elsarix.extension.appupdate.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.appupdate.AppupdateContext;

public class IsSupportedFunction implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try
        {
            // A context of any other type fails this cast, and that error, like any other here,
            // returns null.
            return FREObject.newObject( ((AppupdateContext) context).controller().isSupported() );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
