/* Stand-in for the local HM/IP server, which cannot be had here. */
package de.eq3.cbcs.server.local;

import de.eq3.cbcs.server.local.base.AdapterConfigurationException;
import de.eq3.cbcs.server.local.base.LocalServerState;
import de.eq3.cbcs.util.core.ServiceProperties;

import java.io.IOException;

public class LocalServer {
	private final String adapter = ServiceProperties.get("Adapter.Port");
	private volatile LocalServerState state = LocalServerState.STOPPED;

	public LocalServer(String[] args) throws AdapterConfigurationException {
		if (adapter == null) {
			throw new AdapterConfigurationException();
		}
	}

	public void start() throws IOException, ClassNotFoundException {
		state = LocalServerState.STARTED;
		System.out.println("Local server started on adapter " + adapter);
	}

	public LocalServerState getState() {
		return state;
	}
}
