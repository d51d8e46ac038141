package com.quabelia.FarmFrenzy3;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
