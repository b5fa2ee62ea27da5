/*
 * Uses the same config name as the client wrapper, but holds ServerConfig in a server category
 * that is excluded from the config GUI.
 */
package net.allara.hackersandslashers.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

@Config(name = "hackersandslashers")
public class ServerConfigWrapper extends PartitioningSerializer.GlobalData {

    @ConfigEntry.Category("server")
    @ConfigEntry.Gui.Excluded
    public ServerConfig serverConfig = new ServerConfig();
}
