/*
 * Starts a local server from the configuration file given as the first argument and, once that
 * server reports STARTED, creates an HMServer. main checks the arguments, loads ServiceProperties
 * and builds the LocalServer. A background thread then applies the legacy device settings,
 * launches a log-configuration watcher and starts the local server. Meanwhile main sets the
 * HMServer config and starts a second thread that polls the local server's state before
 * constructing HMServer.
 */
package de.eq3.ccu.server.ip;

import de.eq3.cbcs.legacy.bidcos.rpc.internal.DeviceUtil;
import de.eq3.cbcs.server.local.LocalServer;
import de.eq3.cbcs.server.local.base.AdapterConfigurationException;
import de.eq3.cbcs.server.local.base.LocalServerState;
import de.eq3.cbcs.util.EQ3LoggerFactory;
import de.eq3.cbcs.util.core.ServiceProperties;
import de.eq3.ccu.server.HMServer;
import de.eq3.lib.util.Eq3Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class HMIPServer {
	private static Eq3Logger log = new Eq3Logger(HMIPServer.class);

	public static void main(String[] args) throws IOException {
		// Accepts one or two arguments; any other count prints usage and exits with status 1.
		if (args.length == 0 || args.length > 2) {
			System.out.println("Wrong arguments: ");
			System.out.println("\t HM/IP Configuration File [HMServer Configuration File]");
			System.exit(1);
		}
		// Loaded before any thread starts, since the startup thread reads its Legacy and Log keys.
		ServiceProperties.init(args[0]);

		String crrfdConfigFile = args[0];
		LocalServer localServer = null;
		try {
			localServer = new LocalServer(new String[] { crrfdConfigFile });
		} catch (AdapterConfigurationException e1) {
			System.out.println("LocalServer cannot be created ");
			System.exit(1);
		}

		// localServer is null only when construction failed, and that path has already exited.
		if (localServer != null) {
			final LocalServer hmipLocalServer = localServer;
			log.debug("Cloud Ready RFD config file: " + crrfdConfigFile);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						DeviceUtil.setAddressPrefix(ServiceProperties.get("Legacy.AddressPrefix", ""));

						// The parameter file is optional; if it is configured but missing, only a
						// warning is logged and startup continues.
						if (ServiceProperties.has("Legacy.Parameter.Definition.File", 0)) {
							File legacyParametersFile = new File(ServiceProperties.get("Legacy.Parameter.Definition.File"));
							if (legacyParametersFile.exists()) {
								Properties legacyParameters = new Properties();
								try (FileInputStream fileStream = new FileInputStream(legacyParametersFile)) {
									legacyParameters.load(fileStream);
								}
								DeviceUtil.setLegacyParameters(legacyParameters);
							} else {
								log.warn("SYSTEM: Legacy parameter definition file does not exist {}", ServiceProperties.get("Legacy.Parameter.Definition.File"));
							}
						}
						DeviceUtil.setReplaceEnumValueWithOrdinal(ServiceProperties.getBool("Legacy.Parameter.ReplaceEnumValueWithOrdinal", false));

						// The log watcher runs on its own thread so this thread can go on to start
						// the local server.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									EQ3LoggerFactory.checkConfigurationFileForChanges(ServiceProperties.get("Log.Log4j.Configfile"));
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}).start();

						// An IOException or ClassNotFoundException from any step above, including
						// start, exits with status 1.
						hmipLocalServer.start();
					} catch (IOException e) {
						log.error("Could not start crRFD", e);
						System.exit(1);
					} catch (ClassNotFoundException e) {
						log.error("Could not start crRFD", e);
						System.exit(1);
					}
				}
			}).start();

			if (args.length == 2) {
				String hmServerConfigFile = args[1];
				HMServer.setConfig(hmServerConfigFile);
				log.debug("HM Server config file: " + hmServerConfigFile);
			} else {
				// Without a second argument, HMServer receives a null config.
				HMServer.setConfig(null);
			}
			// Start the HM server only once the local server is up
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Checks the state every 5 seconds; an interrupt is logged and the loop
					// continues, so it ends only when the state is STARTED.
					while (hmipLocalServer.getState() != LocalServerState.STARTED) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							log.error("InterruptExcepiton");
						}
					}
					new HMServer();
				}
			}).start();
		}
	}
}
