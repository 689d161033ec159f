/*
 * Client-only event hooks drive the nuke screen effects from NukeClientFX state. Each client tick
 * forwards to NukeClientFX.tick, fog colour shifts toward red while the sky effect is active, and
 * the camera jitters while the rumble is active.
 */
package net.priderio.createdefensive.event;

import net.priderio.createdefensive.entity.client.NukeClientFX;
import net.minecraft.client.Minecraft;
import net.minecraft.util.RandomSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "createdefensive", value = Dist.CLIENT)
public class NukeSkyHandler {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        NukeClientFX.tick();
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        if (!NukeClientFX.isSkyActive()) return;

        int timer = NukeClientFX.getSkyTimer();

        // The tint ramps linearly to full strength at timer 180 and then holds; for example, timer
        // 90 gives progress 0.45 and tint 0.5.
        float progress = timer / 200.0f;

        float redTint = progress < 0.9f ? progress / 0.9f : 1.0f;

        redTint = Math.min(1.0f, redTint);

        // With tint 0.5, red gains 0.3, green is scaled by 0.75 and gains 0.1, and blue is scaled
        // by 0.55, each clamped to 0..1.
        event.setRed(Math.min(1.0f, event.getRed() + redTint * 0.6f));
        event.setGreen(Math.min(1.0f, event.getGreen() * (1.0f - redTint * 0.5f) + redTint * 0.2f));
        event.setBlue(Math.max(0.0f, event.getBlue() * (1.0f - redTint * 0.9f)));
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (!NukeClientFX.isRumbleActive()) return;

        Minecraft mc = Minecraft.getInstance();
        // The player is absent outside a world, and its level supplies the random source below.
        if (mc.player == null) return;

        float strength = NukeClientFX.getRumbleStrength();
        // The shake fades with the remaining timer; strength 1 at timer 50 gives 0.5, so pitch and
        // yaw move up to ±1 and roll up to ±0.5.
        float fade = NukeClientFX.getRumbleTimer() / 100.0f;
        strength *= fade;

        RandomSource random = mc.player.level().random;
        // New random offsets are drawn every time the angles are computed, which produces the
        // jitter.
        float deltaX = (random.nextFloat() - 0.5f) * strength * 4.0f;
        float deltaY = (random.nextFloat() - 0.5f) * strength * 4.0f;
        float deltaZ = (random.nextFloat() - 0.5f) * strength * 2.0f;

        event.setPitch(event.getPitch() + deltaX);
        event.setYaw(event.getYaw() + deltaY);
        event.setRoll(event.getRoll() + deltaZ);
    }
}
