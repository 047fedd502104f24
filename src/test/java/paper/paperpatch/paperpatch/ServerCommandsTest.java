/*
 * Covers the server-wide commands: broadcast, mute and unmute, ban and unban, the chat switch and
 * clears, csay, help, the two ifyoucanseethis checks and test. Several tests also read the
 * plug-in's static state or the server's ban list directly, so they check the effect of a command
 * and not only its reply.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServerCommandsTest extends ServerTest {
    @Test
    void broadcastTranslatesColoursAndNamesTheSender() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        // The "&a" code becomes "§a" in the broadcast, and the sender's name follows the
        // [BROADCAST] tag.
        assertTrue(run("Steve: /broadcast &aHi all").contains("[Alex] [BROADCAST] Steve: §aHi all\n"));
        // From the console the name shown is CONSOLE.
        assertTrue(run("/broadcast hey").contains("[Alex] [BROADCAST] CONSOLE: hey\n"));
    }

    @Test
    void muteAndUnmuteChangeTheList() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        // Steve's mute confirmation carries no colour code, unlike the other replies, and the
        // assertion matches it exactly.
        assertEquals("[Alex] §aSuccess: You are now muted.\n[Steve] Success: You successfully muted Alex\n", run("Steve: /mute Alex"));
        assertTrue(PaperPatch.mutedplayers.contains(player("Alex")));
        assertEquals("[Alex] §aSuccess: You are now unmuted anymore.\n[Steve] §aSuccess: You successfully unmuted Alex\n",
                run("Steve: /unmute Alex"));
        assertFalse(PaperPatch.mutedplayers.contains(player("Alex")));
    }

    @Test
    void banKicksAndRefusesTheRejoinUntilUnban() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        // Steve's confirmation comes first, then the kick with its own text. "griefing" becomes
        // the reason stored in the ban list.
        assertEquals("[Steve] §aSuccess: Banned Alex for griefing\nAlex was kicked: You got banned. Rejoin for reason\n",
                run("Steve: /ban Alex griefing"));
        // The reason is read from the server's NAME ban list, so the ban is stored there and not
        // only announced.
        assertEquals("griefing", Bukkit.getBanList(BanList.Type.NAME).getBanEntry("Alex").getReason());
        // A banned name is refused at join with the stored reason.
        assertEquals("Alex can't join: griefing\n", run("join Alex"));
        assertEquals("[Steve] §aSuccess: Unbanned Alex\n", run("Steve: /unban Alex"));
        assertEquals("Alex joined the game\n", run("join Alex"));
    }

    @Test
    void chatSwitchesAndClears() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        assertTrue(run("Steve: /chat off").contains("[Alex] §aSuccess: Chat has been disabled."));
        assertFalse(PaperPatch.isChatEnabled);
        assertTrue(run("Steve: /chat on").contains("[Alex] §aSuccess: Chat has been enabled."));
        assertTrue(PaperPatch.isChatEnabled);
        String cleared = run("Steve: /chat clear");
        // Splitting on Alex's blank line with limit -1 keeps trailing empty pieces, so the piece
        // count minus one is the number of blank lines sent to Alex: 100.
        assertEquals(100, cleared.split("\\[Alex]  \n", -1).length - 1);
        assertTrue(cleared.endsWith("[Alex] §aSuccess: Steve has cleared the chat.\n[Steve] §aSuccess: You cleared the chat.\n"));
        String localCleared = run("Steve: /chat localclear");
        // localclear prints only to the sender, so Alex gets nothing.
        assertFalse(localCleared.contains("[Alex]"));
        assertTrue(localCleared.endsWith("[Steve] §aSuccess: You locally cleared your chat successfully.\n"));
    }

    @Test
    void csaySendsTheConsolesMessageAndRefusesPlayers() throws Exception {
        run("join Steve", "op Steve");
        // The console's text has its '&' codes translated and gets the CSAYCONSOLE prefix, and it
        // is sent to Steve and echoed to the console.
        assertEquals("[Steve] CSAYCONSOLE: hello §aworld\n[CONSOLE] CSAYCONSOLE: hello §aworld\n", run("/csay hello &aworld"));
        // Players are refused, even Steve as op.
        assertEquals("[Steve] §cFail: To use CSAY you have to be console.\n", run("Steve: /csay hi"));
    }

    @Test
    void helpListsCommandsForTheConsoleAndRefusesPlainPlayers() throws Exception {
        // The console needs no permission and gets the list starting with the bold -HELP- header.
        assertTrue(run("/help").startsWith("[CONSOLE] §l-HELP-\n[CONSOLE] §6/gamemode [mode] (player)- Changes user gamemode.\n"));
        run("join Alex");
        assertEquals("[Alex] §cFail: You have to be op or have permission (paperpatch.help) to use this command.\n", run("Alex: /help"));
    }

    @Test
    void helpListsCommandsForEveryPlayerWhenTheConfigAllowsIt() throws Exception {
        config("AllowCommands:\n  help: true\n");
        // With "help: true", a plain player gets the list, here shown by its /csay line.
        assertTrue(run("join Alex", "Alex: /help").contains("[Alex] §6/csay [MESSAGE]"));
    }

    @Test
    void ifyoucanseethisChecksOpOrTheNode() throws Exception {
        run("join Steve", "join Alex", "op Steve", "perm Alex paperpatch.colorchat");
        // Alex holds paperpatch.colorchat but not paperpatch.chatdisableimmune, so the first check
        // passes and the second fails. Steve passes as op.
        assertTrue(run("Alex: /ifyoucanseethisyoucanusecoloredchat").startsWith("[Alex] §aSuccess: You can use color chat"));
        assertTrue(run("Alex: /ifyoucanseethisyouareimmunetochatdisable").startsWith("[Alex] §cFail: You can't chat while chat is disabled"));
        assertTrue(run("Steve: /ifyoucanseethisyouareimmunetochatdisable").startsWith("[Steve] §aSuccess: You can chat while chat is disabled"));
    }

    @Test
    void testRefusesEverybody() throws Exception {
        run("join Steve", "op Steve");
        // Steve is op and is still refused, so op alone does not open /test.
        assertEquals("[Steve] §cFail: You have to be OP or have permission (paperpatch.) to use this command.\n", run("Steve: /test"));
    }
}
