// Stand-in for the game's RandomSource: the JDK's RandomGenerator API over a java.util.Random.
package net.minecraft.util;

import java.util.Random;
import java.util.random.RandomGenerator;

public interface RandomSource extends RandomGenerator {
    static RandomSource create() { return new Random()::nextLong; }
}
