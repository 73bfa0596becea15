// Stand-in for NeoForge 21.1's FMLEnvironment: this stand-in game runs as a client.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
