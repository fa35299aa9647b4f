package net.jaltevia.storm.debris;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.storm.TornadoEntity;

/** A block torn loose and flying. Worms are chains of debris: a head, and segments linked to it. */
public class DebrisEntity extends class_1676 {
    public class_2680 state;
    public UUID tornadoHost;
    public boolean worm;
    public DebrisEntity head;

    public DebrisEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /** Debris of the given block at the position; when owned, the storm is its owner and host. */
    public static DebrisEntity createDebris(class_1299<DebrisEntity> type, TornadoEntity storm, class_2338 pos, class_2680 state, boolean owned) {
        DebrisEntity debris = new DebrisEntity(type, storm.method_73183());
        debris.method_5725(pos, 0.0F, 0.0F);
        debris.state = state;
        if (owned) {
            debris.method_7432(storm);
            debris.setTornadoHost(storm.method_5667());
        }
        return debris;
    }

    public void setTornadoHost(UUID tornadoHost) {
        this.tornadoHost = tornadoHost;
    }

    public boolean isWorm() {
        return worm;
    }

    public boolean isSegmentOfWorm() {
        return head != null;
    }

    public void disconnectFromHead() {
        head = null;
    }

    /** Moves the debris along its velocity. */
    public void tickM() {
        class_243 to = method_73189().method_1019(method_18798());
        method_5814(to.field_1352, to.field_1351, to.field_1350);
    }

    public boolean isDispeller() {
        return state.method_26204() instanceof TornadoDispellerBlock;
    }

    /** Lands at once: the block is set where the debris is, and the debris is gone. */
    public void forceCollide() {
        method_73183().method_8501(method_24515(), state);
        method_31472();
    }
}
