/*
 * Forwards GLSurfaceView's renderer callbacks to native code: surface creation goes to nativeInit,
 * size changes to nativeResize and each frame to nativeRender. getInstance creates one shared
 * instance on first use, and EngineActivity hands that instance to its GL view.
 */
package ru.norrivik.engine.graphics;

import android.opengl.GLSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the native game. Listeners are told before and after every frame.
 */
public class EngineRenderer implements GLSurfaceView.Renderer
{
	public interface EngineRenderListener
	{
		void onBeginRender();
		void onEndRender();
	}

	private static EngineRenderer inst;

	public static EngineRenderer getInstance()
	{
		if (inst == null) inst = new EngineRenderer();
		return inst;
	}

	// Listeners are added from the main thread and read from the GL thread.
	private List<EngineRenderListener> listeners = new CopyOnWriteArrayList<EngineRenderListener>();

	/**
	 * Private, so getInstance is the only way to get a renderer.
	 */
	private EngineRenderer()
	{
	}

	public void addListener(EngineRenderListener listener)
	{
		listeners.add(listener);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		nativeInit();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		nativeResize(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		// Each loop walks its own snapshot of the copy-on-write list, so a listener added during a
		// frame may get onEndRender without the matching onBeginRender.
		for (EngineRenderListener l : listeners) l.onBeginRender();
		nativeRender();
		for (EngineRenderListener l : listeners) l.onEndRender();
	}

	private static native void nativeInit();
	private static native void nativeResize(int width, int height);
	private static native void nativeRender();
}
