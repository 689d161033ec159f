/*
 * Runs a heated processing machine that turns an item in slot 0 plus fluid from an 8000 mB tank
 * into a result in slot 1. Each server tick, `tick` reads the heat source in the block below,
 * looks up and caches a matching recipe, and advances `progress` toward `MAX_PROGRESS`; on
 * completion `process` consumes one item and 250 mB and fills the output slot. Any change to the
 * input slot or the tank clears the cached recipe, so the next tick searches again. The menu reads
 * progress through `data`, while inventory and tank reach clients through the update tag and
 * packet.
 */
package net.priderio.createdefensive.block.entity.machine;

import com.simibubi.create.AllTags;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.foundation.utility.BlockHelper;

import net.priderio.createdefensive.block.DefensiveBlockEntities;
import net.priderio.createdefensive.block.custom.machine.OxygenFurnaceBlock;
import net.priderio.createdefensive.recipe.DefensiveRecipes;
import net.priderio.createdefensive.recipe.custom.FluidItemInput;
import net.priderio.createdefensive.recipe.type.OxygenFurnaceRecipe;
import net.priderio.createdefensive.screen.menu.OxygenFurnaceMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class OxygenFurnaceBlockEntity extends BlockEntity implements MenuProvider {
    public final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            if (level != null && !level.isClientSide) {
                level.sendBlockUpdated(
                        worldPosition,
                        getBlockState(),
                        getBlockState(),
                        3  // block update flag | client sync flag
                );
            }
            setChanged();

            // Only input-slot changes invalidate the cached recipe; taking items from output slot
            // 1 leaves it in place.
            if (slot == 0) {
                currentRecipe = null;
            }
        }

        // Inserts through the handler are accepted only into slot 0, so slot 1 acts as output
        // only; `process` fills it with `setStackInSlot` instead.
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return slot == 0;
        }
    };

    private final FluidTank inputTank = new FluidTank(8000) {
        @Override
        protected void onContentsChanged() {
            if (level != null && !level.isClientSide) {
                level.sendBlockUpdated(
                        worldPosition,
                        getBlockState(),
                        getBlockState(),
                        3
                );
            }
            setChanged();
            // Any fluid change, including the 250 mB drained by `process`, forces a fresh recipe
            // lookup on the next tick.
            currentRecipe = null;
        }
    };

    protected final ContainerData data;
    private int progress = 0;
    /**
     * At 1 point per tick a craft takes 195 ticks; superheated adds 5 per tick, so it takes 39
     * ticks.
     */
    private static final int MAX_PROGRESS = 195;

    @Nullable private OxygenFurnaceRecipe currentRecipe = null;

    public OxygenFurnaceBlockEntity(BlockPos pos, BlockState blockState) {
        super(DefensiveBlockEntities.OXYGEN_FURNACE_BE.get(), pos, blockState);
        // Exposes two ints to the menu: index 0 is live progress and index 1 the fixed maximum;
        // only index 0 can be written back.
        this.data = new ContainerData() {
            public int get(int index) {
                return switch (index) {
                    case 0 -> progress;
                    case 1 -> MAX_PROGRESS;
                    default -> 0;
                };
            }

            public void set(int index, int value) {
                if (index == 0) progress = value;
            }

            public int getCount() {
                return 2;
            }
        };
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.createdefensive.oxygen_furnace");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new OxygenFurnaceMenu(containerId, inventory, this, this.data);
    }

    /**
     * Returns null when there is no level or the input slot is empty; an empty tank is still
     * passed, so fluid matching is left to the recipe.
     */
    @Nullable
    private OxygenFurnaceRecipe findRecipe() {
        if (this.level == null) return null;
        ItemStack input = itemHandler.getStackInSlot(0);
        FluidStack fluidInput = inputTank.getFluid();
        if (input.isEmpty()) return null;

        FluidItemInput recipeInput = new FluidItemInput(input, fluidInput);
        return this.level.getRecipeManager()
                .getRecipeFor(DefensiveRecipes.OXYGEN_FURNACE_TYPE.get(), recipeInput, this.level)
                .map(RecipeHolder::value)
                .orElse(null);
    }

    /**
     * Checks that the result fits in slot 1, e.g. 62 of the same item with max 64 accepts a result
     * of 2 (64 ≤ 64) but not 3.
     */
    private boolean canOutput(OxygenFurnaceRecipe recipe) {
        ItemStack outputSlot = itemHandler.getStackInSlot(1);
        ItemStack recipeResult = recipe.getResult();

        if (outputSlot.isEmpty()) return true;
        if (!ItemStack.isSameItemSameComponents(outputSlot, recipeResult)) return false;
        return outputSlot.getCount() + recipeResult.getCount() <= outputSlot.getMaxStackSize();
    }

    /**
     * Order matters: heat, then recipe, then output room, then fluid. Losing heat or having no
     * recipe resets progress, but a full output slot only pauses and keeps progress.
     */
    public void tick(Level level, BlockPos pos, BlockState state, OxygenFurnaceBlockEntity blockEntity) {
        BlazeBurnerBlock.HeatLevel heat = getHeatLevelOf(level.getBlockState(pos.below()));
        if (!heat.isAtLeast(HeatCondition.HEATED.visualizeAsBlazeBurner())) {
            this.setLit(level, pos, state, false);
            this.progress = 0;
            return;
        }

        if (this.currentRecipe == null) {
            this.currentRecipe = this.findRecipe();
        }

        if (this.currentRecipe == null) {
            this.setLit(level, pos, state, false);
            this.progress = 0;
            return;
        }

        if (!this.canOutput(this.currentRecipe)) {
            this.setLit(level, pos, state, false);
            return;
        }

        this.setLit(level, pos, state, true);

        // Requires the recipe's fluid to match and at least 250 mB, the same amount `process`
        // drains, so a craft never starts short of fluid.
        if (!this.inputTank.isEmpty()
                && this.currentRecipe.getFluidIngredient().test(this.inputTank.getFluid())
                && 250 <= this.inputTank.getFluidAmount()) {
            progress += heat.isAtLeast(HeatCondition.SUPERHEATED.visualizeAsBlazeBurner()) ? 5 : 1;
            if (this.progress >= MAX_PROGRESS) {
                this.process(this.currentRecipe);
                // The recipe is cleared so the next tick re-checks the now-reduced input and
                // fluid.
                this.progress = 0;
                this.currentRecipe = null;
            }
            setChanged();
        } else {
            this.progress = 0;
            // The state passed in predates the setLit(true) above, so the current one is read.
            this.setLit(level, pos, level.getBlockState(pos), false);
        }
    }

    /**
     * Callers must first pass `canOutput`, since the output slot is grown without a stack-size
     * check.
     */
    private void process(OxygenFurnaceRecipe recipe) {
        this.itemHandler.extractItem(0, 1, false);
        this.inputTank.drain(250, IFluidHandler.FluidAction.EXECUTE);

        ItemStack outputSlot = this.itemHandler.getStackInSlot(1);
        if (outputSlot.isEmpty()) {
            this.itemHandler.setStackInSlot(1, recipe.getResult());
        } else {
            // Grows the stack returned by `getStackInSlot` in place, so `sendBlockUpdated` below
            // is what syncs the change.
            outputSlot.grow(recipe.getResult().getCount());
        }

        this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), 3);
        this.setChanged();
    }

    /**
     * Only writes the block state when LIT actually changes, avoiding a block update every tick.
     */
    private void setLit(Level level, BlockPos pos, BlockState state, boolean lit) {
        if (state.getValue(OxygenFurnaceBlock.LIT) != lit) {
            level.setBlockAndUpdate(pos, state.setValue(OxygenFurnaceBlock.LIT, lit));
        }
    }

    public boolean isLit() {
        return this.getBlockState().getValue(OxygenFurnaceBlock.LIT);
    }

    /**
     * The same tank and handler are returned for every side; `side` is ignored.
     */
    public IFluidHandler getFluidHandler(Direction side) {
        return inputTank;
    }

    public IItemHandler getItemHandler(Direction side) {
        return itemHandler;
    }

    public FluidStack getFluidStack() {
        return this.inputTank.getFluid();
    }

    public int getTankCapacity() {
        return inputTank.getCapacity();
    }

    /**
     * Copies the stacks into a `SimpleContainer` so `Containers.dropContents` can spill both slots
     * at this position.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.setItem(i, itemHandler.getStackInSlot(i));
        }

        Containers.dropContents(this.level, this.worldPosition, inventory);
    }

    /**
     * The keys "inventory", "tank" and "progress" must match those read in `loadAdditional`.
     */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("inventory", itemHandler.serializeNBT(registries));
        tag.put("tank", inputTank.writeToNBT(registries, new CompoundTag()));
        tag.putInt("progress", progress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
        inputTank.readFromNBT(registries, tag.getCompound("tank"));
        progress = tag.getInt("progress");
    }

    /**
     * Carries only tank and inventory; progress reaches the client through `data` while the menu
     * is open.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.put("tank", this.inputTank.writeToNBT(registries, new CompoundTag()));
        tag.put("inventory", this.itemHandler.serializeNBT(registries));
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        this.inputTank.readFromNBT(registries, tag.getCompound("tank"));
        this.itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
    }

    /**
     * A block with a `HEAT_LEVEL` property reports its own level; otherwise a tagged passive
     * heater that is not unheated counts as `SMOULDERING`, and anything else as `NONE`.
     */
    public static BlazeBurnerBlock.HeatLevel getHeatLevelOf(BlockState state) {
        if (state.hasProperty(BlazeBurnerBlock.HEAT_LEVEL))
            return state.getValue(BlazeBurnerBlock.HEAT_LEVEL);
        return AllTags.AllBlockTags.PASSIVE_BOILER_HEATERS.matches(state) && BlockHelper.isNotUnheated(state)
                ? BlazeBurnerBlock.HeatLevel.SMOULDERING
                : BlazeBurnerBlock.HeatLevel.NONE;
    }

    /**
     * `ClientboundBlockEntityDataPacket.create` builds its payload from `getUpdateTag`, so these
     * syncs carry tank and inventory only.
     */
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
