package com.draviria.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the asset server (ServerConfig.ASSET_SERVER_URL, the path /assets/ beside the
 * game-server stand-in, which starts it): answers GET /assets/<path> with the file at <path> in a
 * folder of placeholder art (the setting animaltown.assets, by default stubs/assets). A <path>.zip
 * that is no file there is packed from the folder <path>, its files named relative to that folder,
 * as the game unzips it into the zip's own folder. Anything else is a 404.
 */
public class AssetServerStub implements HttpHandler {

	public static final String PATH = "/assets/";

	private final File root;

	public AssetServerStub() {
		this(new File(System.getProperty("animaltown.assets", "stubs/assets")));
	}

	public AssetServerStub(File root) {
		this.root = root;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(PATH.length());
		byte[] body = read(path);
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The file's bytes, the zip of the folder a .zip names, or null. */
	byte[] read(String path) throws IOException {
		File file = new File(root, path);
		if (file.isFile()) {
			return Files.readAllBytes(file.toPath());
		}
		File folder = new File(root, path.replaceFirst("\\.zip$", ""));
		if (!path.endsWith(".zip") || !folder.isDirectory()) {
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		pack(zip, folder, "");
		zip.close();
		return bytes.toByteArray();
	}

	private static void pack(ZipOutputStream zip, File folder, String prefix) throws IOException {
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				pack(zip, file, prefix + file.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(prefix + file.getName()));
				zip.write(Files.readAllBytes(file.toPath()));
				zip.closeEntry();
			}
		}
	}
}
