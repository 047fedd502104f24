package paper.paperpatch.paperpatch;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Runs PaperPatch as the stand-in server loads it (plugin.yml, main class, onEnable), in a fresh
 * folder, and gives back what the players and the console were told.
 */
abstract class ServerTest {
    @TempDir
    File root;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    /** Writes the plug-in's config.yml; call it before the first run. */
    void config(String yaml) throws Exception {
        File folder = new File(root, "plugins/PaperPatch");
        folder.mkdirs();
        Files.writeString(new File(folder, "config.yml").toPath(), yaml);
    }

    /** Feeds the lines to the server, started on the first call, and returns what they printed. */
    String run(String... lines) throws Exception {
        if (server == null) {
            // The plug-in's static chat state outlives a server in this JVM; a new server starts with chat on.
            PaperPatch.isChatEnabled = true;
            server = new StandInServer(root, new PrintStream(printed, true, StandardCharsets.UTF_8));
            server.load(getClass().getClassLoader());
        }
        printed.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    static Player player(String name) {
        return Bukkit.getPlayer(name);
    }
}
