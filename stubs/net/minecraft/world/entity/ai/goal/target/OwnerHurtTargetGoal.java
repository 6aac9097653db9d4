// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/** Inert here: the mod only adds it. */
public class OwnerHurtTargetGoal extends Goal {
    public OwnerHurtTargetGoal(TamableAnimal animal) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
