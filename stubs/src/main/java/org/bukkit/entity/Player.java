// Stand-in for the Bukkit API's Player: what happens to them is shown on the console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private final World world;
    private final Location location = new Location(0, 64, 0);
    private double health;
    private int foodLevel;

    public Player(String name, double health, int foodLevel, boolean op, World world) {
        this.name = name;
        this.health = health;
        this.foodLevel = foodLevel;
        this.op = op;
        this.world = world;
        System.out.println(name + " joined with health " + health + " and food " + foodLevel + (op ? " as op" : ""));
    }

    /** No plugin declares a permission here, so only an op holds it. */
    public boolean hasPermission(String permission) {
        return op;
    }

    /**
     * Bukkit throws IllegalArgumentException for health below zero or above the maximum; this stub
     * accepts any value.
     */
    public void setHealth(double health) {
        if (health != this.health)
            System.out.println(name + " health " + health);
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        if (foodLevel != this.foodLevel)
            System.out.println(name + " food " + foodLevel);
        this.foodLevel = foodLevel;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " receives: " + message);
    }

    public World getWorld() {
        return world;
    }

    public Player getPlayer() {
        return this;
    }

    public Location getLocation() {
        return location;
    }
}
