/*
 * Checks ChatListener's three cases through the test server. A muted player's line is cancelled
 * and only they get a reply. Disabled chat stops plain players but not ops. Only
 * paperpatch.colorchat players get their '&' codes turned into colours.
 */
package paper.paperpatch.paperpatch;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ChatListenerTest extends ServerTest {
    @Test
    void mutedPlayersChatReachesNobodyUntilUnmuted() throws Exception {
        run("join Steve", "join Alex", "/mute Alex");
        // Only Alex's own reply is printed, so the cancelled line reaches no one, Steve included.
        assertEquals("[Alex] §cFail: You can't chat because you are muted.\n", run("Alex: hi"));
        run("/unmute Alex");
        // Once Alex is unmuted, the same line goes to both online players, the sender included.
        assertEquals("[Steve] <Alex> hi\n[Alex] <Alex> hi\n", run("Alex: hi"));
    }

    @Test
    void disabledChatStopsAllButOpsAndImmunePlayers() throws Exception {
        run("join Steve", "join Alex", "op Steve", "/chat off");
        assertEquals("[Alex] §cFail: You can't chat because chat is disabled.\n", run("Alex: hi"));
        assertTrue(run("Steve: hey").contains("[Alex] <Steve> hey"));
        run("/chat on");
        assertTrue(run("Alex: hi").contains("[Steve] <Alex> hi"));
    }

    @Test
    void onlyColorChatPlayersGetColours() throws Exception {
        run("join Steve", "join Alex", "perm Steve paperpatch.colorchat");
        assertTrue(run("Steve: &aHi").contains("[Alex] <Steve> §aHi"));
        // Alex lacks paperpatch.colorchat, so "&aHi" reaches Steve unchanged.
        assertTrue(run("Alex: &aHi").contains("[Steve] <Alex> &aHi"));
    }
}
