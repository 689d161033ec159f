/*
 * Client-side model for the steel throwing star. createLayer supplies the one-part "core" mesh
 * definition. The constructor stores the given root ModelPart and registers a render-type factory
 * with Model. m_7695_ forwards every render call to root as is, so all placement, lighting and
 * colouring is decided before the call.
 */
package net.priderio.createdefensive.entity.model.throwingstar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SteelThrowingStarModel extends Model {
	/**
	 * This field is public and static, so callers can read the texture location without holding a
	 * model instance.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("createdefensive", "textures/entity/projectiles/steel_throwing_star.png");
	private final ModelPart root;
	public SteelThrowingStarModel(ModelPart root) {
		// Passing RenderType::m_110446_ fixes how Model turns a texture location into a RenderType
		// for this model.
		super(RenderType::m_110446_);
		this.root = root;
	}
	public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("core", CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171481_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 0.0F),
		PartPose.f_171404_);
		// The mesh and the pair 32, 32 are the same in every sibling model, so they all share one
		// layer layout.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
