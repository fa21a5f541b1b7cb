package elnoria.android.compass;

/**Automatically generated file. DO NOT MODIFY*/
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "elnoria.android.compass.paid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "paid";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "1.52";
}
