package com.norneren.blood;

import static java.util.Collections.emptyList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class BloodTest {
    private Server server;

    @Before
    public void enable() throws Exception {
        server = new Server(new File("target/plugins"));
        server.enable();
    }

    @Test
    public void fastArrowPlaysBlood() throws Exception {
        assertEquals(nCopies(3, "STEP_SOUND 42 at 1.0,64.0,0.0"), server.command("arrow IRON_GOLEM 2.0"));
        assertEquals(nCopies(3, "STEP_SOUND 152 at 1.0,64.0,0.0"), server.command("arrow SHEEP 2.5"));
        assertEquals(emptyList(), server.command("arrow SHEEP 1.9"));
    }

    @Test
    public void arrowInPlayerBleedsEachSecondTenTimes() throws Exception {
        assertEquals(3, server.command("arrow PLAYER 2.0").size());
        for (int second = 0; second < 10; second++) {
            // The bleeding task fires on the first tick and then every 20 ticks, playing four
            // blood effects each time.
            assertEquals(nCopies(4, "STEP_SOUND 152 at 1.0,64.0,0.0"), server.command("tick 1"));
            assertEquals(emptyList(), server.command("tick 19"));
        }
        // After ten runs the task plays nothing more.
        assertEquals(emptyList(), server.command("tick 100"));
    }

    @Test
    public void hardHitPlaysFleshSoundToAttackerAndBlood() throws Exception {
        List<String> played = server.command("hit SQUID 3.5");
        assertEquals("HURT_FLESH 200.0 200.0 at 0.0,64.0,0.0 to Steve", played.get(0));
        assertEquals(nCopies(4, "STEP_SOUND 152 at 1.0,64.0,0.0"), played.subList(1, played.size()));
        assertEquals(emptyList(), server.command("hit SQUID 3.0"));
    }
}
