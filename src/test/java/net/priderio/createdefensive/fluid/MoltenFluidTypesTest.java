/*
 * Checks that the twelve molten metal fluid types are registered. Their client extensions must
 * report the expected tint and the shared still and flowing textures. For sodium, the fog colour
 * must also differ from the tint.
 */
package net.priderio.createdefensive.fluid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.priderio.createdefensive.TestHost;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class MoltenFluidTypesTest {
    /**
     * Tints are ARGB; every entry shares the alpha 0xA1 and differs only in its RGB.
     */
    private static final Map<String, Integer> TINTS = Map.ofEntries(Map.entry("lead", 0xA1646072), Map.entry("netherite", 0xA1867B86),
            Map.entry("nickel", 0xA1EEEFC8), Map.entry("pig_iron", 0xA1D3C1BB), Map.entry("platinum", 0xA1E9FEFF),
            Map.entry("polonium", 0xA181A193), Map.entry("rose_gold", 0xA1FFCBF9), Map.entry("salt", 0xA1E3733F),
            Map.entry("silver", 0xA1C0C8C9), Map.entry("sodium", 0xA1E1E45C), Map.entry("staballoy", 0xA1A7B6A1),
            Map.entry("steel", 0xA1CECECE));
    private static final ResourceLocation STILL = ResourceLocation.parse("createdefensive:block/molten_metal_still");
    private static final ResourceLocation FLOW = ResourceLocation.parse("createdefensive:block/molten_metal_flow");

    static {
        // The server is started first so that the fluid type registry the lookups read is filled.
        TestHost.server();
    }

    private static BaseFluidType type(String metal) {
        return (BaseFluidType) NeoForgeRegistries.FLUID_TYPES.get(ResourceLocation.parse("createdefensive:molten_" + metal + "_fluid"));
    }

    private static Vector3f fog(String metal) {
        // Every argument but the last is a placeholder, and the input colour is (-1, -1, -1), so a
        // result matching the expected fog colour does not come from that input.
        return IClientFluidTypeExtensions.of(type(metal)).modifyFogColor(null, 0, null, 0, 0, new Vector3f(-1));
    }

    @Test
    void twelveTypesRegisteredWithTheirLookOnTheClient() {
        TINTS.forEach((metal, tint) -> {
            IClientFluidTypeExtensions client = IClientFluidTypeExtensions.of(type(metal));
            assertEquals(tint, client.getTintColor(), metal);
            // The overlay texture is the flowing one, and all twelve types share both textures.
            assertEquals(List.of(STILL, FLOW, FLOW), List.of(client.getStillTexture(), client.getFlowingTexture(), client.getOverlayTexture()));
        });
        // The fog colour is set apart from the tint: sodium's fog blue is 98, its tint's 0x5C.
        assertEquals(new Vector3f(225f / 255f, 228f / 255f, 98f / 255f), fog("sodium"));
    }
}
