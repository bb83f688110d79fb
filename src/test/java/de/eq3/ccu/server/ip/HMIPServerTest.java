/*
 * Runs HMIPServer.main with a generated settings file, then checks the text printed to standard
 * out for the legacy settings and for the HM server's config argument. The settings point at a
 * three-entry parameter file and a log4j file. The test then rewrites the log4j file and expects
 * the root level to follow while running.
 */
package de.eq3.ccu.server.ip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

public class HMIPServerTest {
	@Test
	public void startsBothServersWithTheSettingsAndFollowsTheLogConfig() throws Exception {
		Path dir = Files.createTempDirectory("hmip");
		Path log4j = Files.writeString(dir.resolve("log4j"), "log4j.rootLogger=WARN");
		Path legacy = Files.writeString(dir.resolve("legacy"), "A=1\nB=2\nC=3");
		// Adapter.Port must be present, or the LocalServer constructor throws.
		Path conf = Files.writeString(dir.resolve("conf"), "Adapter.Port=x\nLegacy.AddressPrefix=AB12\nLegacy.Parameter.Definition.File=" + legacy
				+ "\nLegacy.Parameter.ReplaceEnumValueWithOrdinal=true\nLog.Log4j.Configfile=" + log4j);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush makes each println visible to out.toString() at once.
		System.setOut(new PrintStream(out, true));
		HMIPServer.main(new String[] { conf.toString(), "hm.conf" });
		// Waits at most about 15 seconds, in 150 polls of 100 ms, for the HM server line.
		for (int i = 0; i < 150 && !out.toString().contains("HM server"); i++) {
			Thread.sleep(100);
		}
		for (String line : new String[] { "prefix: AB12", "parameters: 3", "ordinal: true", "HM server started with config file hm.conf" }) {
			assertTrue(out.toString(), out.toString().contains(line));
		}
		assertEquals(Level.WARN, rootLevelOnceNot(Level.DEBUG));
		Files.writeString(log4j, "log4j.rootLogger=ERROR");
		assertEquals(Level.ERROR, rootLevelOnceNot(Level.WARN));
	}

	/**
	 * Returns as soon as the root level differs from old, or the unchanged level after 50 polls of
	 * 100 ms, about 5 seconds, so a timeout shows as an assertEquals mismatch.
	 */
	private static Level rootLevelOnceNot(Level old) throws InterruptedException {
		for (int i = 0; i < 50 && Logger.getRootLogger().getLevel() == old; i++) {
			Thread.sleep(100);
		}
		return Logger.getRootLogger().getLevel();
	}
}
