/*
 * Checks the three static counters in Constants: each call advances a count and answers true when
 * the count reaches its threshold, then starts over.
 */
package com.live.newstv;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

public class ConstantsTest {

    private static String calls(BooleanSupplier counter, int times) {
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < times; i++) {
            answers.append(counter.getAsBoolean() ? 'T' : 'f');
        }
        return answers.toString();
    }

    @Test
    public void countersAnswerTrueAtTheirThresholdAndStartOver() {
        Constants.TOTAL_CLICK_COUNT = 1;
        Constants.TOTAL_COUNT_BACK = 0;
        Constants.TOTAL_COUNT_BACK_EVENT = 0;
        // With TOTAL_CLICK_COUNT preset to 1, the first true comes on the 4th call and the next
        // one 5 calls later, on the 9th. Back alternates, and back-three answers true on every
        // third call.
        assertEquals("fffTffffTffff", calls(Constants::isClickCountZero, 13));
        assertEquals("fTfTfT", calls(Constants::isBackCountZero, 6));
        assertEquals("ffTffTf", calls(Constants::isbackthree, 7));
    }
}
