// Stand-in for Minecraft's Camera: which way the view turns (NeoForge adds roll).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private float xRot;
    private float yRot;
    private float roll;

    public void setPosition(Vec3 position) {
    }

    public void setRotation(float yRot, float xRot, float roll) {
        this.yRot = yRot;
        this.xRot = xRot;
        this.roll = roll;
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getRoll() {
        return roll;
    }
}
