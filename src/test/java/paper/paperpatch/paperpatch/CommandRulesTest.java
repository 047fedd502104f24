/*
 * Checks the refusal replies the command executors give for a missing permission, an offline
 * target name, a wrong argument count and a console sender where a player is needed.
 */
package paper.paperpatch.paperpatch;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CommandRulesTest extends ServerTest {
    @Test
    void aPlainPlayerIsRefusedUntilGivenTheNode() throws Exception {
        run("join Alex", "set Alex health 5");
        // Alex is neither op nor holds paperpatch.heal yet, so the first /heal is refused and the
        // second, after the perm line, succeeds.
        assertEquals("[Alex] §cFail: You have to be OP or have permission (paperpatch.heal) to use this command.\n", run("Alex: /heal"));
        run("perm Alex paperpatch.heal");
        assertEquals("[Alex] §aSuccess: You are now healed.\n", run("Alex: /heal"));
    }

    @Test
    void anOfflineNameIsRefused() throws Exception {
        // No join ran, so Bob is offline and the console gets the Fail reply.
        assertEquals("[CONSOLE] §cFail: This person doesn't exist or is offline.\n", run("/feed Bob"));
    }

    @Test
    void aWrongArgumentCountGetsTheUsageLine() throws Exception {
        // Three arguments after /ban exceed the "[player] (reason)" form, so the usage line comes
        // back instead of a ban.
        assertEquals("[CONSOLE] §cFail: Format: /ban [player] (reason).\n", run("/ban Alex for griefing"));
    }

    @Test
    void theConsoleIsRefusedWhereAPlayerIsNeeded() throws Exception {
        assertEquals("[CONSOLE] §cFail: You have to be a player to use that command!\n", run("/clear"));
    }
}
