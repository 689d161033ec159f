// Stand-in for Minecraft's ParticleEngine: particle providers by type (sprite sets come from
// assets/<ns>/particles/<name>.json), and the live client particles.
package net.minecraft.client.particle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import javax.annotation.Nullable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticleEngine {
    private final Map<ResourceLocation, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    @Nullable private ClientLevel level;

    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    /** Reads the type's particle definition for its sprites; a type without one is an error, as in the game. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        URL definition = ResourceManager.classLoader().getResource("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
        if (definition == null) {
            throw new IllegalStateException("Missing texture list for particle " + id);
        }
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (Reader reader = new InputStreamReader(definition.openStream(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            json.getAsJsonArray("textures").forEach(t -> sprites.add(new TextureAtlasSprite(ResourceLocation.parse(t.getAsString()))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        providers.put(id, registration.create(new SpriteSet() {
            public TextureAtlasSprite get(int age, int lifetime) {
                // The lifetime is clamped to at least 1 here, so a lifetime of 0 gives the first
                // sprite; the game divides by the lifetime as it is.
                return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
            }
        }));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
        Particle particle = provider == null || level == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    public void tick() {
        particles.forEach(Particle::tick);
        // No cap is kept on the live list here, while the game drops the oldest particles once a
        // render group passes its limit.
        particles.removeIf(p -> !p.isAlive());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
