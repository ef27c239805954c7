// Stand-in for the Bukkit API: a world that prints and keeps what is played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
	public final List<String> played = new ArrayList<>();

	public void playEffect(Location loc, Effect effect, int data){
		play(effect + " " + data + " at " + loc);
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch){
		play(sound + " " + volume + " " + pitch + " at " + loc);
	}

	public void play(String line){
		System.out.println(line);
		this.played.add(line);
	}
}
