// Stand-in for Minecraft's RenderType: a named render state, as a value a buffer source is asked for
// (NeoForge makes create and CompositeState public).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;

public abstract class RenderType extends RenderStateShard {
    /**
     * The format, mode and buffer size are dropped here, while the game's render type keeps them
     * to build and draw its vertex buffers.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize) {
        super(name);
    }

    /**
     * The crumbling and sort-on-upload flags are ignored here, where the game stores both on the
     * render type it returns.
     */
    public static CompositeRenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                             boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, state);
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        // Each call builds a new render type here, so two calls with the same texture give unequal
        // values, whereas the game memoizes entity cutout per texture and also sets an overlay
        // state.
        return create("entity_cutout", DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 1536, true, false,
                CompositeState.builder().setShaderState(RENDERTYPE_ENTITY_CUTOUT_SHADER).setTextureState(new TextureStateShard(texture, false, false))
                        .setTransparencyState(NO_TRANSPARENCY).setLightmapState(LIGHTMAP).createCompositeState(true));
    }

    public static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        private CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, CompositeState state) {
            super(name, format, mode, bufferSize);
            this.state = state;
        }

        public CompositeState state() {
            return state;
        }
    }

    public record CompositeState(@Nullable ShaderStateShard shaderState, @Nullable TextureStateShard textureState,
                                 @Nullable TransparencyStateShard transparencyState, @Nullable LightmapStateShard lightmapState,
                                 @Nullable DepthTestStateShard depthTestState, @Nullable CullStateShard cullState,
                                 @Nullable LayeringStateShard layeringState, @Nullable WriteMaskStateShard writeMaskState, boolean outline) {
        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private ShaderStateShard shaderState;
            private TextureStateShard textureState;
            private TransparencyStateShard transparencyState;
            private LightmapStateShard lightmapState;
            private DepthTestStateShard depthTestState;
            private CullStateShard cullState;
            private LayeringStateShard layeringState;
            private WriteMaskStateShard writeMaskState;

            public CompositeStateBuilder setShaderState(ShaderStateShard state) {
                shaderState = state;
                return this;
            }

            public CompositeStateBuilder setTextureState(TextureStateShard state) {
                textureState = state;
                return this;
            }

            public CompositeStateBuilder setTransparencyState(TransparencyStateShard state) {
                transparencyState = state;
                return this;
            }

            public CompositeStateBuilder setLightmapState(LightmapStateShard state) {
                lightmapState = state;
                return this;
            }

            public CompositeStateBuilder setDepthTestState(DepthTestStateShard state) {
                depthTestState = state;
                return this;
            }

            public CompositeStateBuilder setCullState(CullStateShard state) {
                cullState = state;
                return this;
            }

            public CompositeStateBuilder setLayeringState(LayeringStateShard state) {
                layeringState = state;
                return this;
            }

            public CompositeStateBuilder setWriteMaskState(WriteMaskStateShard state) {
                writeMaskState = state;
                return this;
            }

            public CompositeState createCompositeState(boolean outline) {
                return new CompositeState(shaderState, textureState, transparencyState, lightmapState, depthTestState, cullState,
                        layeringState, writeMaskState, outline);
            }
        }
    }
}
