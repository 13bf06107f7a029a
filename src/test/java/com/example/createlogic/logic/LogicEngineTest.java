/*
 * Checks LogicEngine's static evaluate, validate and extractVariables against full truth tables,
 * precedence cases, exact error messages and variable lists. The eval helpers build the variable
 * map from A, B and optionally C, so each case is a single call.
 */
package com.example.createlogic.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Job 15: the expressions that LogicEngine evaluates, validates and reads variables from. */
class LogicEngineTest {

    private static boolean eval(String expression, boolean a, boolean b) {
        return LogicEngine.evaluate(expression, Map.of("A", a, "B", b));
    }

    private static boolean eval(String expression, boolean a, boolean b, boolean c) {
        return LogicEngine.evaluate(expression, Map.of("A", a, "B", b, "C", c));
    }

    /** The four results for (A, B) = (F, F), (F, T), (T, F), (T, T). */
    private static void assertTable(String expression, boolean... results) {
        // Rows run with A as the major bit: index 0 is FF, 1 FT, 2 TF, 3 TT, the same order as the
        // expected results. Fewer than four results makes the loop throw.
        boolean[] actual = {eval(expression, false, false), eval(expression, false, true),
            eval(expression, true, false), eval(expression, true, true)};
        for (int i = 0; i < 4; i++) assertEquals(results[i], actual[i], expression + " row " + i);
    }

    @Test
    void everyOperatorAndAliasFollowsItsTruthTable() {
        // 'a and b' shows that keywords and variable names are read without regard to case, since
        // lowercase a and b take their values from the A and B entries.
        for (String and : List.of("A AND B", "A && B", "a and b")) assertTable(and, false, false, false, true);
        for (String or : List.of("A OR B", "A || B")) assertTable(or, false, true, true, true);
        for (String xor : List.of("A XOR B", "A ^ B")) assertTable(xor, false, true, true, false);
        for (String not : List.of("NOT A", "!A")) assertTable(not, true, true, false, false);
        assertTable("A NAND B", true, true, true, false);
        assertTable("A NOR B", true, false, false, false);
        assertTable("A XNOR B", true, false, false, true);
    }

    @Test
    void precedenceRunsNotAndXorXnorOrFromHighToLow() {
        // Each case makes the two groupings differ. NOT A AND B with T,F is (NOT A) AND B = F.
        assertEquals(false, eval("NOT A AND B", true, false));
        // A OR B AND C with T,T,F gives A OR F = T, where OR first would give F. NAND likewise
        // binds tighter than OR in the next case: T OR F = T, not T NAND T = F.
        assertEquals(true, eval("A OR B AND C", true, true, false));
        assertEquals(true, eval("A OR B NAND C", true, true, true));
        assertEquals(true, eval("A XOR B AND C", true, true, false));
        // A OR B XNOR C with T,F,F is T OR (F XNOR F) = T, where OR first would give T XNOR F = F.
        // NOR likewise yields NOT (T OR T) = F, not F XNOR F = T.
        assertEquals(true, eval("A OR B XNOR C", true, false, false));
        assertEquals(false, eval("A NOR B XNOR C", true, false, false));
        assertEquals(false, eval("(A OR B) AND C", true, true, false));
        assertEquals(true, eval("NOT (A AND B)", true, false));
    }

    @Test
    void missingVariablesAreFalse() {
        // Q is absent from the map and reads as false, so NOT Q AND A is true.
        assertEquals(false, LogicEngine.evaluate("Q", Map.of()));
        assertEquals(true, LogicEngine.evaluate("NOT Q AND A", Map.of("A", true)));
    }

    @Test
    void validateGivesNullOrTheError() {
        // A valid expression gives null and an invalid one gives the message text, so these checks
        // fail if any wording changes. The '$' in 'A $ B' is at position 2, so positions count
        // from 0, and running out of input shows as an empty token.
        assertNull(LogicEngine.validate("(A && !B) || C ^ D"));
        assertEquals("Unexpected character: '$' at position 2", LogicEngine.validate("A $ B"));
        assertEquals("Expected 'RPAREN' but got ''", LogicEngine.validate("(A OR B"));
        assertEquals("Unexpected token: '' (expected variable or '(')", LogicEngine.validate("A AND"));
        assertEquals("Expected 'EOF' but got 'B'", LogicEngine.validate("A B"));
    }

    @Test
    void extractVariablesListsTheLettersSortedOnce() {
        // Names come back upper-cased, once each and sorted, and the symbols are not listed. The
        // next case keeps 'ab' whole as AB and leaves out the keywords AND and NOT.
        assertEquals(List.of("A", "B", "C"), LogicEngine.extractVariables("c | A & b & a"));
        assertEquals(List.of("A", "AB"), LogicEngine.extractVariables("A AND NOT ab"));
    }
}
