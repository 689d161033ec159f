// Stand-in for Mojang's DefaultVertexFormat: the vertex layouts this project names.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat POSITION_COLOR_NORMAL = new VertexFormat("position_color_normal");
    public static final VertexFormat NEW_ENTITY = new VertexFormat("new_entity");

    private DefaultVertexFormat() {}
}
