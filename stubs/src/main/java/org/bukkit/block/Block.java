// Stand-in for a Minecraft server (Bukkit API): what Gat and the stand-in use, with the real signatures.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();
}
