/*
 * Holds constant int arrays of attribute ids, and each name gives the array's length or marks it
 * as empty. The final modifier fixes only the array reference, so any code holding one of these
 * arrays can still change its elements.
 */
package app.resources;

public final class StyleableIds {
  /**
   * Empty arrays like this one have length zero, so any index into them throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] EMPTY_ATTRS_A = {};

  public static final int[] ACCESSIBILITY_ATTRS = {16842931};

  public static final int[] CHECKABLE_ATTRS = {16843071};

  public static final int[] SIX_ATTRS = {2130968660, 2130968667, 2130968846, 2130969211, 2130969990, 2130970143};

  public static final int[] EMPTY_ATTRS_E = {};

  public static final int[] FOUR_ATTRS_F = {16843033, 2130969948, 2130970125, 2130970126};

  public static final int[] FOUR_ATTRS_G = {16843074, 2130970119, 2130970120, 2130970121};

  /**
   * Order matters to any code that reads these arrays by position. Inserting or removing an id
   * shifts the positions of every later id.
   */
  public static final int[] SEVEN_ATTRS_H = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

  public static final int[] EMPTY_ATTRS_I = {};

  public static final int[] EMPTY_ATTRS_J = {};

  public static final int[] SINGLE_ATTR_K = {2130968626};

  public static final int[] FOUR_ATTRS_L = {16843016, 2130968777, 2130968778, 2130968779};

  public static final int[] FOUR_ATTRS_M = {16843015, 2130968732, 2130968743, 2130968744};

  public static final int[] EMPTY_ATTRS_N = {};

  public static final int[] EMPTY_ATTRS_O = {};

  public static final int[] TWO_ATTRS_P = {16843436, 16843437};

  public static final int[] SIX_ATTRS_Q = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  public static final int[] EMPTY_ATTRS_R = {};

  public static final int[] EMPTY_ATTRS_S = {};

  public static final int[] THREE_ATTRS_T = {16843126, 16843465, 2130969624};

  public static final int[] TWO_ATTRS_U = {2130969626, 2130969633};

  public static final int[] EMPTY_ATTRS_V = {};

  /**
   * The same id can appear in more than one array. For example, 16843126 is in both THREE_ATTRS_T
   * and this array, and 16842960 is in both SIX_ATTRS_Q and THREE_ATTRS_C_UPPER.
   */
  public static final int[] FIVE_ATTRS_W = {16842930, 16843126, 16843131, 16843362, 2130969688};

  public static final int[] EMPTY_ATTRS_X = {};

  public static final int[] EMPTY_ATTRS_Y = {};

  public static final int[] EMPTY_ATTRS_Z = {};

  public static final int[] FIVE_ATTRS_A_UPPER = {16842752, 16842970, 2130969628, 2130969631, 2130970102};

  public static final int[] THREE_ATTRS_B_UPPER = {16842964, 2130968669, 2130968670};

  public static final int[] THREE_ATTRS_C_UPPER = {16842960, 16842994, 16842995};
}
