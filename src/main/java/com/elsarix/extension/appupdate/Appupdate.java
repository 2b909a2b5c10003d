/*
 * Creates the extension context when the AIR runtime asks for one. It also publishes that context
 * in a static field for code that holds no reference to it.
 */
package com.elsarix.extension.appupdate;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.elsarix.core.utils.IActivityResultExtensionContext;

/** The AIR extension's initializer. */
public class Appupdate implements FREExtension
{
    public static IActivityResultExtensionContext context = null;


    @Override
    public FREContext createContext( String contextType )
    {
        AppupdateContext appupdateContext = new AppupdateContext();
        // Each call overwrites the static field, so the field names the newest context, or the
        // Unity plugin if that took its place later.
        context = appupdateContext;
        return appupdateContext;
    }
}
