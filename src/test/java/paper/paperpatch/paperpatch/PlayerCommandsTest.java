/*
 * Runs the player-facing commands end to end on the test server and checks both the exact replies
 * and the resulting player state: game mode, food, health, invulnerability, flight, open
 * inventories and visibility. Most tests make Steve op to get past the permission checks. Alex
 * stays a plain player wherever a second viewer or a target is needed.
 */
package paper.paperpatch.paperpatch;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerCommandsTest extends ServerTest {
    @Test
    void gamemodeSetsOwnModeByDigitAndAnothersByName() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        // The digit "1" selects creative for the sender. The next call uses a mode name and a
        // target instead.
        assertEquals("[Steve] §aSuccess: Your gamemode is creative!\n", run("Steve: /gamemode 1"));
        // Steve's confirmation is printed before Alex's notice, and the assertion depends on that
        // order.
        assertEquals("[Steve] §aSuccess: Now gamemode of the target (Alex) is spectator\n"
                + "[Alex] §aSuccess: Your gamemode is spectator!\n", run("Steve: /gamemode spectator Alex"));
        assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
        assertEquals(GameMode.SPECTATOR, player("Alex").getGameMode());
    }

    @Test
    void feedFillsOwnFoodBar() throws Exception {
        run("join Steve", "op Steve", "set Steve food 3");
        assertEquals("[Steve] §aSuccess: You are now feeded.\n", run("Steve: /feed"));
        // 20 is a full food bar, up from the 3 set before.
        assertEquals(20, player("Steve").getFoodLevel());
    }

    @Test
    void healHealsANamedPlayer() throws Exception {
        run("join Steve", "join Alex", "op Steve", "set Alex health 5");
        assertEquals("[Alex] §aSuccess: You are now healed.\n[Steve] §aSuccess: You healed Alex.\n", run("Steve: /heal Alex"));
        // Health goes from the 5 set before to 20.
        assertEquals(20, player("Alex").getHealth());
    }

    @Test
    void godAndFlyToggleBothWays() throws Exception {
        run("join Steve", "op Steve");
        // /god with no argument flips the sender's own invulnerability, so a second call brings it
        // back to false. /fly below does the same for flight.
        assertEquals("[Steve] §aSuccess: You are now invulnerable\n", run("Steve: /god"));
        assertTrue(player("Steve").isInvulnerable());
        assertEquals("[Steve] §aSuccess: You are no longer invulnerable\n", run("Steve: /god"));
        assertFalse(player("Steve").isInvulnerable());
        assertEquals("[Steve] §aSuccess: Now you can fly!\n", run("Steve: /fly"));
        assertTrue(player("Steve").getAllowFlight());
        assertEquals("[Steve] §aSuccess: Now you can't fly!\n", run("Steve: /fly"));
        assertFalse(player("Steve").getAllowFlight());
    }

    @Test
    void trashbinOpensForEveryPlayerWhenTheConfigAllowsIt() throws Exception {
        // This is written before the first run so the file exists when the plug-in is enabled, and
        // saveDefaultConfig then keeps it. Alex is neither op nor holds a node, so only "trashbin:
        // true" lets the command through.
        config("AllowCommands:\n  trashbin: true\n");
        run("join Alex", "Alex: /trashbin");
        // The trash bin opens as an 18-slot inventory titled "Trash bin".
        assertTrue(run("status Alex").contains("open inventory: Trash bin (18 slots)"));
    }

    @Test
    void clearEmptiesTheInventory() throws Exception {
        run("join Steve", "op Steve", "give Steve diamond");
        assertEquals("[Steve] §aSuccess: Your inventory is now cleaned.\n", run("Steve: /clear"));
        // The status line lists the player's items, and "items: []," shows the diamond given above
        // is gone.
        assertTrue(run("status Steve").contains("items: [],"));
    }

    @Test
    void vanishHidesFromOthersUntilUsedAgain() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        // Alex gets the leave line "[-] Steve" when Steve vanishes.
        assertTrue(run("Steve: /vanish").contains("[Alex] §c[-] Steve"));
        assertFalse(player("Alex").canSee(player("Steve")));
        // The second /vanish undoes the first, so Alex can see Steve again.
        assertTrue(run("Steve: /vanish").contains("[Steve] §aSuccess: You are not vanished anymore."));
        assertTrue(player("Alex").canSee(player("Steve")));
    }

    @Test
    void workbenchOpensForOneselfAndFromTheConsoleForANamedPlayer() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        assertEquals("[Steve] §aSuccess: You now see workbench\n", run("Steve: /workbench"));
        // From the console the named player, Alex, opens the workbench and is told so, and the
        // console gets a confirmation.
        assertEquals("[Alex] §aSuccess: You now see workbench.\n[CONSOLE] §aSuccess: You showed workbench to Alex.\n",
                run("/workbench Alex"));
        // The "(?s)" flag lets "." span lines, so the pattern needs a 10-slot Crafting view in
        // Steve's status and then in Alex's.
        assertTrue(run("status Steve", "status Alex").matches("(?s).*Crafting \\(10 slots\\).*Crafting \\(10 slots\\).*"));
    }

    @Test
    void enderchestOpensANamedPlayersEnderChest() throws Exception {
        run("join Steve", "join Alex", "op Steve");
        assertEquals("[Steve] §aSuccess: You now see Alex's enderchest.\n", run("Steve: /enderchest Alex"));
        // The 27-slot Ender Chest Steve has open is Alex's, not his own.
        assertTrue(run("status Steve").contains("open inventory: Ender Chest (27 slots)"));
        // Alex is not op and lacks paperpatch.enderchest, so he is refused even for his own ender
        // chest.
        assertEquals("[Alex] §cFail: You have to be OP or have permission (paperpatch.enderchest) to use this command.\n",
                run("Alex: /enderchest"));
    }
}
