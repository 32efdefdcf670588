package com.teltatro.chamkasupplier;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.teltatro.chamkasupplier";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.0.4";
    public static final String DATABASE_NAME = "db_chamka_supplier";
    public static final int DATABASE_VERSION = 2;
}
