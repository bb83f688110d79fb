/* Stand-in for the local server's error for a missing radio adapter. */
package de.eq3.cbcs.server.local.base;

public class AdapterConfigurationException extends Exception {
}
