/*
 * Checks that onEnable binds every command named in plugin.yml and that saveDefaultConfig wrote
 * config.yml into the plug-in's folder.
 */
package paper.paperpatch.paperpatch;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PaperPatchTest extends ServerTest {
    @Test
    void enablesEveryCommandOfPluginYml() throws Exception {
        Map<String, Map<String, ?>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String command : description.get("commands").keySet()) {
            // An unbound command would print "Unknown command". The command name is the assertion
            // message, so a failure names the unbound command.
            assertFalse(run("/" + command).contains("Unknown command"), command);
        }
        assertTrue(new File(root, "plugins/PaperPatch/config.yml").exists());
    }
}
