package a14294.bjkyzh.combo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "a14294.bjkyzh.combo";
  public static final String BUILD_TYPE = "release";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final int VERSION_CODE = 395;
  public static final String VERSION_NAME = "2.1-build20220509";
}
