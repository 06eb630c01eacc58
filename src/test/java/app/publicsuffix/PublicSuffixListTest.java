// PublicSuffixList loads the shipped publicsuffixes.gz and finds plain, wildcard and exception rules.
package app.publicsuffix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PublicSuffixListTest {

    static byte[][] labels(String... names) {
        byte[][] out = new byte[names.length][];
        for (int i = 0; i < names.length; i++) out[i] = names[i].getBytes();
        return out;
    }

    @Test
    public void loadsRulesAndFindsThem() throws Exception {
        PublicSuffixList list = new PublicSuffixList();
        list.loadRules();
        assertEquals(0, list.loadedLatch.getCount());
        byte[] rules = list.rules;

        assertEquals("co.uk", PublicSuffixList.findRule(rules, labels("shop", "co", "uk"), 1));
        assertEquals("com", PublicSuffixList.findRule(rules, labels("www", "example", "com"), 2));
        // Wildcard: the caller puts "*" in place of the label it starts from.
        assertEquals("*.kobe.jp", PublicSuffixList.findRule(rules, labels("*", "kobe", "jp"), 0));
        assertEquals("city.kobe.jp",
                PublicSuffixList.findRule(list.exceptionRules, labels("city", "kobe", "jp"), 0));

        // No rule: a prefix of rules, a longer name, a name sorting between rules, an empty list.
        assertNull(PublicSuffixList.findRule(rules, labels("co"), 0));
        assertNull(PublicSuffixList.findRule(rules, labels("ukx"), 0));
        assertNull(PublicSuffixList.findRule(rules, labels("example", "org"), 1));
        assertNull(PublicSuffixList.findRule(list.exceptionRules, labels("town", "kobe", "jp"), 0));
        assertNull(PublicSuffixList.findRule(new byte[0], labels("com"), 0));
    }
}
