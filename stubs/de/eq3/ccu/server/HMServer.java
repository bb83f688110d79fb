/* Stand-in for the HM server, which cannot be had here. */
package de.eq3.ccu.server;

public class HMServer {
	private static String config;

	public static void setConfig(String file) {
		config = file;
	}

	public HMServer() {
		System.out.println("HM server started with config file " + config);
	}
}
