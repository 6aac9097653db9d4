// Stand-in for Minecraft 1.20.1: a plain replacement so the mod builds and runs here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Sets the mob's motion toward its wanted position, or sideways for a strafe, at its movement speed. */
public class MoveControl {
    protected final Mob mob;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    protected float strafeForwards, strafeRight;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { this.mob = mob; }

    public boolean m_24995_() { return f_24981_ == Operation.MOVE_TO; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    public void m_24988_(float forwards, float right) {
        strafeForwards = forwards;
        strafeRight = right;
        f_24981_ = Operation.STRAFE;
    }

    /**
     * Sets motion directly and ignores the wanted height, unlike Minecraft, which turns the mob,
     * sets its forward speed and jumps toward higher ground.
     */
    public void m_8126_() {
        double speed = mob.m_21133_(Attributes.f_22279_);
        Vec3 motion = mob.m_20184_();
        if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            Vec3 way = new Vec3(f_24975_ - mob.m_20185_(), 0, f_24977_ - mob.m_20189_());
            if (way.m_82553_() < 0.1) return;
            Vec3 step = way.m_82541_().m_82490_(speed * f_24978_);
            mob.m_20334_(step.f_82479_, motion.f_82480_, step.f_82481_);
        } else if (f_24981_ == Operation.STRAFE) {
            f_24981_ = Operation.WAIT;
            Vec3 look = mob.m_20154_();
            double forwards = strafeForwards * speed, right = strafeRight * speed;
            mob.m_20334_(look.f_82479_ * forwards - look.f_82481_ * right, motion.f_82480_, look.f_82481_ * forwards + look.f_82479_ * right);
        }
    }

    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
