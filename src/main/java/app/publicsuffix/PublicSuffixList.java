/*
 * Loads a public-suffix rule table and an exception table from a gzipped class resource, then
 * searches them by domain labels. Each table is a byte array of sorted rules, one per
 * newline-terminated line. loadRules reads two length-prefixed blocks and assigns both arrays
 * under the object's lock. It then counts down loadedLatch, which releases any thread waiting on
 * it. findRule is static and takes the table to search, so one binary search serves both tables.
 */
package app.publicsuffix;

import app.stream.BufferedInput;
import app.stream.GunzipSource;
import app.stream.Sources;
import app.util.IoUtil;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

//=================================================================================================================
public final class PublicSuffixList {


    public static final byte[] WILDCARD_RULE = new byte[]{42};
    public static final String[] EMPTY_ARRAY = new String[0];
    public static final String[] WILDCARD_ARRAY = new String[]{"*"};

    public static final PublicSuffixList INSTANCE = new PublicSuffixList();
    public byte[] rules;
    public byte[] exceptionRules;
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public final CountDownLatch loadedLatch = new CountDownLatch(1);


    // Binary search of the sorted, newline-separated rules for the labels from labelIndex on, joined by dots.
    public static String findRule(byte[] rules, byte[][] labels, int labelIndex) {
        // low and high are byte offsets into rules, not line numbers; each step widens the
        // midpoint to the whole line around it.
        int high = rules.length;
        int low = 0;

        while (low < high) {
            int lineStart;

            // Back up to the start of the line that contains the midpoint.
            for (lineStart = (low + high) / 2; lineStart > -1 && rules[lineStart] != '\n'; lineStart--) {
            }
            lineStart++;

            // Walk forward to the newline that ends the line.
            int offset = 1;
            int lineEnd;
            // Every line, the last included, must end in '\n', or this walk reads past the end of
            // rules.
            while (true) {
                lineEnd = lineStart + offset;
                if (rules[lineEnd] == '\n') {
                    break;
                }
                offset++;
            }

            int ruleLength = lineEnd - lineStart;
            // The labels are compared as one dotted name: labels {"co","uk"} from index 0 read as
            // "co.uk".
            int label = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int ruleByte = 0;
            int compareResult;


            while (true) {
                int labelChar;

                if (expectDot) {
                    labelChar = 46;
                    expectDot = false;
                } else {
                    labelChar = labels[label][labelByte] & 255;
                }

                // Both sides are masked to 0–255, so bytes above 127 compare as unsigned, matching
                // a table sorted byte by byte.
                compareResult = labelChar - (rules[lineStart + ruleByte] & 255);

                if (compareResult != 0) {
                    break;
                }
                ++ruleByte;
                ++labelByte;
                // The loop ends with compareResult 0 when the rule line is used up, or when the
                // last label is used up just below.
                if (ruleByte == ruleLength) {
                    break;
                }
                if (labels[label].length != labelByte) {
                    continue;
                }
                if (label == labels.length - 1) {
                    break;
                }

                // labelByte becomes -1 so that the ++ after the dot comparison brings it to 0, the
                // new label's first byte.
                ++label;
                expectDot = true;
                labelByte = -1;
            }


            if (compareResult >= 0) {
                if (compareResult > 0) {
                    // The labels sort after this line, so the search resumes past its newline.
                    low = lineEnd + 1;
                    continue;
                }

                // The compared bytes are equal; the shorter of the two sorts first.
                int ruleBytesLeft = ruleLength - ruleByte;
                // After an equal prefix, at most one side has bytes left. Example: labels
                // {"co","uk"} against line "co" leave 0 rule bytes and 0 + 2 label bytes, so the
                // name sorts after "co" and the search moves right.
                int labelBytesLeft = labels[label].length - labelByte;

                while (true) {
                    ++label;
                    if (label >= labels.length) {
                        break;
                    }
                    labelBytesLeft += labels[label].length;
                }

                if (labelBytesLeft >= ruleBytesLeft) {
                    if (labelBytesLeft <= ruleBytesLeft) {
                        // Neither side has bytes left, so the line equals the joined labels; it is
                        // decoded as UTF-8 and returned.
                        return new String(rules, lineStart, ruleLength, IoUtil.UTF_8);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }

            // The labels sort before this line; high drops to the newline ending the previous
            // line, so the next midpoint lands in earlier lines.
            high = lineStart - 1;
        }

        // null once the range empties without an exact match.
        return null;
    }


    public final void loadRules() throws EOFException {


        // The resource is looked up relative to this class's package. If it is absent, the method
        // returns with rules still unset and the latch not counted down.
        InputStream stream = PublicSuffixList.class.getResourceAsStream("publicsuffixes.gz");

        if (stream == null) {

            return;
        }



        GunzipSource gzipSource = new GunzipSource(Sources.fromStream(stream));
        BufferedInput bufferedSource = new BufferedInput(gzipSource);

        byte[] ruleBytes;
        byte[] exceptionBytes;



        try {
            // The stream holds an int byte count and that many rule bytes, followed by the same
            // pair for the exception rules.
            int totalBytes = bufferedSource.readInt();
            ruleBytes = new byte[totalBytes];
            bufferedSource.readFully(ruleBytes);


        totalBytes = bufferedSource.readInt();
        exceptionBytes = new byte[totalBytes];
        bufferedSource.readFully(exceptionBytes);


        }
        finally {
            // The stream is closed whether or not reading succeeds; a read failure propagates
            // before any field or the latch changes.
            IoUtil.closeQuietly(bufferedSource);
        }



        // Both arrays are assigned in one locked block, so code reading them while synchronized on
        // this instance sees both old or both new.
        synchronized(this) {
            this.rules = ruleBytes;

            this.exceptionRules = exceptionBytes;

        }


        // This happens only after both fields are set; CountDownLatch makes those writes visible
        // to threads returning from await.
        this.loadedLatch.countDown();


    }


}
