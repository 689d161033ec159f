// Stand-in for NeoForge's FluidType: a fluid's shared properties and name.
package net.neoforged.neoforge.fluids;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import javax.annotation.Nullable;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;
    @Nullable private String descriptionId;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            descriptionId = Util.makeDescriptionId("fluid_type", NeoForgeRegistries.FLUID_TYPES.getKey(this));
        }
        return descriptionId;
    }

    public Component getDescription() {
        return Component.translatable(getDescriptionId());
    }

    public Component getDescription(FluidStack stack) {
        return getDescription();
    }

    public static final class Properties {
        @Nullable private String descriptionId;

        private Properties() {}

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        /**
         * Density is discarded here, as is viscosity below; NeoForge stores both, and FluidType
         * reports them.
         */
        public Properties density(int density) {
            return this;
        }

        public Properties viscosity(int viscosity) {
            return this;
        }
    }
}
