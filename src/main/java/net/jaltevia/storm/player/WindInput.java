package net.jaltevia.storm.player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Each player's input against each storm, as the client reports it, keyed by player and storm. */
public class WindInput {
    public final Map<List<UUID>, PlayerInputAccount> accounts = new HashMap<>();

    public PlayerInputAccount getInputAccount(UUID player, UUID storm) {
        return accounts.get(List.of(player, storm));
    }
}
