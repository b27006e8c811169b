/*
 * Parses a flat list of numbers into a Lottie GradientColor. The list holds colorStopCount groups
 * of [position, red, green, blue], with components from 0 to 1, optionally followed by [position,
 * opacity] pairs. parseColors reads the numbers, builds opaque color stops, then hands the raw
 * list to addStops. addStops merges any opacity pairs into a single sorted stop list and fills in
 * missing RGB or alpha by interpolation. colorStopCount is instance state that parseColors may
 * overwrite: -1 means infer the count, and the inferred or forced value stays for later calls.
 */
package o;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.utils.MiscUtils;

public class GradientColorParser implements ValueParser {
    private int colorStopCount;

    @Override // o.ValueParser
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        return parseColors(jsonReader);
    }

    public GradientColorParser(int colorStopCount) {
        this.colorStopCount = colorStopCount;
    }

    // Reads color stops as [position, red, green, blue] groups, followed by optional [position, opacity] pairs
    public GradientColor parseColors(JsonReader jsonReader) throws IOException {
        List<Float> list = new ArrayList<>();
        // When the reader is not positioned at an array start, numbers are read from the current
        // container until hasNext is false.
        boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            list.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        // A single color stop at position 1 is turned into two stops at 0 and 1
        if (list.size() == 4 && list.get(0).floatValue() == 1.0f) {
            list.set(0, 0.0f);
            list.add(Float.valueOf(1.0f));
            list.add(list.get(1));
            list.add(list.get(2));
            list.add(list.get(3));
            this.colorStopCount = 2;
        }
        if (isArray) {
            jsonReader.endArray();
        }
        if (this.colorStopCount == -1) {
            // Uses integer division; for example, 8 numbers give 2 stops.
            this.colorStopCount = list.size() / 4;
        }
        int count = this.colorStopCount;
        float[] positions = new float[count];
        int[] colors = new int[count];
        int red = 0;
        int green = 0;
        // Components are scaled by 255 and truncated, so 0.5 becomes 127. red and green carry over
        // from earlier iterations of the same stop until blue completes its color, which always
        // has alpha 255.
        for (int i = 0; i < this.colorStopCount * 4; i++) {
            int stop = i / 4;
            double value = list.get(i).floatValue();
            int component = i % 4;
            if (component == 0) {
                // Positions must increase, so a repeated position is nudged forward
                if (stop > 0 && positions[stop - 1] >= (float) value) {
                    // For example, positions 0.5 and 0.5 become 0.5 and 0.51, which keeps the
                    // array increasing for the binary searches in addStops.
                    positions[stop] = (float) value + 0.01f;
                } else {
                    positions[stop] = (float) value;
                }
            } else if (component == 1) {
                red = (int) (value * 255.0);
            } else if (component == 2) {
                green = (int) (value * 255.0);
            } else if (component == 3) {
                colors[stop] = Color.argb(255, red, green, (int) (value * 255.0));
            }
        }
        return addStops(new GradientColor(positions, colors), list);
    }

    // Merges the opacity stops that follow the color stops into one list of gradient stops
    private GradientColor addStops(GradientColor gradientColor, List<Float> list) {
        int start = this.colorStopCount * 4;
        // With no numbers after the color groups, the opaque gradient is returned unchanged.
        if (list.size() <= start) {
            return gradientColor;
        }
        float[] positions = gradientColor.getPositions();
        int[] colors = gradientColor.getColors();
        int opacityStopCount = (list.size() - (this.colorStopCount * 4)) / 2;
        float[] opacityPositions = new float[opacityStopCount];
        float[] opacities = new float[opacityStopCount];
        int index = 0;
        int opacityIndex = 0;
        for (int i = this.colorStopCount * 4; i < list.size(); i++) {
            if (i % 2 == 0) {
                opacityPositions[opacityIndex] = list.get(i).floatValue();
            } else {
                opacities[opacityIndex] = list.get(i).floatValue();
                opacityIndex++;
            }
        }
        // Duplicates are kept; for example, color stops at 0 and 1 plus opacity stops at 0 and 1
        // give four merged positions: 0, 0, 1, 1.
        int mergedCount = this.colorStopCount + 0 + opacityStopCount;
        float[] mergedPositions = new float[mergedCount];
        int[] mergedColors = new int[mergedCount];
        int colorCount = this.colorStopCount;
        System.arraycopy(gradientColor.getPositions(), 0, mergedPositions, 0, colorCount);
        System.arraycopy(opacityPositions, 0, mergedPositions, colorCount, opacityStopCount);
        Arrays.sort(mergedPositions);
        while (true) {
            if (index >= mergedCount) {
                return new GradientColor(mergedPositions, mergedColors);
            }
            float position = mergedPositions[index];
            int colorStopIndex = Arrays.binarySearch(positions, position);
            int opacityStopIndex = Arrays.binarySearch(opacityPositions, position);
            // A position that is not a color stop, or that matches an opacity stop past the first,
            // takes that opacity with interpolated RGB. Otherwise the color stop's RGB is kept and
            // its alpha is interpolated from the opacity stops.
            if (colorStopIndex < 0 || opacityStopIndex > 0) {
                if (opacityStopIndex < 0) {
                    // Turns a negative search result back into its insertion point; for example,
                    // -3 becomes 2.
                    opacityStopIndex++;
                    opacityStopIndex = -opacityStopIndex;
                }
                mergedColors[index] = interpolateColor(position, opacities[opacityStopIndex], positions, colors);
            } else {
                mergedColors[index] = interpolateAlpha(position, colors[colorStopIndex], opacityPositions, opacities);
            }
            index++;
        }
    }

    private static int interpolateColor(float position, float opacity, float[] positions, int[] colors) {
        // The first color is returned as is, keeping alpha 255 and ignoring the opacity argument.
        if (colors.length < 2 || position == positions[0]) {
            return colors[0];
        }
        for (int i = 1; i < positions.length; i++) {
            float nextPosition = positions[i];
            // Picks the first stop at or past the position, or the last stop. For example, 0.25
            // between stops at 0 and 0.5 gives a fraction of 0.5.
            if (!(nextPosition < position) || i == positions.length - 1) {
                int previous = i - 1;
                float previousPosition = positions[previous];
                float fraction = (position - previousPosition) / (nextPosition - previousPosition);
                return Color.argb((int) (opacity * 255.0f), MiscUtils.lerp(Color.red(colors[previous]), Color.red(colors[i]), fraction), MiscUtils.lerp(Color.green(colors[previous]), Color.green(colors[i]), fraction), MiscUtils.lerp(Color.blue(colors[previous]), Color.blue(colors[i]), fraction));
            }
        }
        throw new IllegalArgumentException("Unreachable code.");
    }

    private static int interpolateAlpha(float position, int color, float[] opacityPositions, float[] opacities) {
        // Positions at or before the first opacity stop use the first opacity.
        if (opacities.length < 2 || position <= opacityPositions[0]) {
            return Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
        }
        for (int i = 1; i < opacityPositions.length; i++) {
            float stopPosition = opacityPositions[i];
            if (!(stopPosition < position) || i == opacityPositions.length - 1) {
                float opacity;
                // At or past the chosen stop, its opacity is used directly. Between stops, opacity
                // is interpolated, so 0 at 0 and 1 at 1 gives 0.5 at position 0.5, which becomes
                // alpha 127.
                if (stopPosition <= position) {
                    opacity = opacities[i];
                } else {
                    int previous = i - 1;
                    float previousPosition = opacityPositions[previous];
                    opacity = MiscUtils.lerp(opacities[previous], opacities[i], (position - previousPosition) / (stopPosition - previousPosition));
                }
                return Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        throw new IllegalArgumentException("Unreachable code.");
    }
}
