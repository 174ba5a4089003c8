// Stand-in for Mine Mine no Mi.
package xyz.pixelatedw.mineminenomi.api.morph;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class QuadrupedMorphModel<T extends LivingEntity> extends QuadrupedModel<T> {
    public float swimAmount;

    public QuadrupedMorphModel(ModelPart root) { super(root); }

    public void setupHeadRotation(T entity, float headPitch, float netHeadYaw) {
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
    }

    public void setupAttackAnimation(T entity, float ageInTicks) {
        if (f_102608_ > 0) head.f_104204_ += Mth.m_14031_((float) Math.sqrt(f_102608_) * ((float) Math.PI * 2F)) * 0.2F;
    }

    public float rotlerpRad(float from, float to, float amount) {
        float d = (to - from) % ((float) Math.PI * 2F);
        if (d < -(float) Math.PI) d += (float) Math.PI * 2F;
        if (d >= (float) Math.PI) d -= (float) Math.PI * 2F;
        return from + amount * d;
    }

    public void m_6002_(HumanoidArm arm, PoseStack pose) { head.m_104299_(pose); }

    public ModelPart m_5585_() { return head; }
}
