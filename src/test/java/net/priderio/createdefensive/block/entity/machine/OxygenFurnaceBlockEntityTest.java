/*
 * Drives real oxygen furnace blocks on different heat sources in a fresh test world and checks
 * their contents tick by tick through the capabilities, the menu, the client and a save round
 * trip. Each test places furnaces with the furnace helper, advances time with TestHost.tick, and
 * compares slots and tank through one "input, output, amount fluid" string. The timings follow
 * from 195 ticks per craft on a kindled burner and 39 on a seething one.
 */
package net.priderio.createdefensive.block.entity.machine;

import static com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.priderio.createdefensive.TestHost;
import net.priderio.createdefensive.block.DefensiveBlocks;
import net.priderio.createdefensive.block.custom.machine.OxygenFurnaceBlock;
import net.priderio.createdefensive.recipe.DefensiveRecipes;
import net.priderio.createdefensive.screen.OxygenFurnaceScreen;
import net.priderio.createdefensive.screen.menu.OxygenFurnaceMenu;
import org.junit.jupiter.api.Test;

// The test recipes turn an iron ingot and water into 2 gold ingots, and an iron ingot and lava into obsidian.
class OxygenFurnaceBlockEntityTest {
    /**
     * JUnit makes a new instance for each test by default, so every test starts with its own flat
     * world, and level is that world's overworld.
     */
    private final MinecraftServer server = TestHost.server();
    private final Level level = server.overworld();

    /**
     * Create's blaze burner at the given heat level; the tests use KINDLED, SEETHING and FADING
     * for normal, fast and no usable heat.
     */
    private static BlockState burner(BlazeBurnerBlock.HeatLevel heat) {
        return AllBlocks.BLAZE_BURNER.get().defaultBlockState().setValue(BlazeBurnerBlock.HEAT_LEVEL, heat);
    }

    /** A furnace at x, 65, 0 on the given block, filled through its capabilities. */
    private BlockPos furnace(int x, BlockState below, Fluid fluid, int mB, int iron) {
        BlockPos pos = new BlockPos(x, 65, 0);
        // Flag 3 notifies neighbours and sends the change to clients; the block below goes in
        // first so the furnace sits on its heat source from the start.
        level.setBlock(pos.below(), below, 3);
        level.setBlock(pos, DefensiveBlocks.OXYGEN_FURNACE.get().defaultBlockState(), 3);
        // A null side asks for the block's capabilities without a face; the fluid goes into the
        // tank and the iron into input slot 0.
        level.getCapability(Capabilities.FluidHandler.BLOCK, pos, null).fill(new FluidStack(fluid, mB), IFluidHandler.FluidAction.EXECUTE);
        level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null).insertItem(0, new ItemStack(Items.IRON_INGOT, iron), false);
        return pos;
    }

    private static String show(ItemStack stack) {
        // Formats a stack as count and item path, so 2 gold ingots give "2 gold_ingot", and an
        // empty stack gives "-".
        return stack.isEmpty() ? "-" : stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
    }

    private static String contents(BlockEntity be) {
        OxygenFurnaceBlockEntity furnace = (OxygenFurnaceBlockEntity) be;
        // Joins input slot, output slot and tank as in "2 iron_ingot, -, 1000 water", the form
        // every assertion compares against.
        return show(furnace.itemHandler.getStackInSlot(0)) + ", " + show(furnace.itemHandler.getStackInSlot(1)) + ", "
                + furnace.getFluidStack().getAmount() + " " + BuiltInRegistries.FLUID.getKey(furnace.getFluidStack().getFluid()).getPath();
    }

    private String contents(BlockPos pos) {
        return contents(level.getBlockEntity(pos));
    }

    private boolean lit(BlockPos pos) {
        return level.getBlockState(pos).getValue(OxygenFurnaceBlock.LIT);
    }

    private List<String> drops() {
        // Item entities lying in the world, which is where the furnace's contents go when the
        // block is removed.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> show(((ItemEntity) e).getItem())).toList();
    }

    @Test
    void heatedFurnaceMakesTheResultIn195TicksAndDropsItsItems() {
        // On a KINDLED burner a craft takes 195 ticks, so tick 194 still shows unchanged contents
        // and tick 195 the result.
        BlockPos pos = furnace(3, burner(KINDLED), Fluids.WATER, 1000, 2);
        TestHost.tick(server, 194);
        assertTrue(lit(pos));
        assertEquals("2 iron_ingot, -, 1000 water", contents(pos));
        TestHost.tick(server, 1);
        // One craft takes 1 iron ingot and 250 of the 1000 mB of water and puts 2 gold ingots in
        // the output.
        assertEquals("1 iron_ingot, 2 gold_ingot, 750 water", contents(pos));
        assertEquals(List.of(), drops(), "LIT changes drop nothing");
        // Replacing the block with air drops both slots as item entities.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        assertEquals(List.of("1 iron_ingot", "2 gold_ingot"), drops());
    }

    @Test
    void withoutHeatOrFluidNothingIsMadeOrLit() {
        // Four furnaces: a magma block below instead of a burner, a FADING burner, a SEETHING
        // burner with 249 mB, one short of the 250 a craft takes, and a SEETHING burner with an
        // empty tank.
        List<BlockPos> furnaces = List.of(furnace(3, Blocks.MAGMA_BLOCK.defaultBlockState(), Fluids.WATER, 1000, 1),
                furnace(6, burner(FADING), Fluids.WATER, 1000, 1), furnace(9, burner(SEETHING), Fluids.WATER, 249, 1),
                furnace(12, burner(SEETHING), Fluids.WATER, 0, 1));
        int[] litTicks = new int[4];
        for (int i = 0; i < 200; i++) {
            TestHost.tick(server, 1);
            for (int f = 0; f < 4; f++) {
                // Counts lit ticks per furnace over 200 ticks, longer than one 195-tick craft.
                litTicks[f] += lit(furnaces.get(f)) ? 1 : 0;
            }
        }
        assertTrue(furnaces.stream().allMatch(pos -> contents(pos).startsWith("1 iron_ingot, -, ")));
        // The 249 mB tank is untouched, so no fluid is taken when a craft cannot start.
        assertEquals("1 iron_ingot, -, 249 water", contents(furnaces.get(2)));
        assertEquals("[0, 0, 0, 0]", Arrays.toString(litTicks), "ticks LIT: magma, fading, 249 mB water, empty tank");
    }

    @Test
    void recipeIsLookedUpAgainAfterTheFluidIsSwapped() {
        BlockPos pos = furnace(3, burner(KINDLED), Fluids.WATER, 1000, 2);
        TestHost.tick(server, 10);
        IFluidHandler tank = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
        // After 10 ticks with water the tank is emptied and refilled with lava, so the next craft
        // has to come from the lava recipe rather than the water one found earlier.
        tank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
        tank.fill(new FluidStack(Fluids.LAVA, 1000), IFluidHandler.FluidAction.EXECUTE);
        TestHost.tick(server, 195);
        assertEquals("1 iron_ingot, 1 obsidian, 750 lava", contents(pos));
    }

    @Test
    void otherItemOrNoRoomInTheOutputBlocksWork() {
        List<BlockPos> furnaces = List.of(3, 6, 9).stream().map(x -> furnace(x, burner(KINDLED), Fluids.WATER, 1000, 1)).toList();
        // Stone blocks the output outright; 63 gold plus 2 would be 65, over the 64 stack limit;
        // 62 plus 2 fills it to exactly 64.
        ItemStack[] outputs = {new ItemStack(Items.STONE), new ItemStack(Items.GOLD_INGOT, 63), new ItemStack(Items.GOLD_INGOT, 62)};
        for (int f = 0; f < 3; f++) {
            ((OxygenFurnaceBlockEntity) level.getBlockEntity(furnaces.get(f))).itemHandler.setStackInSlot(1, outputs[f]);
        }
        TestHost.tick(server, 195);
        assertEquals(List.of("1 iron_ingot, 1 stone, 1000 water", "1 iron_ingot, 63 gold_ingot, 1000 water", "-, 64 gold_ingot, 750 water"),
                furnaces.stream().map(this::contents).toList());
        assertFalse(lit(furnaces.get(0)) || lit(furnaces.get(1)));
    }

    @Test
    void superheatedIsFiveTimesFasterAndTheOutputGrows() {
        BlockPos pos = furnace(3, burner(SEETHING), Fluids.WATER, 1000, 2);
        // SEETHING divides the 195 ticks by five to 39, so the first craft lands on tick 39 and
        // the second on tick 78.
        TestHost.tick(server, 38);
        assertEquals("2 iron_ingot, -, 1000 water", contents(pos));
        TestHost.tick(server, 1);
        assertEquals("1 iron_ingot, 2 gold_ingot, 750 water", contents(pos));
        TestHost.tick(server, 39);
        assertEquals("-, 4 gold_ingot, 500 water", contents(pos));
        var recipes = server.getRecipeManager().getAllRecipesFor(DefensiveRecipes.OXYGEN_FURNACE_TYPE.get());
        // The output has grown to 4, yet the recipe's own result is still 2, which relies on
        // getResult handing out copies.
        assertEquals(2, recipes.get(0).value().getResult().getCount());
        TestHost.tick(server, 1);
        // With the input slot now empty, the furnace goes unlit on the next tick.
        assertFalse(lit(pos));
    }

    @Test
    void usingItOpensItsMenuAndItsContentsSaveLoadAndReachTheClient() {
        ServerPlayer player = TestHost.join(server);
        BlockPos pos = furnace(3, burner(KINDLED), Fluids.WATER, 1000, 2);
        TestHost.tick(server, 10);
        // Clicking the furnace with an empty hand opens its menu for the player.
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        OxygenFurnaceMenu menu = assertInstanceOf(OxygenFurnaceMenu.class, player.containerMenu);
        // 2 furnace slots, 27 inventory slots and 9 hotbar slots.
        assertEquals(38, menu.slots.size());
        assertEquals("2 iron_ingot, -", show(menu.getSlot(0).getItem()) + ", " + show(menu.getSlot(1).getItem()));
        // Progress is 10 after 10 ticks, followed by the max progress of 195.
        assertEquals(List.of(10, 195), menu.getDataSlots().stream().map(d -> d.get()).toList());
        Minecraft client = Minecraft.getInstance();
        // The client, ticked alongside the server by TestHost, has opened the matching screen and
        // mirrors the input slot.
        assertInstanceOf(OxygenFurnaceScreen.class, client.screen);
        assertEquals("2 iron_ingot", show(client.player.containerMenu.getSlot(0).getItem()));

        // Saving, loading into a new block entity and saving again must give the same tag, so no
        // field is lost on the round trip.
        CompoundTag saved = level.getBlockEntity(pos).saveWithFullMetadata(server.registryAccess());
        BlockEntity loaded = BlockEntity.loadStatic(pos, level.getBlockState(pos), saved, server.registryAccess());
        assertEquals(saved, loaded.saveWithFullMetadata(server.registryAccess()));
        assertEquals(10, saved.getInt("progress"));
        assertEquals("2 iron_ingot, -, 1000 water", contents(loaded));
        TestHost.tick(server, 185);
        // 10 + 185 = 195 ticks completes a craft, and the client's copy of the block entity shows
        // the new contents.
        assertEquals("1 iron_ingot, 2 gold_ingot, 750 water", contents(client.level.getBlockEntity(pos)));
    }
}
