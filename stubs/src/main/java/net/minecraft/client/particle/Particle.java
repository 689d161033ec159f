// Stand-in for Minecraft's Particle: a client-side point that moves and ages until its lifetime is up.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

import javax.annotation.Nullable;

public abstract class Particle {
    protected final RandomSource random = RandomSource.create();
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected int age;
    protected int lifetime;
    protected boolean removed;
    @Nullable protected TextureAtlasSprite sprite;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        // The particle moves in a straight line by its velocity; a Minecraft particle also applies
        // gravity and friction each tick and can collide with blocks.
        x += xd;
        y += yd;
        z += zd;
    }

    public void remove() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void setSpriteFromAge(SpriteSet sprites) {
        sprite = sprites.get(age, lifetime);
    }
}
