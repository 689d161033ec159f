// Stand-in for NeoForge's FluidStack: a fluid and an amount in millibuckets, saved as {"id", "amount"}.
package net.neoforged.neoforge.fluids;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import javax.annotation.Nullable;

public final class FluidStack {
    private static final Codec<Fluid> FLUID_NON_EMPTY_CODEC = BuiltInRegistries.FLUID.byNameCodec()
            .flatXmap(f -> f == Fluids.EMPTY ? DataResult.error(() -> "Fluid must not be minecraft:empty") : DataResult.success(f), DataResult::success);
    /**
     * Any int is accepted for the amount, zero and negatives included; NeoForge's codec requires a
     * positive amount and also saves a components field.
     */
    public static final Codec<FluidStack> CODEC = RecordCodecBuilder.create(i -> i.group(
            FLUID_NON_EMPTY_CODEC.fieldOf("id").forGetter(FluidStack::getFluid),
            Codec.INT.fieldOf("amount").forGetter(FluidStack::getAmount)
    ).apply(i, FluidStack::new));
    /** Amount 0 stands for the empty stack; otherwise the amount, then the fluid id. */
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        buf.writeVarInt(stack.getAmount());
        if (!stack.isEmpty()) {
            buf.writeResourceLocation(BuiltInRegistries.FLUID.getKey(stack.getFluid()));
        }
    }, buf -> {
        int amount = buf.readVarInt();
        return amount <= 0 ? FluidStack.EMPTY : new FluidStack(BuiltInRegistries.FLUID.get(buf.readResourceLocation()), amount);
    });
    /**
     * This is the optional codec itself, so empty stacks are written and read; NeoForge's
     * STREAM_CODEC throws when encoding or decoding an empty stack.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStack> STREAM_CODEC = OPTIONAL_STREAM_CODEC;
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    @Nullable private final Fluid fluid;
    private int amount;

    public FluidStack(@Nullable Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() {
        return fluid == null || fluid == Fluids.EMPTY || amount <= 0;
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluids.EMPTY : fluid;
    }

    public FluidType getFluidType() {
        return getFluid().getFluidType();
    }

    public boolean is(Fluid other) {
        return getFluid() == other;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void grow(int amount) {
        this.amount += amount;
    }

    public void shrink(int amount) {
        this.amount -= amount;
    }

    public FluidStack copy() {
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public FluidStack copyWithAmount(int amount) {
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public Component getHoverName() {
        return getFluidType().getDescription(this);
    }

    public static boolean isSameFluid(FluidStack a, FluidStack b) {
        return a.getFluid() == b.getFluid();
    }

    /** This host's fluid stacks carry no components, so the same fluid is enough. */
    public static boolean isSameFluidSameComponents(FluidStack a, FluidStack b) {
        return isSameFluid(a, b);
    }

    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) {
            throw new IllegalStateException("Cannot encode empty FluidStack");
        }
        return CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow();
    }

    public static FluidStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : CODEC.parse(NbtOps.INSTANCE, tag).resultOrPartial(System.err::println).orElse(EMPTY);
    }

    @Override
    public String toString() {
        return getAmount() + " " + BuiltInRegistries.FLUID.getKey(getFluid());
    }
}
