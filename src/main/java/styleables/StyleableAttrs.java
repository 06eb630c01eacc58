/*
 * Holds shared public integer arrays of attribute identifiers, grouped into five fixed sets. Each
 * array lists its values in ascending order. Callers must not write into them, because every user
 * shares the same instance.
 */
package styleables;

/**
 * Styleable Attrs
 */
public abstract class StyleableAttrs {

    public static final int[] ATTRS_A = {16843173, 16843551, 16844359, 2130903089, 2130903658};

    public static final int[] ATTRS_B = {2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559,
            2130903560};

    public static final int[] ATTRS_C = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903552, 2130903561,
            2130903562, 2130903563, 2130904254};

    public static final int[] ATTRS_D = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] ATTRS_E = {16843173, 16844052};
}
