package unnamed;

/**
 * Static id tables only; within each array the entries are listed in ascending order.
 */
public abstract class AttrIds {

    public static final int[] COLOR_ITEM_ATTRS = {16843173, 16843551, 16844359, 2130968628, 2130969240};
    public static final int[] FONT_FAMILY_ATTRS = {2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131};
    public static final int[] FONT_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969123, 2130969132, 2130969133, 2130969134, 2130969922};
    public static final int[] GRADIENT_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GRADIENT_ITEM_ATTRS = {16843173, 16844052};

}
