/*
 * Checks the /testerror command. An operator at permission level 2 gets a result of 1 and a notice
 * carrying an eight-hex-digit error id, and a second run within the minute adds no message. A
 * player at level 1 gets a result of 0 and receives no message.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class ErrorLoggingTest extends StandInTest {

    @Test
    void operatorGetsNoticeOncePerMinuteAndOthersCannotRunIt() {
        ServerPlayer operator = StandInHost.addPlayer("op", 0, 0, 0);
        operator.setPermissionLevel(2);
        assertEquals(1, StandInHost.runCommand(operator, "/testerror"));
        assertTrue(operator.systemMessages.stream().anyMatch(m -> m.getString().matches("  Error ID: [0-9a-f]{8}")),
                operator.systemMessages.toString());
        int notices = operator.systemMessages.size();
        assertEquals(1, StandInHost.runCommand(operator, "/testerror"));
        assertEquals(notices, operator.systemMessages.size(), "repeat within the minute stays quiet");

        ServerPlayer guest = StandInHost.addPlayer("guest", 2, 0, 0);
        guest.setPermissionLevel(1);
        assertEquals(0, StandInHost.runCommand(guest, "/testerror"));
        assertTrue(guest.systemMessages.isEmpty());
    }
}
