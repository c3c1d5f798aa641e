package com.melriren.luob;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
