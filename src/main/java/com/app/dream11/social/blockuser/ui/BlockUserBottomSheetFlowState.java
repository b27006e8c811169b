package com.app.dream11.social.blockuser.ui;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.DecodeState;
import o.ParamChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlockUserBottomSheetFlowState extends FlowState {
    public static final Companion Companion;
    private static final String GUID;
    private static final String SOURCE;
    private static final String TEAM_NAME;
    private static final String USER_ID;
    private static int guard = 1;
    private static int state;
    private static char[] alphabet;
    private static char gridWidth;

    static {
        initDecodeTable();
        Companion = new Companion((byte) 0);
        USER_ID = "userId";
        GUID = "";
        char[] encodedSource = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        SOURCE = decode(encodedSource, (byte) (83 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                (ViewConfiguration.getEdgeSlop() >> 16) + 6).intern();
        TEAM_NAME = "teamName";
        int i = guard + 113;
        state = i % 128;
        if (i % 2 != 0) {
            Object[] array = null;
            int length = array.length;
        }
    }

    public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
        super(FlowStates.BLOCK_USER_BOTTOM_SHEET, null, 2, null);
        ParamChecks.checkNotNullParameter(userGuid, "userGuid");
        ParamChecks.checkNotNullParameter(teamName, "teamName");
        char[] encodedName = {};
        byte offset = (byte) (KeyEvent.getDeadChar(0, 0) + 83);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        ParamChecks.checkNotNullParameter(source,
                decode(encodedName, offset, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7)
                        .intern());
        putExtra(BlockUserBottomSheetFlowState.USER_ID, (Serializable) Integer.valueOf(userId));
        putExtra(BlockUserBottomSheetFlowState.GUID, (Serializable) userGuid);
        putExtra(BlockUserBottomSheetFlowState.TEAM_NAME, (Serializable) teamName);
        putExtra(BlockUserBottomSheetFlowState.SOURCE, (Serializable) source);
    }

    public BlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int mask, DefaultConstructorMarker constructorMarker) {
        this(userId, userGuid, resolveTeamName(mask, teamName), source);
    }

    // Falls back to an empty team name when the default-argument mask marks it as omitted.
    private static String resolveTeamName(int mask, String teamName) {
        if ((mask & 4) != 0) {
            int i = state + 85;
            guard = i % 128;
            if (i % 2 == 0) {
                Object[] array = null;
                int length = array.length;
            }
            return "";
        }
        return teamName;
    }

    public final String getGUid() {
        int i = guard + 13;
        state = i % 128;
        if (i % 2 != 0) {
            String string = getString(BlockUserBottomSheetFlowState.GUID, "");
            Object[] array = null;
            int length = array.length;
            return string;
        }
        String string2 = getString(BlockUserBottomSheetFlowState.GUID, "");
        int i2 = guard;
        int i3 = i2 + 35;
        state = i3 % 128;
        int i4 = i3 % 2;
        return string2;
    }

    public final String getSource() {
        int i = state + 83;
        guard = i % 128;
        int i2 = i % 2;
        String string = getString(BlockUserBottomSheetFlowState.SOURCE, "");
        int i3 = state + 39;
        guard = i3 % 128;
        int i4 = i3 % 2;
        return string;
    }

    public final String getTeamName() {
        int i = state + 51;
        guard = i % 128;
        String string;
        if (i % 2 != 0) {
            string = getString(BlockUserBottomSheetFlowState.TEAM_NAME, "");
        } else {
            string = getString(BlockUserBottomSheetFlowState.TEAM_NAME, "");
            Object[] array = null;
            int length = array.length;
        }
        int i2 = state + 77;
        guard = i2 % 128;
        int i3 = i2 % 2;
        return string;
    }

    public final int getUserId() {
        int i = guard + 121;
        state = i % 128;
        int userId;
        if (i % 2 == 0) {
            userId = getInt(BlockUserBottomSheetFlowState.USER_ID, -1);
        } else {
            userId = getInt(BlockUserBottomSheetFlowState.USER_ID, -1);
            Object[] array = null;
            int length = array.length;
        }
        int i2 = state + 49;
        guard = i2 % 128;
        int i3 = i2 % 2;
        return userId;
    }

    // Decodes an obfuscated string: character pairs are looked up in a square grid,
    // then every character is XOR-ed with a fixed mask.
    private static String decode(char[] input, byte offset, int length) {
        String result;
        synchronized (DecodeState.lock) {
            char[] table = alphabet;
            char width = gridWidth;
            char[] output = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                output[pairEnd] = (char) (input[pairEnd] - offset);
            } else {
                pairEnd = length;
            }
            int i = 0;
            if (pairEnd > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairEnd) {
                    DecodeState.first = input[DecodeState.index];
                    DecodeState.second = input[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - offset);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    } else {
                        DecodeState.firstRow = DecodeState.first / width;
                        DecodeState.firstColumn = DecodeState.first % width;
                        DecodeState.secondRow = DecodeState.second / width;
                        DecodeState.secondColumn = DecodeState.second % width;
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + width - 1) % width;
                            DecodeState.secondRow = (DecodeState.secondRow + width - 1) % width;
                            int firstIndex = DecodeState.firstRow * width + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * width + DecodeState.secondColumn;
                            output[DecodeState.index] = table[firstIndex];
                            output[DecodeState.index + 1] = table[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = (DecodeState.firstColumn + width - 1) % width;
                            DecodeState.secondColumn = (DecodeState.secondColumn + width - 1) % width;
                            int firstIndex = DecodeState.firstRow * width + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * width + DecodeState.secondColumn;
                            output[DecodeState.index] = table[firstIndex];
                            output[DecodeState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DecodeState.firstRow * width + DecodeState.secondColumn;
                            int secondIndex = DecodeState.secondRow * width + DecodeState.firstColumn;
                            output[DecodeState.index] = table[firstIndex];
                            output[DecodeState.index + 1] = table[secondIndex];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            for (; i < length; i++) {
                output[i] ^= 0x359a;
            }
            result = new String(output);
        }
        return result;
    }

    static void initDecodeTable() {
        gridWidth = '\u0003';
        alphabet = new char[]{};
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
