// Stand-in server (not a real Minecraft or Paper server): loads one plug-in as a server does, keeps
// the online players and the ban lists, runs command lines and chat, and reads its lines from
// standard input: join, op, perm, give, set, status, "NAME: /COMMAND", "NAME: TEXT" and "/COMMAND".
package standin;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class StandInServer implements Server, PluginManager {
    final PrintStream out;
    private final File root;
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final Map<BanList.Type, BanList> banLists = new EnumMap<>(BanList.Type.class);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();
    private Plugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** A server whose plug-ins keep their data in ROOT/plugins/NAME/, printing what players and the console get to OUT. */
    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Usage: java -jar STANDIN.jar PLUGIN.jar, then one line a step on standard input. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new File("."), out);
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.disable();
    }

    /** Reads plugin.yml through LOADER, creates the main class, hands it its commands and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand());
        }
        JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        main.init(new File(root, "plugins/" + description.get("name")), commands);
        plugin = main;
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    /** Carries out one line of input; a line it cannot carry out is answered with the error. */
    public void handle(String line) {
        try {
            int colon = line.indexOf(": ");
            if (line.startsWith("/")) {
                dispatchCommand(console, line.substring(1));
            } else if (colon > 0 && !line.substring(0, colon).contains(" ")) {
                StandInPlayer player = player(line.substring(0, colon));
                String text = line.substring(colon + 2);
                if (text.startsWith("/")) {
                    dispatchCommand(player, text.substring(1));
                } else {
                    chat(player, text);
                }
            } else {
                String[] words = line.split(" ");
                switch (words[0]) {
                    case "join" -> join(words[1]);
                    case "op" -> player(words[1]).op = true;
                    case "perm" -> player(words[1]).permissions.add(words[2]);
                    case "give" -> player(words[1]).getInventory().items.add(words[2]);
                    case "set" -> set(player(words[1]), words[2], words[3]);
                    case "status" -> out.println(player(words[1]).status());
                    default -> throw new IllegalArgumentException("unknown line: " + line);
                }
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e);
        }
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = online.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void join(String name) {
        BanEntry ban = getBanList(BanList.Type.NAME).getBanEntry(name);
        if (ban != null) {
            out.println(name + " can't join: " + ban.getReason());
        } else {
            online.put(name.toLowerCase(), new StandInPlayer(this, name));
            out.println(name + " joined the game");
        }
    }

    void leave(StandInPlayer player) {
        online.remove(player.getName().toLowerCase());
    }

    private void set(StandInPlayer player, String what, String value) {
        switch (what) {
            case "health" -> player.setHealth(Double.parseDouble(value));
            case "food" -> player.setFoodLevel(Integer.parseInt(value));
            default -> throw new IllegalArgumentException("set takes health or food");
        }
    }

    private void chat(StandInPlayer player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        callEvent(event);
        if (!event.isCancelled()) {
            // The event's format and recipients are not read: every online player gets the default
            // form, whereas Bukkit formats with getFormat and sends only to getRecipients.
            for (Player each : getOnlinePlayers()) {
                each.sendMessage("<" + player.getName() + "> " + event.getMessage());
            }
        }
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name, in any case, is found here; a real server also matches a player
        // whose name starts with the given text.
        return online.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(online.values());
    }

    @Override
    public BanList getBanList(BanList.Type type) {
        return banLists.computeIfAbsent(type, t -> new BanList() {
            private final Map<String, BanEntry> entries = new HashMap<>();

            @Override
            public BanEntry addBan(String target, String reason, Date expires, String source) {
                // Expiry and source are ignored, so a ban here never runs out, unlike Bukkit,
                // which stops treating a ban as active once its expiry date has passed.
                BanEntry entry = () -> reason;
                entries.put(target.toLowerCase(), entry);
                return entry;
            }

            @Override
            public void pardon(String target) {
                entries.remove(target.toLowerCase());
            }

            @Override
            public boolean isBanned(String target) {
                return entries.containsKey(target.toLowerCase());
            }

            @Override
            public BanEntry getBanEntry(String target) {
                return entries.get(target.toLowerCase());
            }
        });
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped and any size is accepted, while Bukkit throws
        // IllegalArgumentException for a size that is not a multiple of 9.
        return new StandInInventory(title, size);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    /** The first word names the command and the rest, split on spaces, are its arguments. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Each method of LISTENER marked @EventHandler is called with every event of its parameter's type. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            // Priority and ignoreCancelled are not read: handlers run in registration order and
            // also see cancelled events, unlike Bukkit, which orders them by priority and skips
            // cancelled events for ignoreCancelled handlers.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        handlers.forEach(handler -> handler.accept(event));
    }
}
