package o;

import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.app.dream11.model.FlowState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LeagueParams {
    public static final Decryptor INSTANCE = new Decryptor((byte) 0);

    public static final class Decryptor {
        private static int callCounter;
        private static int lastCounter = 1;
        private static char gridWidth = '\u0003';
        private static char[] keyTable = {};

        private Decryptor() {
        }

        public Decryptor(byte marker) {
            this();
        }

        // Substitutes character pairs through the key table, then XORs every character.
        private static String decode(char[] encoded, byte shift, int length) {
            String str;
            synchronized (DecodeState.INSTANCE) {
                char[] table = keyTable;
                char width = gridWidth;
                int pos = 0;
                char[] decoded = new char[length];
                int pairLength = length;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - shift);
                }
                if (pairLength > 1) {
                    DecodeState.index = 0;
                    while (DecodeState.index < pairLength) {
                        DecodeState.first = encoded[DecodeState.index];
                        DecodeState.second = encoded[DecodeState.index + 1];
                        if (DecodeState.first == DecodeState.second) {
                            decoded[DecodeState.index] = (char) (DecodeState.first - shift);
                            decoded[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                        } else {
                            DecodeState.firstRow = DecodeState.first / width;
                            DecodeState.firstCol = DecodeState.first % width;
                            DecodeState.secondRow = DecodeState.second / width;
                            DecodeState.secondCol = DecodeState.second % width;
                            if (DecodeState.firstCol == DecodeState.secondCol) {
                                DecodeState.firstRow = ((DecodeState.firstRow + width) - 1) % width;
                                DecodeState.secondRow = ((DecodeState.secondRow + width) - 1) % width;
                                decoded[DecodeState.index] = table[(DecodeState.firstRow * width) + DecodeState.firstCol];
                                decoded[DecodeState.index + 1] = table[(DecodeState.secondRow * width) + DecodeState.secondCol];
                            } else if (DecodeState.firstRow == DecodeState.secondRow) {
                                DecodeState.firstCol = ((DecodeState.firstCol + width) - 1) % width;
                                DecodeState.secondCol = ((DecodeState.secondCol + width) - 1) % width;
                                decoded[DecodeState.index] = table[(DecodeState.firstRow * width) + DecodeState.firstCol];
                                decoded[DecodeState.index + 1] = table[(DecodeState.secondRow * width) + DecodeState.secondCol];
                            } else {
                                decoded[DecodeState.index] = table[(DecodeState.firstRow * width) + DecodeState.secondCol];
                                decoded[DecodeState.index + 1] = table[(DecodeState.secondRow * width) + DecodeState.firstCol];
                            }
                        }
                        DecodeState.index += 2;
                    }
                }
                while (pos < length) {
                    decoded[pos] = (char) (decoded[pos] ^ 0x359a);
                    pos++;
                }
                str = new String(decoded);
            }
            return str;
        }

        public static Map<String, Serializable> buildParams(FlowState flowState) {
            Checks.checkNotNullParameter(flowState, "flowState");
            Map<String, Serializable> params = new HashMap<>();
            params.put("sourceScreen", "leagueActivity");
            params.put("previousScreenName", "leagueActivity");
            char[] encodedKey = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float maxVolume = AudioTrack.getMaxVolume();
            params.put(decode(encodedKey,
                    (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 66),
                    12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    flowState.getString(decode(new char[]{},
                            (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 66), 11 - View.MeasureSpec.getMode(0))
                            .intern()));
            // Counter bookkeeping; the parity is not used.
            int counter = callCounter + 95;
            lastCounter = counter % 128;
            int parity = counter % 2;
            return params;
        }
    }
}
