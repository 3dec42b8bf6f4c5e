package com.crackerbarrel.downloadUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class HTMLParser {

	/**
	 * Saves the URL's bytes in the folder destPath under the URL's last path segment.
	 * A file that can't be had is reported on standard error, not thrown.
	 */
	public static void downloadFile (String url, String destPath) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		try (InputStream in = new URL(url).openStream()) {
			Files.copy(in, Paths.get(destPath, name), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			System.err.println("Could not download " + url + ": " + e);
		}
	}
}
