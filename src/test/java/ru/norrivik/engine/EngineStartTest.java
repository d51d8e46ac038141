/*
 * Drives a build's Farm3Activity through start-up, against a local content server or against none.
 * With no data, the activity asks to download, shows the progress layout and ends in an
 * install-complete or connection-failed dialog; with data present, it goes straight to the GL
 * layout. The download runs off the main thread, so nextDialog polls the main looper until a new
 * dialog shows. port() starts the local server on the port of the first configured URL, so the app
 * downloads from it.
 */
package ru.norrivik.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;

import com.openfeint.api.R;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.norrivik.engine.fs.ExtractedFilesManager;
import ru.norrivik.engine.graphics.EngineRenderer;

/**
 * Start of the game from a build's activity: download on the first start, the game with data present.
 * firstStart also starts a build by hand: mvn test -Dtest=EngineStartTest#firstStart
 * -Dfarm3.activity=com.quabelia.FarmFrenzy3.Farm3Activity
 */
@RunWith(RobolectricTestRunner.class)
public class EngineStartTest
{
	private static final String FREE = "com.welberex.FarmFrenzy3free.Farm3Activity";
	private static final String BUTTON = "common/buttons/common~buttons~button_178_2#3.png";

	private static Activity start(String className) throws Exception
	{
		// Loads the activity class by name so that a build can be chosen at run time, then sets it
		// up through resume and idles.
		Activity a = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class)).setup().get();
		idle();
		return a;
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until a dialog other than the given one shows (the download runs on a thread). */
	private static AlertDialog nextDialog(AlertDialog previous) throws InterruptedException
	{
		// Polls for up to 10 seconds, idling and then sleeping 20 ms each round; comparing against
		// the previous dialog skips one that is still reported as latest after it was answered.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
		{
			idle();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d != previous && d.isShowing()) return d;
		}
		fail("no dialog after: " + text(previous));
		// Never reached, since fail throws; Java still needs a return statement here.
		return null;
	}

	private static String text(AlertDialog d)
	{
		return shadowOf(d).getMessage().toString();
	}

	private static void ok(AlertDialog d)
	{
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static int port()
	{
		try
		{
			// The port of the first entry in the urls array; an unparsable URL fails the test
			// instead of yielding a value.
			return new URL(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.urls)[0]).getPort();
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	private static void assertGame(Activity a)
	{
		ViewGroup gl = (ViewGroup)a.findViewById(R.id.GlLayout);
		assertNotNull("engine_layout shown", gl);
		// The GLSurfaceView must be the last child added to the layout.
		assertTrue(gl.getChildAt(gl.getChildCount() - 1) instanceof GLSurfaceView);
	}

	@Test
	public void firstStart() throws Exception
	{
		HttpServer server = ContentServer.start(port(), new File("stubs/content"));
		try
		{
			String build = System.getProperty("farm3.activity", FREE);
			System.out.println("start: " + build);
			Activity a = start(build);
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(a.getString(R.string.NeedToDownloadMsg), text(ask));
			System.out.println("dialog: " + text(ask));
			// Accepting starts the download and swaps in the layout that has the progress bar.
			ok(ask);
			assertNotNull("download layout", a.findViewById(R.id.dowloadProgressBar));
			System.out.println("download layout shown");

			AlertDialog done = nextDialog(ask);
			assertEquals(a.getString(R.string.InstallComplete), text(done));
			// The button image served from stubs/content must now exist as an extracted file.
			assertTrue(new File(ExtractedFilesManager.getInstance().getFile(BUTTON)).isFile());
			System.out.println("dialog: " + text(done));
			ok(done);
			assertGame(a);
			assertFalse(a.isFinishing());
			System.out.println("game running");
			// Robolectric's GLSurfaceView has no GL thread: do its part once on the renderer runGame gave the view.
			EngineRenderer renderer = EngineRenderer.getInstance();
			renderer.onSurfaceCreated(null, null);
			// 800 by 480 is only the width and height handed to the renderer for this one frame.
			renderer.onSurfaceChanged(null, 800, 480);
			renderer.onDrawFrame(null);
		}
		finally
		{
			// Stopped in finally so a failed assertion does not leave the port bound for later
			// tests.
			server.stop(0);
		}
	}

	@Test
	public void cancelFirstDialogFinishes() throws Exception
	{
		Activity a = start(FREE);
		// No data here, so the latest dialog is the download question; cancelling it must finish
		// the activity.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertTrue(a.isFinishing());
	}

	/** Puts the game data in place, as a former download did. */
	private static void putData() throws Exception
	{
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/" + BUTTON);
		f.getParentFile().mkdirs();
		// No REPLACE_EXISTING is given, so Files.copy throws FileAlreadyExistsException if the
		// file is already there.
		Files.copy(new File("stubs/content/" + BUTTON).toPath(), f.toPath());
	}

	@Test
	public void dataPresentRunsGame() throws Exception
	{
		putData();
		Activity a = start(FREE);
		// With data present, no alert dialog is created at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertGame(a);
	}

	@Test
	public void serverUnreachable() throws Exception
	{
		// No ContentServer is started in this test, so the download that the first dialog starts
		// cannot connect.
		Activity a = start(FREE);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ok(ask);
		AlertDialog failed = nextDialog(ask);
		assertEquals(a.getString(R.string.ConnectionFailed), text(failed));
		ok(failed);
		assertTrue(a.isFinishing());
		// After the failure, files/data holds nothing or does not exist at all.
		String[] left = new File(a.getFilesDir(), "data").list();
		assertTrue(left == null || left.length == 0);
	}

	@Test
	public void frameCallsListenerAroundIt() throws Exception
	{
		putData();
		start(FREE);
		final List<String> calls = new ArrayList<String>();
		EngineRenderer.getInstance().addListener(new EngineRenderer.EngineRenderListener()
		{
			public void onBeginRender()
			{
				calls.add("begin");
			}

			public void onEndRender()
			{
				calls.add("end");
			}
		});
		// A single frame must call the listener's begin and then its end, once each.
		EngineRenderer.getInstance().onDrawFrame(null);
		idle();
		assertEquals(Arrays.asList("begin", "end"), calls);
	}
}
