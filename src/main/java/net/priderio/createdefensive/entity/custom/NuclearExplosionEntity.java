/*
 * Runs a large server-side blast as a short-lived entity that works over many ticks and then
 * removes itself. On its first server tick it builds a list of crater positions, damages and
 * irradiates nearby living entities, plays a sound, spawns radiation, smoke and visuals entities,
 * and sends an effects packet to players in range. Each later tick advances an expanding shockwave
 * ring, which clears light blocks and throws entities outward, and it clears a batch of crater
 * positions while a shared energy budget lasts. When both phases are over it scatters debris
 * around the rim and discards itself. Progress counters are saved, so a reloaded entity resumes
 * where it stopped.
 */
package net.priderio.createdefensive.entity.custom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.priderio.createdefensive.damage.DefensiveDamageSources;
import net.priderio.createdefensive.effect.DefensiveEffects;
import net.priderio.createdefensive.entity.DefensiveEntities;
import net.priderio.createdefensive.entity.custom.cloud.NukeSmokeCloud;
import net.priderio.createdefensive.entity.custom.cloud.RadiationCloudEntity;
import net.priderio.createdefensive.util.NukeFXPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;

public class NuclearExplosionEntity extends Entity {

    // ------------------------------------------------------------
    // CONFIG
    // ------------------------------------------------------------

    private static final int BLOCKS_PER_TICK = 5000;
    /**
     * Horizontal radius of the crater disk in blocks; it also sets the entity damage radius to
     * 1.15 times this, which is 57.5 blocks.
     */
    private static final int CRATER_RADIUS = 50;
    /**
     * Bowl depth at the very center; depth shrinks with the square of horizontal distance and
     * reaches zero at the rim.
     */
    private static final int CRATER_DEPTH = 50;
    /**
     * Energy budget shared by all crater block removals; each removed block subtracts its cost,
     * and the crater stops once the budget reaches zero. If every block cost 12, about 83,333
     * blocks could go.
     */
    private static final float BASE_ENERGY = 1_000_000f;
    /**
     * Together with SHOCKWAVE_DURATION this makes the ring grow by exactly one block per tick,
     * since the radius is 240 times tick over 240.
     */
    private static final float SHOCKWAVE_MAX_RADIUS = 240f;
    /**
     * Last shockwave tick that is processed; ticks 0 to 240 all run, so the ring lives 241 steps
     * before it is switched off.
     */
    private static final int SHOCKWAVE_DURATION = 240;
    /**
     * Thickness of the ring; at radius 100 the ring covers horizontal distances 88 to 100.
     */
    private static final float SHOCKWAVE_BAND_WIDTH = 12f;

    /**
     * Counts shockwave steps from 0; it is saved, so the ring radius resumes after a reload.
     */
    private int shockwaveTick = 0;
    /**
     * Cleared once shockwaveTick passes the duration; the entity cannot be discarded while this is
     * true.
     */
    private boolean shockwaveActive = true;
    /**
     * Ids of entities already hit by the ring. The 12-block band moving one block per tick passes
     * over an entity for several ticks, so this keeps each entity to a single hit.
     */
    private final Set<Integer> shockwaveHitEntities = new HashSet<>();

    // ------------------------------------------------------------
    // STATE
    // ------------------------------------------------------------

    private List<BlockPos> destructionQueue = new ArrayList<>();
    /**
     * Index of the next crater position in destructionQueue; it advances by up to BLOCKS_PER_TICK
     * entries per tick and is saved, so a rebuilt queue resumes at the same spot.
     */
    private int queueIndex = 0;
    private float remainingEnergy;
    /**
     * False until the first server tick has run the one-time setup; it also tells
     * readAdditionalSaveData whether to rebuild the queue.
     */
    private boolean queueBuilt = false;

    // ------------------------------------------------------------
    // CONSTRUCTOR
    // ------------------------------------------------------------

    public NuclearExplosionEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
        // Starts with the full energy budget; a loaded entity overwrites it from saved data.
        this.remainingEnergy = BASE_ENERGY;
    }

    // ------------------------------------------------------------
    // MAIN TICK
    // ------------------------------------------------------------

    @Override
    public void tick() {
        super.tick();

        // All world changes happen only on the server; on the client the entity does nothing
        // beyond the base tick.
        if (!(level() instanceof ServerLevel serverLevel))
            return;

        // First tick: build destruction queue + play sound + spawn visuals
        if (!queueBuilt) {
            buildDestructionQueue();
			damageEntities(serverLevel);
			playExplosionSound(serverLevel);
			spawnRadiationCloud(serverLevel);
			spawnNukeSmokeCloud(serverLevel);
			spawnVisuals(serverLevel);
            sendNukeEffectsToNearbyPlayers(serverLevel);

            queueBuilt = true;
            // Returning here pushes the shockwave and crater work to the next tick, so setup and
            // the first destruction pass never share a tick.
            return;
        }

        // Shockwave destruction phase
        tickShockwaveDestruction(serverLevel);

        // Crater destruction phase
        if (queueIndex < destructionQueue.size() && remainingEnergy > 0) {

            // Processes at most BLOCKS_PER_TICK positions. With 12,000 entries and index 0, this
            // tick covers 0 to 4999, the next 5000 to 9999, then 10000 to 11999.
            int end = Math.min(queueIndex + BLOCKS_PER_TICK, destructionQueue.size());

            for (int i = queueIndex; i < end; i++) {
                BlockPos pos = destructionQueue.get(i);

                // Energy can run out partway through a batch; the rest of the batch is then
                // skipped.
                if (remainingEnergy <= 0)
                    break;

                processBlock(serverLevel, pos);
            }

            // The index moves to the batch end even after an early break; once energy is gone the
            // crater phase counts as finished anyway.
            queueIndex = end;
        }

        // Only discard when BOTH crater AND shockwave are done
        if ((queueIndex >= destructionQueue.size() || remainingEnergy <= 0) && !shockwaveActive) {
            // Debris goes down only after all crater and shockwave removal, so neither phase
            // clears it again.
            placeRimDebris(serverLevel);
            discard();
        }
    }

    // ------------------------------------------------------------
    // EXPLOSION SOUND
    // ------------------------------------------------------------

    private void playExplosionSound(ServerLevel level) {
        level.playSound(
                null,
                this.blockPosition(),
                SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.BLOCKS,
                32.0f,
                0.1f
        );
    }

    // ------------------------------------------------------------
    // SPAWN VISUALS ENTITY
    // ------------------------------------------------------------
	
	private void spawnVisuals(ServerLevel level) {
		NukeVisualsEntity visuals = new NukeVisualsEntity(DefensiveEntities.NUKE_VISUALS.get(), level);
		visuals.setPos(this.getX(), this.getY(), this.getZ());
		level.addFreshEntity(visuals);
	}

    // ------------------------------------------------------------
    // ENTITY DAMAGE + RADIATION
    // ------------------------------------------------------------

    private void damageEntities(ServerLevel level) {

        // A cube of half-width 57.5 is queried first, and the distance check below trims it to a
        // sphere.
        double damageRadius = CRATER_RADIUS * 1.15;
        BlockPos center = blockPosition();

        List<LivingEntity> entities = level.getEntitiesOfClass(
                LivingEntity.class,
                new AABB(
                        center.getX() - damageRadius,
                        center.getY() - damageRadius,
                        center.getZ() - damageRadius,
                        center.getX() + damageRadius,
                        center.getY() + damageRadius,
                        center.getZ() + damageRadius
                )
        );

        for (LivingEntity entity : entities) {

            double distance = entity.distanceTo(this);
            if (distance > damageRadius)
                continue;

			// Prevent infinite damage near center
            if (distance < 0.1)
                distance = 0.1;
			
            // Damage falls off inversely with distance: 10 blocks gives 10, 50 gives 2, and the
            // 0.1 clamp caps it at 1000.
            float damage = (float) (100.0 / distance);

            entity.hurt(level.damageSources().explosion(this, null), damage);

            // -------------------------------
            // RADIATION ZONES
            // -------------------------------

            int duration = 20 * 60 * 5;
            int amplifier;

            // Radiation strength by distance: amplifier 3 within 10 blocks, 2 up to 20, 1 up to
            // 30, and 0 out to the 57.5 damage radius. Each lasts 6000 ticks, five minutes at 20
            // ticks a second.
            if (distance <= 10) {
                amplifier = 3;
            } else if (distance <= 20) {
                amplifier = 2;
            } else if (distance <= 30) {
                amplifier = 1;
            } else {
                amplifier = 0;
            }

            // The arguments after the amplifier mean not ambient, particles shown and icon shown.
            entity.addEffect(new MobEffectInstance(
                    DefensiveEffects.RADIATION_POISONING,
                    duration,
                    amplifier,
                    false,
                    true,
                    true
            ));
        }
    }

    // ------------------------------------------------------------
    // SHAPED DESTRUCTION
    // ------------------------------------------------------------

    private void buildDestructionQueue() {

        BlockPos center = blockPosition();
        List<BlockPos> positions = new ArrayList<>();

        // Dome height above the center, while the bowl goes down to CRATER_DEPTH below it.
        int aboveHeight = 30;

        for (int x = -CRATER_RADIUS; x <= CRATER_RADIUS; x++) {
            for (int z = -CRATER_RADIUS; z <= CRATER_RADIUS; z++) {

                double horizontalDistance = Math.sqrt(x * x + z * z);
                // Keeps only columns inside the circle, so the 101 by 101 grid becomes a disk.
                if (horizontalDistance > CRATER_RADIUS)
                    continue;

                // Crater bowl shape (below ground)
                double normalized = horizontalDistance / CRATER_RADIUS;
                // Depth falls with the square of normalized distance: 50 at the center, (int)(50 *
                // 0.75) = 37 at 25 blocks out, and 0 at the rim.
                int depth = (int) (CRATER_DEPTH * (1 - normalized * normalized));
                // Includes y = 0, so every column in the disk clears at least the center's own
                // layer.
                for (int y = -depth; y <= 0; y++) {
                    positions.add(center.offset(x, y, z));
                }

                // Above-ground dome: ellipsoid, wide horizontally and lower vertically
                for (int y = 1; y <= aboveHeight; y++) {
                    double domeX = (horizontalDistance / CRATER_RADIUS);
                    double domeY = (double) y / aboveHeight;
                    // Ellipsoid test: at horizontal distance 40, 0.64 plus (y/30) squared must
                    // stay at most 1, so y runs from 1 to 18.
                    if (domeX * domeX + domeY * domeY <= 1.0) {
                        positions.add(center.offset(x, y, z));
                    }
                }
            }
        }

        // Nearest positions come first, so when the budget runs out the outer shell is what stays
        // standing. List.sort is stable, so a rebuild from the same center gives the identical
        // order that queueIndex relies on.
        positions.sort((a, b) ->
                Double.compare(distanceSq(a, center), distanceSq(b, center)));

        this.destructionQueue = positions;
    }

    // ------------------------------------------------------------
    // BLOCK PROCESSING
    // ------------------------------------------------------------

    private void processBlock(ServerLevel level, BlockPos pos) {

        BlockState state = level.getBlockState(pos);

        // Air costs nothing and gets no fire or glass roll.
        if (state.isAir())
            return;

        FluidState fluid = level.getFluidState(pos);

        // Any block holding fluid, waterlogged ones included, is cleared without spending energy;
        // flag 2 sends the change to clients without notifying neighbors.
        if (!fluid.isEmpty()) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 2);
            return;
        }

        float cost = getBlockCost(state);

        // Unbreakable blocks are skipped without spending energy and without the fire or glass
        // rolls.
        if (cost == Float.MAX_VALUE)
            return;

        // A block that costs more than the energy left stays in place, but the scan goes on, so
        // cheaper blocks later in the queue can still be removed.
        boolean removed = remainingEnergy >= cost;
        if (removed) {
            remainingEnergy -= cost;
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 2);
        }
		
		// There is a 10% chance of fire where the block was removed, placed only when the block below
		// is solid. A block left in place is not burnt away for free.
		if (removed && random.nextFloat() < 0.1f) {

            BlockPos below = pos.below();
            BlockState belowState = level.getBlockState(below);

            if (!belowState.isAir() && belowState.isSolid()) {
                level.setBlock(pos, Blocks.FIRE.defaultBlockState(), 3);
            }
        }
		
		// A separate 10% roll for any block that reached the cost step, removed or not: sand
		// directly beneath it turns to glass.
		if (random.nextFloat() < 0.1f) {
            BlockPos below = pos.below();
            BlockState belowState = level.getBlockState(below);

			if (belowState.is(Blocks.SAND)) {
                level.setBlock(below, Blocks.GLASS.defaultBlockState(), 3);
            }
        }
    }

    /**
     * Maps explosion resistance to an energy cost in bands. For example, resistance 6 falls in the
     * under-9 band and costs 12, while resistance 1200 or more is unbreakable, like bedrock and
     * barrier.
     */
    private float getBlockCost(BlockState state) {

        // Indestructible
        if (state.is(Blocks.BEDROCK))
            return Float.MAX_VALUE;

        if (state.is(Blocks.BARRIER))
            return Float.MAX_VALUE;

        float resistance = state.getBlock().getExplosionResistance();

        if (resistance <= 0)
            return 1f;

        if (resistance < 3)
            return 1.5f;

        if (resistance < 6)
            return 6f;

        if (resistance < 9)
            return 12f;

        if (resistance < 30)
            return 40f;

        if (resistance < 1200)
            return 350f;

        // Unbreakable
        return Float.MAX_VALUE;
    }

    // ------------------------------------------------------------
    // RIM DEBRIS
    // ------------------------------------------------------------

    private void placeRimDebris(ServerLevel level) {

        BlockPos center = blockPosition();
        // Seeded from the center position, so the same blast site always gets the same rim
        // pattern; this local generator hides the entity's own random.
        Random random = new Random(center.asLong());

        // The ring runs from 40 to 55 blocks, overlapping the crater edge at 50 and reaching 5
        // blocks past it.
        int innerRim = 40;
        int outerRim = 55;

        for (int x = -outerRim; x <= outerRim; x++) {
            for (int z = -outerRim; z <= outerRim; z++) {

                double dist = Math.sqrt(x * x + z * z);

                if (dist < innerRim || dist > outerRim)
                    continue;

                // Roughly 40% of the ring's columns get debris.
                if (random.nextFloat() > 0.4f)
                    continue;

                // Debris starts from the topmost non-air block, which may be a tree or a structure
                // rather than ground.
                BlockPos surface = findSurface(level, center.offset(x, 0, z));
                if (surface == null)
                    continue;

                // Stacks 1 to 3 blocks; cells that are not air are skipped, not replaced.
                int height = 1 + random.nextInt(3);

                for (int i = 0; i < height; i++) {
                    BlockPos placePos = surface.above(i + 1);

                    if (!level.getBlockState(placePos).isAir())
                        continue;

                    // Each block is rolled on its own: 60% gravel, 40% cobblestone.
                    BlockState debris =
                            random.nextFloat() < 0.6f
                                    ? Blocks.GRAVEL.defaultBlockState()
                                    : Blocks.COBBLESTONE.defaultBlockState();

                    level.setBlock(placePos, debris, 3);
                }
				
				// 15% of debris columns get fire in the first cell above the surface, replacing
				// whatever was stacked there.
				if (random.nextFloat() < 0.15f) {
                    level.setBlock(surface.above(), Blocks.FIRE.defaultBlockState(), 3);
                }
            }
        }
    }

    /**
     * Scans down from the top of the build height and returns the first non-air position, or null
     * when the whole column is air.
     */
    private BlockPos findSurface(ServerLevel level, BlockPos column) {

        for (int y = level.getMaxBuildHeight() - 1;
             y >= level.getMinBuildHeight();
             y--) {

            BlockPos pos = new BlockPos(column.getX(), y, column.getZ());
            if (!level.getBlockState(pos).isAir())
                return pos;
        }

        return null;
    }
	
	private void spawnRadiationCloud(ServerLevel level) {
		RadiationCloudEntity cloud = new RadiationCloudEntity(
				DefensiveEntities.RADIATION_CLOUD.get(),
				level
		);

		cloud.setPos(this.getX(), this.getY(), this.getZ());
		// The radiation cloud is centered on the blast with radius 37.5 and a duration of 6000
		// ticks.
		cloud.setRadius(37.5f);
		cloud.setDuration(6000);

		level.addFreshEntity(cloud);
	}
	
	private void spawnNukeSmokeCloud(ServerLevel level) {
		NukeSmokeCloud cloud =
				new NukeSmokeCloud(DefensiveEntities.NUKE_SMOKE_CLOUD.get(), level);

		cloud.setPos(this.getX(), this.getY(), this.getZ());
		// The smoke cloud's radius matches CRATER_RADIUS; no duration is set here.
		cloud.setRadius(50.0f);

		level.addFreshEntity(cloud);
	}

    // ------------------------------------------------------------
    // UTILS
    // ------------------------------------------------------------

    private double distanceSq(BlockPos a, BlockPos b) {
        // Squared distance skips the square root, which is enough for ordering.
        double dx = a.getX() - b.getX();
        double dy = a.getY() - b.getY();
        double dz = a.getZ() - b.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * No fields are synced to clients; all blast state lives on the server.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.remainingEnergy = tag.getFloat("energy");
        this.queueIndex = tag.getInt("queueIndex");
        this.queueBuilt = tag.getBoolean("queueBuilt");
        this.shockwaveTick = tag.getInt("shockwaveTick");
        this.shockwaveActive = tag.getBoolean("shockwaveActive");
        // The queue itself is not saved. It is rebuilt in the same order from the saved position, so
        // queueIndex carries on where the crater stopped.
        if (this.queueBuilt) {
            buildDestructionQueue();
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("energy", remainingEnergy);
        tag.putInt("queueIndex", queueIndex);
        tag.putBoolean("queueBuilt", queueBuilt);
        tag.putInt("shockwaveTick", shockwaveTick);
        tag.putBoolean("shockwaveActive", shockwaveActive);
    }
	
	// ------------------------------------------------------------
    // SHOCKWAVE
    // ------------------------------------------------------------
	
	private void tickShockwaveDestruction(ServerLevel level) {
		if (!shockwaveActive) return;
		// Tick 240 still runs at the full radius of 240; the flag only turns off on the next call.
		if (shockwaveTick > SHOCKWAVE_DURATION) {
			shockwaveActive = false;
			return;
		}

		// Radius grows linearly with the shockwave tick
		float progress = (float) shockwaveTick / SHOCKWAVE_DURATION;
		float currentRadius = SHOCKWAVE_MAX_RADIUS * progress;
		// Negative for the first 12 ticks. The block scan clamps it to 0, while the knockback
		// check uses it as is and so takes every entity out to the current radius.
		float innerRadius = currentRadius - SHOCKWAVE_BAND_WIDTH;
		BlockPos center = blockPosition();

		// Scan bounds are whole blocks; at tick 100 the grid spans -100 to 100, and the distance
		// test keeps columns 88 to 100 out.
		int iRadius = (int) currentRadius;
		int iInner = (int) Math.max(0, innerRadius);

		// Only scan the band between inner and outer radius
		for (int x = -iRadius; x <= iRadius; x++) {
			for (int z = -iRadius; z <= iRadius; z++) {
				double dist = Math.sqrt(x * x + z * z);
				if (dist > currentRadius || dist < iInner) continue;

				// Multiple vertical layers so we only hit ground & low structures
				for (int y = -5; y <= 20; y++) {

					// Heights run from 5 below to 20 above the center block.
					BlockPos pos = center.offset(x, y, z);
					BlockState state = level.getBlockState(pos);

					if (state.isAir()) continue;

					if (isShockwaveDestructible(state)) {
						// Only blocks that isShockwaveDestructible accepts are broken; other
						// blocks in the band stay.
						level.destroyBlock(pos, false); // false = no drops, just remove
					}
					
					// A 1% roll per non-air cell scanned. The state is read again after
					// destroyBlock, so only cells just cleared that have solid ground beneath
					// catch fire.
					if (random.nextFloat() < 0.01f) {
					    BlockPos below = pos.below();
					    BlockState belowState = level.getBlockState(below);
						BlockState posState = level.getBlockState(pos);

					    if (!belowState.isAir() && belowState.isSolid() && posState.isAir()) {
					        level.setBlock(pos, Blocks.FIRE.defaultBlockState(), 3);
					    }
					}
				}
			}
		}

		// Entity knockback in the band
		knockbackEntitiesInShockwave(level, innerRadius, currentRadius);

		// Incremented only while active, so each call grows the ring by one block.
		shockwaveTick++;
	}
	
	private void knockbackEntitiesInShockwave(ServerLevel level, float innerRadius, float currentRadius) {
		BlockPos center = blockPosition();

		// The queried box matches the block scan's height span and the current radius; the
		// horizontal distance test below trims it to the band.
		List<LivingEntity> entities = level.getEntitiesOfClass(
				LivingEntity.class,
				new AABB(
						center.getX() - currentRadius, center.getY() - 5, center.getZ() - currentRadius,
						center.getX() + currentRadius, center.getY() + 20, center.getZ() + currentRadius
				)
		);

		for (LivingEntity entity : entities) {
			if (shockwaveHitEntities.contains(entity.getId())) continue;

			double dx = entity.getX() - center.getX();
			double dz = entity.getZ() - center.getZ();
			double dist = Math.sqrt(dx * dx + dz * dz);

			if (dist < innerRadius || dist > currentRadius) continue;

			// Avoids dividing by near zero for an entity at the center, which at tick 0 is the
			// only spot inside the ring.
			if (dist < 0.1) dist = 0.1;
			double normX = dx / dist;
			double normZ = dz / dist;

			// Replaces the velocity outright: 5 outward along the horizontal direction plus 0.5
			// upward, whatever the distance.
			entity.setDeltaMovement(normX * 5.0, 0.5, normZ * 5.0);
			entity.hurt(DefensiveDamageSources.shockwave(level), 10.0f);
			// Bleeding at amplifier 0 and broken bones at amplifier 1 last 6000 ticks, and
			// darkness and nausea last 100; all hide particles but show the icon.
			entity.addEffect(new MobEffectInstance(DefensiveEffects.INTERNAL_BLEEDING, 20 * 60 * 5, 0, false, false, true));
			entity.addEffect(new MobEffectInstance(DefensiveEffects.BROKEN_BONES, 20 * 60 * 5, 1, false, false, true));
			entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0, false, false, true));
			entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0, false, false, true));
			// Marks the entity so its new velocity is sent to clients.
			entity.hurtMarked = true;

			shockwaveHitEntities.add(entity.getId());
		}
	}
	
	/**
	 * True for blocks matched by the listed tags or blocks, mostly plants, leaves, seaweed and
	 * glass panes; all other blocks survive the ring.
	 */
	private boolean isShockwaveDestructible(BlockState state) {
		if (state.is(BlockTags.LEAVES)) return true;

		if (state.is(BlockTags.FLOWERS)) return true;
		if (state.is(BlockTags.TALL_FLOWERS)) return true;
		if (state.is(BlockTags.SAPLINGS)) return true;
		if (state.is(BlockTags.CROPS)) return true;
		if (state.is(BlockTags.REPLACEABLE_BY_TREES)) return true;

		if (state.is(Blocks.SHORT_GRASS)) return true;
		if (state.is(Blocks.TALL_GRASS)) return true;
		if (state.is(Blocks.LARGE_FERN)) return true;
		if (state.is(Blocks.FERN)) return true;
		if (state.is(Blocks.VINE)) return true;
		if (state.is(Blocks.GLOW_LICHEN)) return true;

		if (state.is(Blocks.HANGING_ROOTS)) return true;

		if (state.is(Blocks.DEAD_BUSH)) return true;

		if (state.is(Blocks.SUGAR_CANE)) return true;
		if (state.is(Blocks.BAMBOO)) return true;

		if (state.is(Blocks.KELP)) return true;
		if (state.is(Blocks.KELP_PLANT)) return true;
		if (state.is(Blocks.SEAGRASS)) return true;
		if (state.is(Blocks.TALL_SEAGRASS)) return true;

		if (state.is(Blocks.GLASS_PANE)) return true;
		// Catches every stained pane color through its block class instead of listing each one.
		if (state.getBlock() instanceof StainedGlassPaneBlock) return true;

		return false;
	}
    
    // ------------------------------------------------------------
    // NUKE FX PACKETS
    // ------------------------------------------------------------
    
    private void sendNukeEffectsToNearbyPlayers(ServerLevel level) {
        double nukeX = this.getX();
        double nukeY = this.getY();
        double nukeZ = this.getZ();
        // Players within 500 blocks each get one packet; the check compares squared distance
        // against 250,000, and players in other levels are never looked at.
        float flashRange = 500f;

        for (ServerPlayer player : level.players()) {
            double distSq = player.distanceToSqr(nukeX, nukeY, nukeZ);

            if (distSq > flashRange * flashRange) continue;

            // Send the effects packet to each player in range
            PacketDistributor.sendToPlayer(player, new NukeFXPacket(nukeX, nukeY, nukeZ));
        }
    }
}
