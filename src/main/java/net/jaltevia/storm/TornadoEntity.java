package net.jaltevia.storm;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;

public class TornadoEntity extends class_1297 {
    /** A spout variant has a wider core; on land the variant pulls weakly and a passive firenado of it spawns no fire. */
    public boolean variant;
    public boolean spout;
    public boolean demon;
    public boolean passiveFirenado;
    public double xOffset;
    public double zOffset;
    private int type;
    private TornadoStats stats = TornadoStats.forType(0);
    private final TornadoRipper ripper = new TornadoRipper();
    private final TornadoRotator rotator = new TornadoRotator(this);

    public TornadoEntity(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
        if (!world.method_8608()) {
            Global.activeTornadoes.add(this);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_73183().method_8608()) {
            rotator.grabEntities();
        }
    }

    @Override
    public void method_31472() {
        super.method_31472();
        Global.activeTornadoes.remove(this);
    }

    public void setTornadoType(int type) {
        this.type = type;
        stats = TornadoStats.forType(type);
        rotator.updatePullVals(this);
    }

    public int getTornadoType() {
        return type;
    }

    /** Custom tornadoes pull like the built-in type their pull type names. */
    public byte getTornadoTypeForRotator() {
        return (byte) (type == 5 ? Math.min(CustomTornadoConfig.getPullType(true), 4) : type);
    }

    public boolean isSpout() { return spout; }
    public boolean isDemon() { return demon; }
    public boolean isPassiveFirenado() { return passiveFirenado; }

    public boolean isCloseToPlayer() {
        return !Utils.getPlayersIn(method_73183(), new class_238(method_24515()).method_1014(128)).isEmpty();
    }

    public TornadoStats getStats() { return stats; }
    public TornadoRipper getRipper() { return ripper; }
    public TornadoRotator getRotator() { return rotator; }

    /** How much weaker than full strength this tick's pull is, 0 to 9 percent. */
    public int getRandomStrengthVariationFallOff() {
        return method_59922().method_43048(10);
    }
}
