package com.Jaltanex.infinxpurse;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
