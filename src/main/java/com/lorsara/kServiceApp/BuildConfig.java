package com.lorsara.kServiceApp;

/**
 * The build's constants, written by hand in the form the Android build generates (this build has no
 * Android Gradle plugin to generate it).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
