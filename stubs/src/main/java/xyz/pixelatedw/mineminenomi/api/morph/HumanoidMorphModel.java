// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.morph;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidMorphModel<T extends LivingEntity> extends HumanoidModel<T> {
    public HumanoidMorphModel(ModelPart root) { super(root); }

    public void setupHeadRotation(T entity, float headPitch, float netHeadYaw) {
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
        f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
    }

    public boolean renderFirstPersonArm(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a, HumanoidArm side, boolean isLeg) {
        (side == HumanoidArm.LEFT ? f_102812_ : f_102811_).m_104306_(pose, buffer, light, overlay, r, g, b, a);
        return true;
    }
}
