/*
 * Checks that each constant in R's nested classes has the same id in the resource table that aapt
 * builds from AndroidManifest.xml and res; run executes each aapt step and hands its output to the
 * next.
 */
package com.solsavia.firefightersimulator;

import static org.junit.Assert.*;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
	static String run(String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		// The output is the failure message, so a non-zero exit shows aapt's errors.
		assertEquals(out, 0, p.waitFor());
		return out;
	}

	@Test
	public void aaptGivesEachIdOfR() throws Exception {
		File apk = File.createTempFile("res", ".ap_");
		apk.deleteOnExit();
		run("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res", "-F", apk.getPath());
		String table = run("aapt", "dump", "resources", apk.getPath());
		// For example, field icon in class drawable holding 0x7f020000 must match "0x7f020000
		// <package>:drawable/icon:".
		for (Class<?> c : R.class.getClasses())
			for (Field f : c.getFields())
				assertTrue(f.getName(), table.contains(String.format("0x%08x %s:%s/%s:",
					f.getInt(null), R.class.getPackage().getName(), c.getSimpleName(), f.getName())));
	}
}
