// Stand-in for a Minecraft server (Bukkit API): what Gat and the stand-in use, with the real signatures.
package org.bukkit;

import java.util.Date;

public interface BanList {
    enum Type {
        NAME
    }

    BanEntry addBan(String target, String reason, Date expires, String source);
}
