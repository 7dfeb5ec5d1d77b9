package com.lorriria.ecs.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The data reset tool, run as the README says, in a folder of its own. */
public class ECCPersistantTest {

	@Test
	public void resetCopiesTheBackupOverTheData() throws Exception {
		File dir = Files.createTempDirectory("reset").toFile();
		File backup = new File(dir, "xmlbackup/task/hostalerts.xml");
		File data = new File(dir, "xmlfiles/task/hostalerts.xml");
		backup.getParentFile().mkdirs();
		data.getParentFile().mkdirs();
		Files.write(backup.toPath(), "<ecctargets>shipped</ecctargets>".getBytes("UTF-8"));
		Files.write(data.toPath(), "<ecctargets>changed by a session</ecctargets>".getBytes("UTF-8"));
		// headless: the closing message cannot show, so the tool returns instead of waiting for OK
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				"com.lorriria.ecs.tools.ECCPersistant").directory(dir).inheritIO().start();
		p.waitFor(60, TimeUnit.SECONDS);
		assertEquals("<ecctargets>shipped</ecctargets>", new String(Files.readAllBytes(data.toPath()), "UTF-8"));
	}
}
