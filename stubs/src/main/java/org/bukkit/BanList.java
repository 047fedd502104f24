// Stand-in for the Paper API 1.19.4 (not the real API).
package org.bukkit;

import java.util.Date;

public interface BanList {
    enum Type {
        NAME,
        IP
    }

    BanEntry addBan(String target, String reason, Date expires, String source);

    void pardon(String target);

    boolean isBanned(String target);

    BanEntry getBanEntry(String target);
}
