package net.jaltevia.storm.player;

/** The movement keys a player holds against a storm's pull, each -1 to 1. */
public class PlayerInputAccount {
    private final float sidewaysInput;
    private final float forwardInput;

    public PlayerInputAccount(float sidewaysInput, float forwardInput) {
        this.sidewaysInput = sidewaysInput;
        this.forwardInput = forwardInput;
    }

    public float getSidewaysInput() {
        return sidewaysInput;
    }

    public float getForwardInput() {
        return forwardInput;
    }
}
