package com.norridor.haivn.btsguest.model;

/**
 * A leaderboard entry under "rank": the player's name and level.
 */
public class User {
    private String name;
    private int level;

    public User() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
