package com.example.createlogic.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses and evaluates boolean logic expressions.
 *
 * <p><b>Accepted symbol aliases and keywords:</b></p>
 * <ul>
 *   {@code ||} → OR &nbsp;&nbsp; {@code &&} → AND &nbsp;&nbsp;
 *   {@code !} → NOT &nbsp;&nbsp; {@code ^} → XOR &nbsp;&nbsp;
 *   {@code NAND} &nbsp; {@code NOR} &nbsp; {@code XNOR}
 * </ul>
 *
 * <p><b>Operator precedence</b> (high → low):</p>
 * <ol>
 *   <li>NOT (unary)</li>
 *   <li>AND / NAND</li>
 *   <li>XOR</li>
 *   <li>XNOR</li>
 *   <li>OR / NOR</li>
 * </ol>
 */
public class LogicEngine {

    // ============================================================ //
    //  Public API
    // ============================================================ //

    /**
     * Evaluates a logic expression against the supplied variable map.
     * Variables missing from the map evaluate to false.
     *
     * @param expression raw user expression (any supported symbol set)
     * @param variables  map of variable name → value (e.g. "A" → true)
     * @return result of the expression
     * @throws LogicParseException if the expression is invalid
     */
    public static boolean evaluate(String expression, Map<String, Boolean> variables) {
        String normalized = expandSymbols(expression.trim().toUpperCase(Locale.ROOT));
        List<Token> tokens = tokenize(normalized);
        Parser parser = new Parser(tokens, variables);
        boolean result = parser.parseExpr();
        // A token left over after a complete expression is an error, not ignored.
        parser.expect(TokenType.EOF);
        return result;
    }

    /**
     * Validates the expression syntax by evaluating with all variables = false.
     *
     * @return {@code null} if valid; otherwise an error message
     */
    public static String validate(String expression) {
        try {
            Map<String, Boolean> dummy = new HashMap<>();
            for (char c : expression.toUpperCase(Locale.ROOT).toCharArray()) {
                if (Character.isLetter(c)) dummy.put(String.valueOf(c), false);
            }
            evaluate(expression, dummy);
            return null;
        } catch (LogicParseException e) {
            return e.getMessage();
        }
    }

    /**
     * Returns a sorted list of the unique variable names used in the expression, read as the
     * evaluator reads them: keywords are left out and a multi-letter name stays whole.
     */
    public static List<String> extractVariables(String expression) {
        Set<String> vars = new LinkedHashSet<>();
        Matcher words = Pattern.compile("[\\p{L}_][\\p{L}\\p{Nd}_]*")
                .matcher(expandSymbols(expression.toUpperCase(Locale.ROOT)));
        while (words.find()) {
            Token token = tokenize(words.group()).get(0);
            if (token.type() == TokenType.IDENT) vars.add(token.value());
        }
        List<String> sorted = new ArrayList<>(vars);
        Collections.sort(sorted);
        return sorted;
    }

    // ============================================================ //
    //  Symbol expansion
    // ============================================================ //

    /**
     * Replaces common operator aliases with canonical keyword tokens.
     * Operates on the already-uppercased string.
     */
    private static String expandSymbols(String expr) {
        return expr
            .replace("&&", " AND ")
            .replace("||", " OR ")
            .replace("!",  " NOT ")
            .replace("^",  " XOR ")
            // Mark space-separated keyword operators with internal tokens
            .replace(" NAND ", " _NAND_ ")
            .replace(" NOR ",  " _NOR_ ")
            .replace(" XNOR ", " _XNOR_ ")
            .replace(" XOR ", " _XOR_ ");
    }

    // ============================================================ //
    //  Tokenizer
    // ============================================================ //

    private enum TokenType {
        AND, OR, NOT, XOR, NAND, NOR, XNOR,
        LPAREN, RPAREN,
        IDENT,
        EOF
    }

    private record Token(TokenType type, String value) {}

    private static List<Token> tokenize(String input) {
        List<Token> tokens = new ArrayList<>();
        int i = 0;
        while (i < input.length()) {
            char c = input.charAt(i);

            if (Character.isWhitespace(c)) { i++; continue; }

            if (c == '(') { tokens.add(new Token(TokenType.LPAREN, "(")); i++; continue; }
            if (c == ')') { tokens.add(new Token(TokenType.RPAREN, ")")); i++; continue; }

            if (Character.isLetter(c) || c == '_') {
                StringBuilder sb = new StringBuilder();
                while (i < input.length() && (Character.isLetterOrDigit(input.charAt(i)) || input.charAt(i) == '_')) {
                    sb.append(input.charAt(i++));
                }
                String word = sb.toString();
                tokens.add(switch (word) {
                    case "AND"   -> new Token(TokenType.AND,  word);
                    case "OR"    -> new Token(TokenType.OR,   word);
                    case "NOT"   -> new Token(TokenType.NOT,  word);
                    case "XOR", "_XOR_"   -> new Token(TokenType.XOR,  "XOR");
                    case "NAND", "_NAND_" -> new Token(TokenType.NAND, "NAND");
                    case "NOR", "_NOR_"   -> new Token(TokenType.NOR,  "NOR");
                    case "XNOR", "_XNOR_" -> new Token(TokenType.XNOR, "XNOR");
                    default      -> new Token(TokenType.IDENT, word);
                });
                continue;
            }

            throw new LogicParseException("Unexpected character: '" + c + "' at position " + i);
        }
        tokens.add(new Token(TokenType.EOF, ""));
        return tokens;
    }

    // ============================================================ //
    //  Recursive-descent parser / evaluator
    //
    //  Grammar (high → low precedence):
    //    factor   := NOT factor | '(' expr ')' | IDENT
    //    term     := factor (AND factor | NAND factor)*
    //    xorTerm  := term (XOR term)*
    //    xnorTerm := xorTerm (XNOR xorTerm)*
    //    expr     := xnorTerm (OR xnorTerm | NOR xnorTerm)*
    // ============================================================ //

    private static class Parser {
        private final List<Token> tokens;
        private final Map<String, Boolean> variables;
        private int pos = 0;

        Parser(List<Token> tokens, Map<String, Boolean> variables) {
            this.tokens = tokens;
            this.variables = variables;
        }

        /** OR / NOR (lowest binary precedence) */
        boolean parseExpr() {
            boolean result = parseXnor();
            while (peek().type() == TokenType.OR || peek().type() == TokenType.NOR) {
                TokenType op = consume().type();
                boolean right = parseXnor();
                result = (op == TokenType.OR) ? (result | right) : !(result | right);
            }
            return result;
        }

        /** XNOR */
        private boolean parseXnor() {
            boolean result = parseXor();
            while (peek().type() == TokenType.XNOR) {
                consume();
                boolean right = parseXor();
                result = !(result ^ right);
            }
            return result;
        }

        /** XOR */
        private boolean parseXor() {
            boolean result = parseTerm();
            while (peek().type() == TokenType.XOR) {
                consume();
                boolean right = parseTerm();
                result = result ^ right;
            }
            return result;
        }

        /** AND / NAND */
        private boolean parseTerm() {
            boolean result = parseFactor();
            while (peek().type() == TokenType.AND || peek().type() == TokenType.NAND) {
                TokenType op = consume().type();
                boolean right = parseFactor();
                result = (op == TokenType.AND) ? (result & right) : !(result & right);
            }
            return result;
        }

        /** NOT (unary), parenthesised expression or variable */
        private boolean parseFactor() {
            Token t = peek();
            return switch (t.type()) {
                case NOT -> {
                    consume();
                    yield !parseFactor();
                }
                case LPAREN -> {
                    consume();
                    boolean val = parseExpr();
                    expect(TokenType.RPAREN);
                    yield val;
                }
                case IDENT -> {
                    consume();
                    String name = t.value();
                    if (!variables.containsKey(name)) yield false;
                    yield variables.get(name);
                }
                default -> throw new LogicParseException(
                    "Unexpected token: '" + t.value() + "' (expected variable or '(')");
            };
        }

        private Token peek()    { return tokens.get(pos); }
        private Token consume() { return tokens.get(pos++); }

        private void expect(TokenType type) {
            Token t = consume();
            if (t.type() != type) {
                throw new LogicParseException("Expected '" + type + "' but got '" + t.value() + "'");
            }
        }
    }

    // ============================================================ //
    //  Exception
    // ============================================================ //

    public static class LogicParseException extends RuntimeException {
        public LogicParseException(String message) { super(message); }
    }
}
