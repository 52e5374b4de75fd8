package ml.mysticfactions.Main;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import stubs.StandInServer;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	Path config;

	@Before
	public void enable() throws Exception {
		System.setOut(new PrintStream(out));
		server = new StandInServer(folder.getRoot());
		config = folder.getRoot().toPath().resolve("plugins/Main/config.yml");
	}

	void run(String... lines) throws Exception {
		for (String line : lines) server.run(line);
	}

	@Test
	public void enableAntimsgAntirlDisable() throws Exception {
		assertEquals("Prefix: '&c[Server]'\nPluginsMessage: '&7No permission.'\n", new String(Files.readAllBytes(config)));
		// The rewritten file takes effect only after antirl reloads it: the first antimsg still
		// prints the default prefix and message, and the last one prints A and B.
		Files.write(config, "Prefix: A\nPluginsMessage: B\n".getBytes());
		run("console antimsg", "console antirl", "console antimsg");
		server.stop();
		assertEquals("[console] Has Been Enabled!\n[console] §c[Server] §8-§r §7No permission.\n[console] §c[Server] §8-§r  "
				+ "Created By Pebble...\n[console] §dConfig Reloaded!\n[console] A §8-§r B\n[console] Has Been Disabled!\n", out.toString());
	}

	@Test
	public void opsSetPrefixAndMessageAndNonOpsAreStopped() throws Exception {
		// Drops the enable message so that the assertion covers only these commands.
		out.reset();
		run("op:Admin /setprefix &aX Y", "console setmsg Hi", "console setprefix", "console setmsg", "Guest /setprefix x",
				"Guest /PLUGINS", "Guest /bukkit:msg bob hi", "Guest /pl x", "op:Admin /pl");
		assertEquals("[Admin] §dPrefix set to§7: §r§aX Y \n[console] §aX Y  §8- §rHi \n[console] §cPlease specify a prefix!\n"
				+ "[console] §cPlease specify a message!\n[Guest] §aX Y  §8- §rHi \n[Guest] §aX Y  §8-§r Hi \n"
				+ "[Guest] §aX Y  §8-§r Hi \n[Guest] Unknown command.\n[Admin] Unknown command.\n", out.toString());
		assertEquals("Prefix: '&aX Y '\nPluginsMessage: 'Hi '\n", new String(Files.readAllBytes(config)));
	}
}
