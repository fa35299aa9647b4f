package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's server world: its players and the particles it sends them. */
public class class_3218 extends class_1937 {
    public List<class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public int method_65096(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        method_8406(particle, x, y, z, dx, dy, dz);
        return 1;
    }
}
