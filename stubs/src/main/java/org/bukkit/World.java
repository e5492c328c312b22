// Stand-in for the Bukkit API's World: a sound played in it is shown on the console.
package org.bukkit;

public class World {
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
    }
}
