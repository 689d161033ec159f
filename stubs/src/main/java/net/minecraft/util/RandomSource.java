// Stand-in for Minecraft's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Only four draws, unlike Minecraft's RandomSource, which also has nextLong, nextBoolean, fork and
 * more.
 */
public interface RandomSource {
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public int nextInt(int bound) { return random.nextInt(bound); }
            public double nextGaussian() { return random.nextGaussian(); }
        };
    }

    float nextFloat();

    double nextDouble();

    int nextInt(int bound);

    double nextGaussian();
}
