// Stand-in for the Adobe AIR runtime's FREObject: a value handed between Java and ActionScript.
package com.adobe.fre;

public class FREObject
{
    private final Object _value;

    private FREObject( Object value )
    {
        _value = value;
    }

    public static FREObject newObject( boolean value )
    {
        return new FREObject( value );
    }

    public static FREObject newObject( String value )
    {
        return new FREObject( value );
    }

    public boolean getAsBool()
    {
        // A value that is not a Boolean throws ClassCastException here, unlike AIR, which throws
        // FRETypeMismatchException.
        return (Boolean) _value;
    }

    public String getAsString()
    {
        return (String) _value;
    }
}
