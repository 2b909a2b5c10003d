package air.com.darkdome.girlinthewindow;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "air.com.darkdome.girlinthewindow";
    public final static String BUILD_TYPE = "release";
    public final static int VERSION_CODE = 1001081;
    public final static String VERSION_NAME = "1.1.81";
}
