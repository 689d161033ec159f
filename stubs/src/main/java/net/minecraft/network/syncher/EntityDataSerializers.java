// Stand-in for Minecraft's EntityDataSerializers: the value kinds this project syncs.
package net.minecraft.network.syncher;

import net.minecraft.network.codec.ByteBufCodecs;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.forValueType(ByteBufCodecs.FLOAT);
    private EntityDataSerializers() {}
}
