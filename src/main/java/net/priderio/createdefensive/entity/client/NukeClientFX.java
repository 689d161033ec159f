package net.priderio.createdefensive.entity.client;

import net.minecraft.client.Minecraft;

/**
 * Holds client-side nuke effect state.
 *
 * Two effects are triggered together:
 *
 * 1. SKY — a sky effect timer.
 *
 * 2. RUMBLE — a rumble whose strength gets weaker the farther away
 *    the player is.
 *
 * Both effects are stored as static fields on this class so that other
 * code can read them without needing a reference to the entity.
 * trigger() starts the effects and tick() counts down the timers.
 */
public class NukeClientFX {

    // ── Sky effect ────────────────────────────────────────────────────────────
    // How many client ticks the sky effect lasts.
    private static final int   SKY_DURATION = 1000;

    // ── Rumble ────────────────────────────────────────────────────────────────
    private static final int   RUMBLE_DURATION    = 100;   // ticks
    /**
     * The rumble scales linearly with distance. A player 250 blocks away gets factor 0.5 and
     * strength 0.3 × 0.5 = 0.15.
     */
    private static final float MAX_RUMBLE_DISTANCE = 500f; // blocks — beyond this, no rumble
    private static final float RUMBLE_INTENSITY    = 0.3f; // max rumble strength

    // ── State ─────────────────────────────────────────────────────────────────

    /** Ticks remaining for the sky effect */
    private static int skyTimer = 0;

    /** Ticks remaining for the rumble effect */
    private static int rumbleTimer = 0;

    /** Current rumble strength, scaled by distance */
    private static float rumbleStrength = 0f;

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Starts both effects and scales the rumble by distance from the player.
     *
     * @param nukeX X coordinate of the nuke
     * @param nukeY Y coordinate of the nuke
     * @param nukeZ Z coordinate of the nuke
     */
    public static void trigger(double nukeX, double nukeY, double nukeZ) {
        // Triggering again overwrites both timers and the strength rather than stacking them. With
        // no player loaded, nothing is started.
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // Squared distance from the player to the nuke
        double distSq = mc.player.distanceToSqr(nukeX, nukeY, nukeZ);

        // 1.0 = very close (full effect), 0.0 = very far (no effect)
        float distFactor = 1.0f - (float)(Math.sqrt(distSq) / MAX_RUMBLE_DISTANCE);
        // Clamped so that players beyond 500 blocks get strength 0. The rumble timer is still set
        // in that case.
        distFactor = Math.max(0f, Math.min(1f, distFactor));

        // ── Sky ───────────────────────────────────────────────────────────────
        skyTimer = SKY_DURATION;

        // ── Rumble ────────────────────────────────────────────────────────────
        rumbleTimer    = RUMBLE_DURATION;
        // tick() never resets the strength, so it keeps its last value after the timer ends. Pair
        // it with isRumbleActive().
        rumbleStrength = RUMBLE_INTENSITY * distFactor;
    }

    /**
     * Counts down the effect timers.
     */
    public static void tick() {
        // Timers stop at 0 and never go negative. At 20 client ticks per second, the sky effect
        // lasts 50 seconds and the rumble 5 seconds.
        if (skyTimer      > 0) skyTimer--;
        if (rumbleTimer   > 0) rumbleTimer--;
    }

    // ── State accessors ───────────────────────────────────────────────────────

    /** True while the sky effect is active */
    public static boolean isSkyActive() {
        return skyTimer > 0;
    }

    /** Ticks remaining for the sky effect. */
    public static int getSkyTimer() {
        return skyTimer;
    }

    /** Current rumble strength (0 if out of rumble range) */
    public static float getRumbleStrength() {
        return rumbleStrength;
    }

    /** True while rumble should be applied */
    public static boolean isRumbleActive() {
        return rumbleTimer > 0;
    }

    public static int getRumbleTimer() {
        return rumbleTimer;
    }
}
