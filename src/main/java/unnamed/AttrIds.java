package unnamed;

import au.com.jalreto.R;

/**
 * Static id tables only; within each array the entries are listed in ascending order.
 */
public abstract class AttrIds {

    public static final int[] COLOR_ITEM_ATTRS = {16843173, 16843551, 16844359, R.attr.alpha, R.attr.lStar};
    public static final int[] FONT_FAMILY_ATTRS = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] GRADIENT_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GRADIENT_ITEM_ATTRS = {16843173, 16844052};

}
