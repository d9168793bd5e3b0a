// Stand-in for the game's ServerPlayer, not the real game. What the server would send to the
// player's client is printed instead.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayer {
    private final String name;
    private final Abilities abilities = new Abilities();
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayer(String name) {
        this.name = name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public void m_143403_(GameType gameType) {
        this.gameType = gameType;
        System.out.println(name + ": game mode " + this.gameType);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_6885_() {
        System.out.println(name + ": may fly " + abilities.f_35936_);
    }
}
