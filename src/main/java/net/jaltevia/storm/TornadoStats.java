package net.jaltevia.storm;

import net.jaltevia.config.CustomTornadoConfig;

/**
 * What a tornado of one type pulls with. The fixed rings that TornadoRotator gives types 2 to 4 lie inside their grab
 * distance, and lift heights stay under 58, so that the temporary pull, which stops 64 above the storm, reaches past
 * the main box's top (lift height + 6).
 */
public class TornadoStats {
    public final int grabDistance;
    public final int idealLiftHeight;
    public final int pathSize;
    public final float liftSpeed;
    public final float scaling;
    public final float grabSpeed;
    public final float grabMultiplierForMobs;
    public final float maxGrabAnnoyance;
    public final RipType ripType;

    public TornadoStats(int grabDistance, int idealLiftHeight, int pathSize, float liftSpeed, float scaling, float grabSpeed,
                        float grabMultiplierForMobs, float maxGrabAnnoyance, RipType ripType) {
        this.grabDistance = grabDistance;
        this.idealLiftHeight = idealLiftHeight;
        this.pathSize = pathSize;
        this.liftSpeed = liftSpeed;
        this.scaling = scaling;
        this.grabSpeed = grabSpeed;
        this.grabMultiplierForMobs = grabMultiplierForMobs;
        this.maxGrabAnnoyance = maxGrabAnnoyance;
        this.ripType = ripType;
    }

    /** Types 0 to 4 grow in reach and force; type 5 is scaled from the custom tornado config. */
    public static TornadoStats forType(int type) {
        return switch (type) {
            case 0 -> new TornadoStats(40, 30, 6, 0.06F, 0.8F, 0.15F, 0.8F, 0.2F, RipType.STAGE1);
            case 1 -> new TornadoStats(60, 36, 8, 0.08F, 0.9F, 0.2F, 0.9F, 0.25F, RipType.STAGE2);
            case 2 -> new TornadoStats(90, 42, 10, 0.1F, 1.0F, 0.25F, 1.0F, 0.3F, RipType.STAGE3);
            case 3 -> new TornadoStats(120, 48, 14, 0.12F, 1.2F, 0.3F, 1.1F, 0.35F, RipType.STAGE4);
            case 4 -> new TornadoStats(160, 52, 18, 0.14F, 1.4F, 0.35F, 1.2F, 0.4F, RipType.STAGE5);
            default -> {
                float s = CustomTornadoConfig.getScaling();
                yield new TornadoStats((int) (90 * s), (int) (42 * s), (int) (10 * s), 0.1F, s, 0.25F, 1.0F, 0.3F,
                        RipType.values()[Math.min(CustomTornadoConfig.getRipType(true), 5) - 1]);
            }
        };
    }

    public enum RipType {
        STAGE1, STAGE2, STAGE3, STAGE4, STAGE5;

        public boolean shouldUseWideDestruction() {
            return this == STAGE5;
        }
    }
}
