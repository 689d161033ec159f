// Stand-in for Minecraft's DamageSource: the type of some damage dealt.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

import javax.annotation.Nullable;

public class DamageSource {
    private final Holder<DamageType> type;

    /**
     * Both entities are ignored here; the game's source keeps them for its getters.
     */
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    public DamageType type() {
        return type.value();
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.unwrapKey().map(key::equals).orElse(false);
    }

    public String getMsgId() {
        return type().msgId();
    }
}
