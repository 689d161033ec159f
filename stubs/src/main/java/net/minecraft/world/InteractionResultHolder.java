// Stand-in for Minecraft's InteractionResultHolder: an outcome with the resulting object (usually the stack).
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Both arguments are dropped in this stub; the game's holder keeps them.
     */
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    public static <T> InteractionResultHolder<T> consume(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    public static <T> InteractionResultHolder<T> fail(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }
}
