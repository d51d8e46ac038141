package com.welberex.FarmFrenzy3free;

import ru.norrivik.engine.GameApplication;

public class Farm3Application extends GameApplication
{
    @Override
    public void onCreate() {
        super.onCreate();

        //application-specific libraries we need to load in each App process.
        System.loadLibrary("openal");
        // These load once per process, before any activity runs. openal comes ahead of the game
        // library.
        System.loadLibrary("Farm3");
    }
}
