// Stand-in for the Bukkit API's Sound: the 1.8 era names the plugin plays.
package org.bukkit;

public enum Sound {
    AMBIENCE_CAVE, DRINK
}
