// Stand-in for the Bukkit API's BlockState: what a block holds.
package org.bukkit.block;

public class BlockState {
}
