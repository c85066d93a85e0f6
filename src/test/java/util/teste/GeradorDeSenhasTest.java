/*
 * Runs GeradorDeSenhas.main 200 times with its output captured, checking that each run prints four
 * 8-character passwords drawn only from their level's characters and that level 0 shows all 26
 * lowercase letters across the runs.
 */
package util.teste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GeradorDeSenhasTest {

    private static final String EASY = "abcdefghijklmnopqrstuvwxyz";
    private static final String MEDIUM = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String HARD = ":}{<>!@#$%¨.&*(),;^~][´-=+";

    /**
     * System.out is restored in finally so a failing main cannot leave later tests writing into
     * the buffer; UTF-8 on both ends keeps HARD's non-ASCII symbols intact.
     */
    private static String[] runMain() throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            GeradorDeSenhas.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        return out.toString("UTF-8").split("\\R");
    }

    @Test
    public void mainPrintsFourPasswordsFromTheirLevelsSetsAndLevelZeroUsesEveryLetter() throws Exception {
        // Levels 2 and 3 draw from the same combined set; MEDIUM has no zero.
        String[] sets = {EASY, MEDIUM + EASY, HARD + EASY + MEDIUM, HARD + EASY + MEDIUM};
        Set<Character> lowercaseSeen = new HashSet<>();
        for (int run = 0; run < 200; run++) {
            String[] lines = runMain();
            assertEquals(4, lines.length);
            for (int level = 0; level < 4; level++) {
                assertEquals(8, lines[level].length());
                for (char c : lines[level].toCharArray()) {
                    assertTrue(lines[level], sets[level].indexOf(c) >= 0);
                }
            }
            for (char c : lines[0].toCharArray()) {
                lowercaseSeen.add(c);
            }
        }
        // Across 200 runs level 0 yields 1600 letters, so a generator that never picks some letter
        // fails here.
        assertEquals(26, lowercaseSeen.size());
    }
}
