/* Stand-in for the local server's states. */
package de.eq3.cbcs.server.local.base;

public enum LocalServerState {
	STOPPED, STARTED
}
