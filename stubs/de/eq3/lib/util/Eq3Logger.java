/* Replacement for the maker's logger: hands every call on to slf4j. */
package de.eq3.lib.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Eq3Logger {
	private final Logger logger;

	public Eq3Logger(Class<?> type) {
		logger = LoggerFactory.getLogger(type);
	}

	public void debug(String message) {
		logger.debug(message);
	}

	public void warn(String format, Object... arguments) {
		logger.warn(format, arguments);
	}

	public void error(String message) {
		logger.error(message);
	}

	public void error(String message, Throwable throwable) {
		logger.error(message, throwable);
	}
}
