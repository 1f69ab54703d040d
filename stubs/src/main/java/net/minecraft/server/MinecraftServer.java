// Stand-in for Minecraft 1.20.1's MinecraftServer: its tick count.
package net.minecraft.server;

public class MinecraftServer {
    protected int ticks;

    public int method_3780() { return ticks; }
}
