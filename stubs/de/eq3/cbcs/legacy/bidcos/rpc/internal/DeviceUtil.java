/* Stand-in for the local server's legacy settings: prints what it is given. */
package de.eq3.cbcs.legacy.bidcos.rpc.internal;

import java.util.Properties;

public class DeviceUtil {
	public static void setAddressPrefix(String prefix) {
		System.out.println("Legacy address prefix: " + prefix);
	}

	public static void setLegacyParameters(Properties parameters) {
		System.out.println("Legacy parameters: " + parameters.size());
	}

	public static void setReplaceEnumValueWithOrdinal(boolean replace) {
		System.out.println("Replace enum value with ordinal: " + replace);
	}
}
