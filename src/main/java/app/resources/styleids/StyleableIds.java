/*
 * Holds constant int arrays under lettered names; several are empty and several share values, and
 * each is still a separate array object even where contents match.
 */
package app.resources.styleids;

public final class StyleableIds {
    public static final int[] groupA = {2130969277, 2130969278, 2130969279};
    /**
     * Empty groups are distinct zero-length arrays, so callers get a length of zero rather than
     * null.
     */
    public static final int[] groupB = new int[0];
    public static final int[] groupC = new int[0];
    public static final int[] groupD = {2130968739, 2130968758, 2130968759, 2130968760, 2130969538, 2130969557, 2130969558};
    public static final int[] groupE = {2130968778, 2130968781};
    public static final int[] groupF = {2130968779, 2130969355, 2130969539};
    public static final int[] groupG = {2130968666, 2130968667};
    /**
     * Holds only the first value of groupG.
     */
    public static final int[] groupH = {2130968666};
    public static final int[] groupI = {2130969192, 2130969288};
    public static final int[] groupJ = {16843017, 16843264, 2130969111};
    public static final int[] groupK = {16843296};
    public static final int[] groupL = new int[0];
    public static final int[] groupM = {2130968738, 2130969538, 2130969558};
    public static final int[] groupN = new int[0];
    public static final int[] groupO = new int[0];
    public static final int[] groupP = {2130968712, 2130969795};
    /**
     * Same contents as groupP but a separate array, so an identity comparison between the two
     * fails.
     */
    public static final int[] groupQ = {2130968712, 2130969795};
    public static final int[] groupR = {2130969541, 2130969544};
    public static final int[] groupS = {16843958, 16844159, 2130969286};
    /**
     * Differs from groupS only in its first value.
     */
    public static final int[] groupT = {16842804, 16844159, 2130969286};
    public static final int[] groupU = {2130969420, 2130969614, 2130969746};
    public static final int[] groupV = {2130969355};
    public static final int[] groupW = {2130968673};
    /**
     * The largest group, with ten values.
     */
    public static final int[] groupX = {2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968889, 2130968890,
            2130968891, 2130968892, 2130968893};
    public static final int[] groupY = new int[0];
    public static final int[] groupZ = new int[0];
    public static final int[] groupAa = {2130969709};
    public static final int[] groupBa = new int[0];
    /**
     * Shares its first value with groupT.
     */
    public static final int[] groupCa = {16842804, 2130969018, 2130969019};
}
