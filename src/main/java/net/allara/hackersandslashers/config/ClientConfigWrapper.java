/*
 * Top-level AutoConfig holder named hackersandslashers for PartitioningSerializer, exposing
 * ClientConfig as the client category with its fields shown directly.
 */
package net.allara.hackersandslashers.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

@Config(name = "hackersandslashers")
public class ClientConfigWrapper extends PartitioningSerializer.GlobalData {

    @ConfigEntry.Category("client")
    @ConfigEntry.Gui.TransitiveObject
    public ClientConfig clientConfig = new ClientConfig();
}
