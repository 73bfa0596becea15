// Stand-in for NeoForge 21.1's RegisterEvent: posted once for each registry.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final Object registryKey;
    public RegisterEvent(Object registryKey) { this.registryKey = registryKey; }
    public Object getRegistryKey() { return registryKey; }
}
