/*
 * Stand-in for the game's content server: serves a zip archive of a folder of placeholder game files
 * (stubs/content) at /farm3.zip, on the localhost port that res/values/arrays.xml names.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer
{
	/**
	 * Starts serving the folder; the caller stops the returned server.
	 */
	public static HttpServer start(int port, final File folder) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/farm3.zip", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ZipOutputStream zip = new ZipOutputStream(bytes);
				add(zip, folder, "");
				zip.close();
				exchange.sendResponseHeaders(200, bytes.size());
				OutputStream out = exchange.getResponseBody();
				bytes.writeTo(out);
				out.close();
			}
		});
		server.start();
		return server;
	}

	private static void add(ZipOutputStream zip, File dir, String prefix) throws IOException
	{
		for (File f : dir.listFiles())
		{
			if (f.isDirectory())
			{
				add(zip, f, prefix + f.getName() + "/");
				continue;
			}
			zip.putNextEntry(new ZipEntry(prefix + f.getName()));
			zip.write(Files.readAllBytes(f.toPath()));
			zip.closeEntry();
		}
	}

	/**
	 * Runs the server until the process ends: ContentServer [port [folder]].
	 */
	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		File folder = new File(args.length > 1 ? args[1] : "stubs/content");
		start(port, folder);
		System.out.println("Content server on http://localhost:" + port + "/farm3.zip serving " + folder);
	}
}
