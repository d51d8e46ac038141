package ru.norrivik.engine;

import android.app.Application;

/**
 * Base application of the games; each build's application loads its native libraries on top of it.
 */
public class GameApplication extends Application
{
}
