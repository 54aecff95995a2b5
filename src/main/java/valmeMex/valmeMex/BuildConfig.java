package valmeMex.valmeMex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.appsheet.whitelabel.guid_9590177d_6548_4ee6_9593_97486e4b23d7";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "whitelabel";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "13.0";
  // Field from the product flavor: whitelabel
  public static final String W_APPLICATION_GUID = "9590177d-6548-4ee6-9593-97486e4b23d7";
  public static final boolean W_IS_WHITELABEL = true;
  public static final String W_WLG = "appsheet-9590177d-6548-4ee6-9593-97486e4b23d7";
  public static final int W_VERSION_NUMBER = 4;
}
