/* Replacement for the maker's settings library: key=value settings from a file. */
package de.eq3.cbcs.util.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class ServiceProperties {
	private static Properties properties = new Properties();

	public static void init(String file) throws IOException {
		properties.load(new FileInputStream(file));
	}

	public static String get(String key) {
		return properties.getProperty(key);
	}

	public static String get(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}

	public static boolean has(String key, int length) {
		return get(key, "").length() > length;
	}

	public static boolean getBool(String key, boolean defaultValue) {
		return Boolean.parseBoolean(get(key, String.valueOf(defaultValue)));
	}
}
