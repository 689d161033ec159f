/*
 * Declares every particle type of the mod in one deferred register through a single helper, so all
 * of them are built the same way. Cloud entities send some of these types from the server, and the
 * client's provider loop walks this register to give each one smoke behaviour.
 */
package net.priderio.createdefensive.particle;

import net.priderio.createdefensive.CreateDefensive;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DefensiveParticles {
    /**
     * The client walks this register's entries and casts each to SimpleParticleType, so every
     * entry added here must be of that type; going through register keeps that true.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, CreateDefensive.MOD_ID);

    /**
     * Sixteen colour entries, one per smoke cloud colour; each cloud class sends its own, such as
     * LightGraySmokeCloud with SMOKE_PARTICLES_LIGHT_GRAY.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_BLACK = register("smoke_particles_black");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_BLUE = register("smoke_particles_blue");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_BROWN = register("smoke_particles_brown");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_CYAN = register("smoke_particles_cyan");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_GRAY = register("smoke_particles_gray");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_GREEN = register("smoke_particles_green");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_LIGHT_BLUE = register("smoke_particles_light_blue");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_LIGHT_GRAY = register("smoke_particles_light_gray");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_LIME = register("smoke_particles_lime");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_MAGENTA = register("smoke_particles_magenta");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_ORANGE = register("smoke_particles_orange");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_PINK = register("smoke_particles_pink");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_PURPLE = register("smoke_particles_purple");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_RED = register("smoke_particles_red");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_WHITE = register("smoke_particles_white");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SMOKE_PARTICLES_YELLOW = register("smoke_particles_yellow");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHOCKWAVE_PARTICLES = register("shockwave_particles");
    /**
     * Sent by NukeSmokeCloud in its single burst, up to 200 particles at once, and like the rest
     * drawn as smoke on the client.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> NUKE_SMOKE_PARTICLES = register("nuke_smoke_particles");

    /**
     * Always shown, however far away, so the mushroom cloud is seen from a distance.
     */
    private static DeferredHolder<ParticleType<?>, SimpleParticleType> register(String name) {
        // Each supplier builds a fresh SimpleParticleType when registration runs; the name becomes
        // the path under the mod namespace and must be unique within this register.
        return PARTICLE_TYPES.register(name, () -> new SimpleParticleType(true));
    }
}
