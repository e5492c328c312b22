/*
 * A Bukkit server plugin that restores a player's health and hunger, either through the heal
 * command or by right-clicking a sign whose first line reads [SimpleHeal]. Bukkit routes the
 * command to onCommand. onEnable registers the same object as an event listener, so that sign
 * clicks reach onInteract. Both paths set health and food to 20 and send the same chat message.
 * They differ only in checks and sounds: the command requires a permission and plays a long run of
 * sounds, while the sign has no permission check and plays one drink sound.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One object serves as both the plugin main class and its own listener, so no separate listener
 * instance needs to be created or kept.
 */
public class eject extends JavaPlugin implements Listener {
    /**
     * Called by the server when the plugin loads. The status lines go to standard output, not to
     * the plugin's logger.
     */
    public void onEnable() {
        System.out.println("[SimpleHeal] SimpleHeal enabled!");
        System.out.println("[SimpleHeal] Version 1.5");
        // Without this registration the @EventHandler method below is never invoked, and the heal
        // signs do nothing. Passing this twice names the listener and the owning plugin.
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Holds no resources, so disabling only prints a status line; listener registrations are owned
     * by the plugin instance.
     */
    public void onDisable() {
        System.out.println("[SimpleHeal] SimpleHeal disabled!");
    }

    /**
     * Bukkit calls this for each command the plugin handles. Only "heal" has behaviour here; any
     * other command name falls straight through to the return.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("heal")) {
            // A console or other non-player sender gets no reply. The notice is printed to the
            // server's standard output instead of being sent back through the sender.
            if (sender instanceof Player) {
                Player p = (Player) sender;
                // Both conditions must hold. A player with the permission who types any argument,
                // for example "/heal me", still falls into the else branch and is told the
                // permissions are insufficient.
                if (args.length == 0 && p.hasPermission("simpleheal.heal")) {
                    // 20 is vanilla full health (ten hearts) for the default maximum, and 20 is
                    // the top of the food bar. These are fixed values, so they do not adapt to a
                    // raised maximum health.
                    p.setHealth(20);
                    p.setFoodLevel(20);
                    p.sendMessage(ChatColor.GOLD + "[Simpleheal] " + ChatColor.GREEN + "You were healed!");
                    // World.playSound plays at a location in the world rather than only to this
                    // player, so players nearby hear it as well. From here to the end of the block
                    // the identical call is repeated, 73 times in all, with volume 100 and pitch
                    // 10000. The location is re-read on every call, but the player does not move
                    // during this synchronous method.
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                    p.getWorld().playSound(p.getPlayer().getLocation(), Sound.AMBIENCE_CAVE, 100, 10000);
                }
                else
                    p.sendMessage(ChatColor.GOLD + "[SimpleHeal] " + ChatColor.DARK_RED + "Insufficient Permissions!");
            }
            else
                System.out.println("[SimpleHeal] This command only works for players!");
        }
        // Returning true for every path tells Bukkit the command was handled, so the usage text
        // from plugin.yml is never shown, not even for other command names.
        return true;
    }

    /**
     * NORMAL is Bukkit's default priority. The handler does not check whether the event was
     * cancelled, so it runs even if another plugin cancelled the click.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onInteract(PlayerInteractEvent e) {
        // Only right-clicks on a block pass. For this action getClickedBlock is non-null, which
        // the nested check relies on before calling getState.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
            if (e.getClickedBlock().getState() instanceof Sign) {
                // getState returns a snapshot of the block, so the instanceof test above
                // guarantees this cast succeeds. Reading the lines does not change the sign.
                Sign s = (Sign) e.getClickedBlock().getState();
                if (s.getLine(0).equalsIgnoreCase("[SimpleHeal]")) {
                    // No permission is checked on this path, so any player who can right-click
                    // such a sign is healed. It uses the same fixed values of 20 as the command
                    // path.
                    e.getPlayer().setHealth(20);
                    e.getPlayer().setFoodLevel(20);
                    e.getPlayer().sendMessage(ChatColor.GOLD + "[Simpleheal] " + ChatColor.GREEN + "You were healed!");
                    // The sign path plays a single DRINK sound at volume 1 and pitch 0 at the
                    // player's location, unlike the repeated cave sounds of the command.
                    e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.DRINK, 1, 0);
                }
            }
    }
}
