/* Replacement for the maker's logging setup: applies a log4j file, and again whenever it changes. */
package de.eq3.cbcs.util;

import java.io.IOException;

import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.FileWatchdog;

public class EQ3LoggerFactory {
	public static void checkConfigurationFileForChanges(String file) throws IOException {
		FileWatchdog watchdog = new FileWatchdog(file) {
			@Override
			protected void doOnChange() {
				PropertyConfigurator.configure(filename);
			}
		};
		watchdog.setDelay(1000);
		watchdog.run();
	}
}
