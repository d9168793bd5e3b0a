// Stand-in for the game's player Abilities, not the real game.
package net.minecraft.world.entity.player;

public class Abilities {
    // Whether the player may fly.
    public boolean f_35936_;
}
