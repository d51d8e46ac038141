package ru.norrivik.engine.fs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Knows the folder the game data is extracted to, and extracts archives into it.
 */
public class ExtractedFilesManager
{
	private static ExtractedFilesManager inst;

	public static ExtractedFilesManager getInstance()
	{
		if (inst == null) inst = new ExtractedFilesManager();
		return inst;
	}

	private File root;

	private ExtractedFilesManager()
	{
	}

	public void setRoot(File root)
	{
		this.root = root;
	}

	/**
	 * Absolute path of a game file; the file need not exist.
	 */
	public String getFile(String name)
	{
		return new File(root, name).getAbsolutePath();
	}

	/**
	 * The data counts as present when its folder holds anything; a failed download clears it.
	 */
	public boolean isExtracted()
	{
		String[] names = root.list();
		return names != null && names.length > 0;
	}

	public void extract(InputStream in) throws IOException
	{
		ZipInputStream zip = new ZipInputStream(in);
		byte[] buf = new byte[8192];
		for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
		{
			File f = new File(root, e.getName());
			if (e.isDirectory())
			{
				f.mkdirs();
				continue;
			}
			f.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(f);
			try
			{
				for (int n = zip.read(buf); n > 0; n = zip.read(buf)) out.write(buf, 0, n);
			}
			finally
			{
				out.close();
			}
		}
	}

	public void clear()
	{
		delete(root);
	}

	private static void delete(File f)
	{
		File[] children = f.listFiles();
		if (children != null) for (File c : children) delete(c);
		f.delete();
	}
}
