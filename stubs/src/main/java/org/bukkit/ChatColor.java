// Stand-in for the Bukkit API's ChatColor: the colours the plugin uses, as their colour codes.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), GOLD('6'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
