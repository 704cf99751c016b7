/** Stand-in for Minecraft's MinecraftServer (not renamed by intermediary): the host's integrated server. */
package net.minecraft.server;

import net.minecraft.stub.Host;
import net.minecraft.class_3218;

public class MinecraftServer {
    /** The server world (created by the host after SERVER_STARTING). */
    public class_3218 method_30002() { return Host.server(); }
}
