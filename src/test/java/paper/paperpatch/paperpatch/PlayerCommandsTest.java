package paper.paperpatch.paperpatch;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerCommandsTest extends ServerTest {
    @Test
    void enderchestOpensANamedPlayersEnderChest() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        assertEquals("[Steve] §aSuccess: You now see Alex's enderchest.\n", run("Steve: /enderchest Alex"));
        assertTrue(run("status Steve").contains("open inventory: Ender Chest (27 slots)"));
        assertEquals("[Alex] §cFail: You have to be OP or have permission (paperpatch.enderchest) to use this command.\n",
                run("Alex: /enderchest"));
    }
}
