/*
 * Puts each custom mob effect on a freshly spawned pig for 80 ticks and records which ticks
 * lowered its health, and by how much. The tests compare that damage schedule, the last damage
 * source, and any effects that must stay applied alongside.
 */
package net.priderio.createdefensive.effect;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.priderio.createdefensive.TestHost;
import org.junit.jupiter.api.Test;

class EffectsTest {
    private final MinecraftServer server = TestHost.server();

    /**
     * The 80-tick duration matches the 80 ticks that hurts runs, so the whole effect is observed.
     */
    private Pig pig(Holder<MobEffect> effect, int amplifier) {
        Pig pig = new Pig(EntityType.PIG, server.overworld());
        server.overworld().addFreshEntity(pig);
        pig.addEffect(new MobEffectInstance(effect, 80, amplifier));
        return pig;
    }

    /** Ticks 80 times, checking after each; "tick:damage" for each tick that hurt the pig. */
    private List<String> hurts(Pig pig, Runnable check) {
        List<String> hurts = new ArrayList<>();
        for (int tick = 1; tick <= 80; tick++) {
            // Health is sampled around each single tick, so any change is charged to that tick; a
            // drop from 20 to 17 on the first tick gives "1:3.0".
            float before = pig.getHealth();
            TestHost.tick(server, 1);
            if (pig.getHealth() != before) {
                hurts.add(tick + ":" + (before - pig.getHealth()));
            }
            check.run();
        }
        return hurts;
    }

    @Test
    void mustardPoisoningHurtsEvery20TicksAndKeepsNauseaAndDarkness() {
        Pig pig = pig(DefensiveEffects.MUSTARD_POISONING, 2);
        // Damage lands on ticks 1, 21, 41 and 61, once every 20 ticks. After every tick the check
        // also requires nausea and darkness to be present.
        assertEquals(List.of("1:3.0", "21:3.0", "41:3.0", "61:3.0"),
                hurts(pig, () -> assertTrue(pig.hasEffect(MobEffects.CONFUSION) && pig.hasEffect(MobEffects.DARKNESS))));
        assertEquals("mustard_poisoning", pig.getLastDamageSource().getMsgId());
    }

    @Test
    void radiationBleedingAndBrokenBonesDoWhatTheirNamesSay() {
        Pig irradiated = pig(DefensiveEffects.RADIATION_POISONING, 3);
        // At amplifier 3, radiation deals 4.0 every 20 ticks as magic damage. At amplifier 1,
        // internal bleeding deals 2.0 only every 40 ticks as generic damage.
        assertEquals(List.of("1:4.0", "21:4.0", "41:4.0", "61:4.0"), hurts(irradiated, () -> {}));
        assertTrue(irradiated.getLastDamageSource().is(DamageTypes.MAGIC));
        Pig bleeding = pig(DefensiveEffects.INTERNAL_BLEEDING, 1);
        assertEquals(List.of("1:2.0", "41:2.0"), hurts(bleeding, () -> {}));
        assertTrue(bleeding.getLastDamageSource().is(DamageTypes.GENERIC));
        Pig broken = pig(DefensiveEffects.BROKEN_BONES, 2);
        // Broken bones never hurts, but it holds slowness at its own amplifier, 2, on every tick.
        assertEquals(List.of(), hurts(broken, () -> assertEquals(2, broken.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier())));
    }
}
