/*
 * Is the plug-in's main class. When the server enables it, it stores itself for static lookup,
 * keeps or writes config.yml, binds an executor to each command name and registers the chat
 * listener, in that order. Each executor is created once here, so one object serves every use of
 * its command. The public static lists and the chat switch belong to the class, not to a server
 * instance, so they are shared by all executors and ChatListener and outlive a server within one
 * JVM.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's main class. It holds the chat state and the player lists that the commands share,
 * and sets every command's executor and the chat listener when the server enables it.
 */
public final class PaperPatch extends JavaPlugin {
    /**
     * ChatListener reads this on every chat line. While it is false, only op and
     * paperpatch.chatdisableimmune players can chat, and the /chat command switches it both ways.
     */
    public static boolean isChatEnabled = true;
    /**
     * ChatListener cancels any chat line whose sender is in this list, found by contains. The mute
     * and unmute commands add and remove the Player, as ServerCommandsTest checks.
     */
    public static List<Player> mutedplayers = new ArrayList<>();
    public static List<Player> flyingplayers = new ArrayList<>();
    public static List<Player> vanished = new ArrayList<>();
    /**
     * Set at the start of onEnable, so getInstance gives null if it is called before the plug-in
     * is enabled.
     */
    private static PaperPatch instance;

    @Override
    public void onEnable() {
        // Set first: HelpCmd, trashbinCommand and VanishCommand read it when they are created.
        instance = this;
        // Copies the bundled config.yml only when the plug-in folder has none, so a config written
        // before enabling, as ServerTest.config does, is kept.
        saveDefaultConfig();
        // getCommand gives null for a name missing from plugin.yml, so each name here must be
        // declared there or onEnable fails with a NullPointerException. PaperPatchTest checks the
        // other direction: every plugin.yml command is bound.
        getCommand("gamemode").setExecutor(new GamemodeCommand());
        getCommand("feed").setExecutor(new FeedCommand());
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("god").setExecutor(new GodCommand());
        getCommand("fly").setExecutor(new FlyCommand());
        getCommand("trashbin").setExecutor(new trashbinCommand());
        getCommand("clear").setExecutor(new ClearCommand());
        getCommand("broadcast").setExecutor(new BroadcastCommand());
        getCommand("vanish").setExecutor(new VanishCommand());
        getCommand("workbench").setExecutor(new WorkbenchCommand());
        getCommand("enderchest").setExecutor(new EnderchestCommand());
        getCommand("mute").setExecutor(new muteCommand());
        getCommand("unmute").setExecutor(new unMuteCommand());
        getCommand("ban").setExecutor(new BanCommand());
        getCommand("unban").setExecutor(new unbanCommand());
        getCommand("chat").setExecutor(new ChatCommand());
        getCommand("csay").setExecutor(new CSAYCommand());
        getCommand("help").setExecutor(new HelpCmd());
        getCommand("test").setExecutor(new TestCommand());
        getCommand("ifyoucanseethisyoucanusecoloredchat").setExecutor(new ifyoucanseethisyoucanusecoloredchatCommand());
        getCommand("ifyoucanseethisyouareimmunetochatdisable").setExecutor(new ifyoucanseethisyouareimmunetochatdisableCommand());
        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
    }

    public static PaperPatch getInstance() {
        return instance;
    }

    /**
     * Gives the same value as getInstance under a second name.
     */
    public static PaperPatch getMain() {
        return getInstance();
    }
}
