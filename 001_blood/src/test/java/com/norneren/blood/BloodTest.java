package com.norneren.blood;

import static java.util.Collections.emptyList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BloodTest{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void enable() throws Exception{
		// Each call builds a fresh server, so calling enable inside a test reloads the plugin over
		// the same folder and rereads the edited config.yml.
		this.server = new Server(this.folder.getRoot());
		this.server.enable();
	}

	@Test
	public void configIsWrittenWithDefaultsAndReadOnNextEnable() throws Exception{
		Path config = this.folder.getRoot().toPath().resolve("Blood/config.yml");
		List<String> lines = Files.readAllLines(config);
		assertTrue(lines.contains("minVelocity: 2.0") && lines.contains("minDamage: 3"));

		Files.write(config, "minDamage: 5\n".getBytes());
		enable();
		// With minDamage 5, a hit of 4 plays nothing, and a hit of 6 plays the sound plus four
		// blood effects.
		assertEquals(emptyList(), this.server.command("hit SHEEP 4"));
		assertEquals(5, this.server.command("hit SHEEP 6").size());
		assertTrue(Files.readAllLines(config).contains("minDamage: 5"));

		// An unreadable file leaves the defaults in force.
		Files.write(config, "minDamage: [5\n".getBytes());
		enable();
		// The default minDamage of 3 applies again, so the same hit of 4 now plays.
		assertEquals(5, this.server.command("hit SHEEP 4").size());
	}

	@Test
	public void fastArrowPlaysFleshSoundAndBlood() throws Exception{
		List<String> played = this.server.command("arrow MUSHROOM_COW 2.0");
		assertEquals("HURT_FLESH 10.0 2.0 at 1.0,64.0,0.0", played.get(0));
		assertEquals(nCopies(3, "STEP_SOUND 41 at 1.0,64.0,0.0"), played.subList(1, played.size()));
		assertEquals(nCopies(3, "STEP_SOUND 152 at 1.0,64.0,0.0"), this.server.command("arrow SHEEP 2.5").subList(1, 4));
		// Speed 2.0 plays and 1.9 does not, so an arrow at exactly minVelocity counts.
		assertEquals(emptyList(), this.server.command("arrow SHEEP 1.9"));
	}

	@Test
	public void hardHitPlaysFleshSoundToAttackerAndBlood() throws Exception{
		List<String> played = this.server.command("hit SHEEP 3.5");
		assertEquals("HURT_FLESH 10.0 2.0 at 0.0,64.0,0.0 to Steve", played.get(0));
		assertEquals(nCopies(4, "STEP_SOUND 152 at 1.0,64.0,0.0"), played.subList(1, played.size()));
		// A hit of exactly 3 plays nothing, so the damage must exceed minDamage.
		assertEquals(emptyList(), this.server.command("hit SHEEP 3"));
	}
}
