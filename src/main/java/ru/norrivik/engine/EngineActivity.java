package ru.norrivik.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.norrivik.engine.fs.ExtractedFilesManager;
import ru.norrivik.engine.graphics.EngineRenderer;

/**
 * Base activity of the games: downloads the game data on the first start, then runs the native game
 * in a GL view. Builds override preDownload and afterDownload to ask the user first.
 */
public class EngineActivity extends Activity
{
	private static final String TAG = "engine";

	protected boolean debuggable;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		handler = new Handler(Looper.getMainLooper());
		ExtractedFilesManager.getInstance().setRoot(new File(getFilesDir(), "data"));
		// Posted, so that the subclass's own onCreate has finished when the game or the download
		// starts.
		handler.post(new Runnable()
		{
			public void run()
			{
				if (ExtractedFilesManager.getInstance().isExtracted()) runGame();
				else preDownload();
			}
		});
	}

	public Handler getHandler()
	{
		return handler;
	}

	public boolean isMarketVersion()
	{
		return Boolean.parseBoolean(getString(R.string.isMarket));
	}

	/**
	 * The cancel button is shown only when its listener is given.
	 */
	public void showMessageEx(String message, DialogInterface.OnClickListener onOk,
			DialogInterface.OnClickListener onCancel, DialogInterface.OnCancelListener onDialogCancel)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(R.string.OK, onOk)
				.setOnCancelListener(onDialogCancel);
		if (onCancel != null) builder.setNegativeButton(R.string.cancel, onCancel);
		builder.show();
	}

	public void preDownload()
	{
		runDownload();
	}

	public void afterDownload()
	{
		runGame();
	}

	/**
	 * Fetches and unpacks every archive of R.array.urls on a background thread, then calls
	 * afterDownload on the main thread. A failure clears what was unpacked and shows
	 * ConnectionFailed; closing it finishes the activity.
	 */
	public void runDownload()
	{
		final String[] urls = getResources().getStringArray(R.array.urls);
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					for (String url : urls) download(url);
					handler.post(new Runnable()
					{
						public void run()
						{
							afterDownload();
						}
					});
				}
				catch (IOException e)
				{
					Log.e(TAG, "download failed", e);
					ExtractedFilesManager.getInstance().clear();
					handler.post(new Runnable()
					{
						public void run()
						{
							showMessageEx(getString(R.string.ConnectionFailed), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dlg, int which)
								{
									finish();
								}
							}, null, new DialogInterface.OnCancelListener()
							{
								public void onCancel(DialogInterface dialog)
								{
									finish();
								}
							});
						}
					});
				}
			}
		}).start();
	}

	private void download(String url) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			final int total = conn.getContentLength();
			InputStream in = new FilterInputStream(conn.getInputStream())
			{
				private int done;

				@Override
				public int read(byte[] b, int off, int len) throws IOException
				{
					int n = super.read(b, off, len);
					if (n > 0) showProgress(done += n, total);
					return n;
				}
			};
			ExtractedFilesManager.getInstance().extract(in);
		}
		finally
		{
			conn.disconnect();
		}
	}

	private void showProgress(final int done, final int total)
	{
		handler.post(new Runnable()
		{
			public void run()
			{
				int percent = total > 0 ? (int)(done * 100L / total) : 0;
				ProgressBar bar = (ProgressBar)findViewById(R.id.dowloadProgressBar);
				TextView text = (TextView)findViewById(R.id.dowloadProgressText);
				if (bar != null) bar.setProgress(percent);
				if (text != null) text.setText(percent + "%");
			}
		});
	}

	public void runGame()
	{
		setContentView(R.layout.engine_layout);
		GLSurfaceView view = new GLSurfaceView(this);
		view.setRenderer(EngineRenderer.getInstance());
		((ViewGroup)findViewById(R.id.GlLayout)).addView(view);
	}
}
