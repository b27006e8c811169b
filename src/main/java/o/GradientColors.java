/*
 * Holds matching arrays of gradient stop positions and colors; the getters hand out the arrays
 * themselves, and interpolate overwrites them in place with a blend of two other gradients.
 */
package o;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

public class GradientColors
{
    private final int[] colors;
    private final float[] positions;
    
    public GradientColors(final float[] positions, final int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
    
    public float[] getPositions() {
        return this.positions;
    }
    
    public int[] getColors() {
        return this.colors;
    }
    
    public int size() {
        return this.colors.length;
    }
    
    /**
     * Writes into this object's arrays, which must be at least as long as the inputs. Positions
     * use MiscUtils.lerp and colors use GammaEvaluator, both with fraction n, so n = 0 copies the
     * first gradient's positions.
     */
    public void interpolate(final GradientColors gradientColors, final GradientColors gradientColors2, final float n) {
        if (gradientColors.colors.length != gradientColors2.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + gradientColors.colors.length + " vs " + gradientColors2.colors.length + ")");
        }
        for (int i = 0; i < gradientColors.colors.length; ++i) {
            this.positions[i] = MiscUtils.lerp(gradientColors.positions[i], gradientColors2.positions[i], n);
            this.colors[i] = GammaEvaluator.evaluate(n, gradientColors.colors[i], gradientColors2.colors[i]);
        }
    }
}
