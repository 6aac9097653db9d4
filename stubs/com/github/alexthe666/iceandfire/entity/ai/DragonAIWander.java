// Stand-in for Ice and Fire: a plain replacement so the mod builds and runs here.
package com.github.alexthe666.iceandfire.entity.ai;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import net.minecraft.world.entity.ai.goal.Goal;

/** Inert here: the mod only adds it. */
public class DragonAIWander extends Goal {
    public DragonAIWander(EntityDragonBase dragon, double speed) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
