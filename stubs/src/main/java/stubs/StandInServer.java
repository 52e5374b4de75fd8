// Minecraft server stand-in: runs the plug-in and typed commands.
package stubs;

import java.io.File;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final Sender console = new Sender("console", true);
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public StandInServer(File root) throws Exception {
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")));
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		var server = new StandInServer(new File("."));
		var in = new Scanner(System.in);
		while (in.hasNextLine()) server.run(in.nextLine());
		server.stop();
	}

	public void stop() {
		plugin.onDisable();
	}

	public void run(String line) throws Exception {
		String name = line.split(" ")[0], text = line.substring(name.length()).trim();
		var sender = name.equals("console") ? console : new Sender(name.replaceFirst("^op:", ""), name.startsWith("op:"));
		if (sender != console) {
			if (!text.startsWith("/")) return;
			var event = new PlayerCommandPreprocessEvent(sender, text);
			// Every @EventHandler method gets this event whatever its parameter type; Bukkit
			// dispatches by the event type a handler declares.
			for (Listener listener : listeners)
				for (var method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
			if (event.isCancelled()) return;
			text = text.substring(1);
		}
		String[] args = text.split(" ");
		// The result of onCommand is ignored, while Bukkit sends the command's usage when it
		// returns false.
		if (((Map<?, ?>) description.get("commands")).containsKey(args[0].toLowerCase()))
			plugin.onCommand(sender, new Command(args[0]) {}, args[0], Arrays.copyOfRange(args, 1, args.length));
		else sender.sendMessage("Unknown command.");
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	record Sender(String name, boolean isOp) implements Player, ConsoleCommandSender {
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}
	}
}
