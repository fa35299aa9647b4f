package net.jaltevia.storm;

/** Tears up the blocks in a tornado's path. Whether it is beyond loaded range is set by the chunk tracking around it. */
public class TornadoRipper {
    public boolean beyondLoadedRange;

    public boolean isBeyondLoadedRange() {
        return beyondLoadedRange;
    }
}
