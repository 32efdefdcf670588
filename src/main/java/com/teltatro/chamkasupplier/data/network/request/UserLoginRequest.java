package com.teltatro.chamkasupplier.data.network.request;

/**
 * Body of the supplier login. Plain getters and setters, so Kotlin reads them as properties and
 * Java calls them as they are.
 */
public class UserLoginRequest {
    private String username;
    private String password;
    private String player_id;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }
}
