// Stand-in for the Bukkit API's Server and for a server that hosts one plugin: it loads the plugin
// jar through its plugin.yml, enables it, runs console lines until "stop" and disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private JavaPlugin plugin;

    /** Takes the plugin jar's path and reads console lines from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); )
            if (!line.isBlank())
                server.run(line.trim().split("\\s+"));
        server.plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @SuppressWarnings("unchecked")
    private void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name.toLowerCase(), new Command(name)));
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "join" -> players.put(words[1], new Player(words[1], Double.parseDouble(words[2]), Integer.parseInt(words[3]),
                    words.length > 4 && words[4].equals("op"), world));
            case "command" -> {
                CommandSender sender = words[1].equals("console") ? System.out::println : players.get(words[1]);
                Command command = commands.get(words[2].toLowerCase());
                // Unlike Bukkit, which checks a command's plugin.yml permission and sends its
                // usage text when onCommand returns false, this stub calls onCommand directly and
                // ignores its result.
                if (command == null)
                    System.out.println("Unknown command: /" + words[2]);
                else
                    plugin.onCommand(sender, command, words[2], Arrays.copyOfRange(words, 3, words.length));
            }
            case "click" -> {
                BlockState state = words[3].equals("sign") ? new Sign(String.join(" ", Arrays.copyOfRange(words, 4, words.length))) : new BlockState();
                // This stub's callEvent takes any object, whereas Bukkit's takes an Event.
                pluginManager.callEvent(new PlayerInteractEvent(players.get(words[1]), Action.valueOf(words[2]), new Block(state)));
            }
            default -> System.out.println("Unknown console line: " + String.join(" ", words));
        }
    }
}
