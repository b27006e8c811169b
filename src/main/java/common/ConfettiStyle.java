/*
 * Sets up a confetti emission for a view: one default color, one default shape, angle and speed
 * randomizers, and emission settings. isComplete reads renderSystem, which is expected to be
 * assigned before that call.
 */
package common;

import com.fentavio.storyly.util.animation.b_2;

import java.util.Random;

public final class ConfettiStyle {
    public final b_2 konfettiView;
    public int[] colors = new int[]{-65536};
    public ParticleRenderer renderSystem;
    public ConfettiShape[] shapes = new ConfettiShape[]{ConfettiShape.Preset.DEFAULT};
    public AngleRandomizer angleGenerator;
    public SpeedRandomizer speedGenerator;
    public EmissionSettings emitterConfig;

    public ConfettiStyle(b_2 konfettiView) {
        Checks.checkParameter(konfettiView, "konfettiView");
        this.konfettiView = konfettiView;
        // One Random is shared, so the angle and speed generators draw from a single sequence.
        Random random = new Random();
        this.angleGenerator = new AngleRandomizer(random);
        this.speedGenerator = new SpeedRandomizer(random);
        new ConfettiSize(16, 0.0f, 2);
        this.emitterConfig = new EmissionSettings(false, 0, false, false, 15);
    }

    public final boolean isComplete() {
        ParticleRenderer system = this.renderSystem;
        if (system == null) {
            Checks.uninitialized("renderSystem");
            system = null;
        }
        // Complete only once no particles remain, and either the emitter has finished or the
        // system is disabled.
        return system.emitter.isFinished() && system.particles.size() == 0 || !system.enabled && system.particles.size() == 0;
    }
}
