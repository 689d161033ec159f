// Stand-in for Minecraft's GameRenderer: sets up each frame's camera (mods may turn it) and fog.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

public class GameRenderer {
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Camera getMainCamera() {
        return mainCamera;
    }

    /** The world itself is not drawn in this host; the camera and fog are worked out as for a real frame. */
    public void renderLevel(float partialTick) {
        mainCamera.setPosition(minecraft.player.position().add(0, minecraft.player.getEyeY() - minecraft.player.getY(), 0));
        ViewportEvent.ComputeCameraAngles angles = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(mainCamera, partialTick,
                minecraft.player.getYRot(), minecraft.player.getXRot(), 0.0F));
        mainCamera.setRotation(angles.getYaw(), angles.getPitch(), angles.getRoll());
        FogRenderer.setupColor(mainCamera, partialTick, minecraft.level, 12, 0.0F);
    }
}
