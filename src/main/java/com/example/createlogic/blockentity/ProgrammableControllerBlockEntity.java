/*
 * Drives a POWERED output from a boolean expression that LogicEngine evaluates on every server
 * tick over seven inputs. Six of them, A, B, C, D, X and Y, are redstone levels on faces chosen
 * relative to FACING. The seventh, S, is true when any adjacent Create kinetic block entity is
 * turning. A blank expression or a parse exception clears the output, and the message is kept in
 * lastError, which is not saved. setExpression truncates and validates up front, and the
 * expression and six labels travel both in NBT and in a network buffer.
 */
package com.example.createlogic.blockentity;

import com.example.createlogic.block.LogicGateBlock;
import com.example.createlogic.block.ProgrammableControllerBlock;
import com.example.createlogic.logic.LogicEngine;
import com.example.createlogic.registry.ModBlockEntities;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ProgrammableControllerBlockEntity extends BlockEntity {

    /** 入力変数名（6 面の入力と S の順） */
    public static final String[] INPUT_VARS = {"A", "B", "C", "D", "X", "Y", "S"};

    public static final int MAX_EXPRESSION_LENGTH = 256;

    private String expression = "";
    /**
     * Labels are never passed to evaluation, which always uses the fixed names in INPUT_VARS.
     * Renaming a label therefore does not change the variable name the expression must use.
     */
    private final String[] inputLabels = {"A", "B", "C", "D", "X", "Y"};

    // 最後のエラーメッセージ（NBTには保存しない）
    private String lastError = null;

    public ProgrammableControllerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PROGRAMMABLE_CONTROLLER.get(), pos, state);
    }

    // -------------------------------------------------------------------------
    // サーバー側 tick

    public static void serverTick(Level level, BlockPos pos, BlockState state,
                                   ProgrammableControllerBlockEntity be) {
        be.evaluateAndUpdate(state, level, pos);
    }

    public void evaluateAndUpdate(BlockState state, Level level, BlockPos pos) {
        // isBlank also treats a whitespace-only expression as empty, so the output is cleared
        // without calling LogicEngine.
        if (expression.isBlank()) {
            clearPowered(state, level, pos);
            return;
        }

        Map<String, Boolean> vars = readInputs(state, level, pos);
        boolean result;
        try {
            result = LogicEngine.evaluate(expression, vars);
            // lastError is rewritten on every evaluated tick, replacing whatever setExpression's
            // validation stored.
            lastError = null;
        } catch (LogicEngine.LogicParseException e) {
            lastError = e.getMessage();
            clearPowered(state, level, pos);
            return;
        }

        boolean currentPowered = state.m_61143_(ProgrammableControllerBlock.POWERED);
        // The state is written only on a change, so a steady result causes no block update each
        // tick.
        if (currentPowered != result) {
            level.m_7731_(pos, state.m_61124_(ProgrammableControllerBlock.POWERED, result), 3);
            level.m_46672_(pos, state.m_60734_());
            LogicGateBlock.updateNeighboursInFront(level, pos, state);
        }
    }

    /** A=背面, B=反時計回り側, C=時計回り側, D=上, X=下, Y=正面, S=Create歯車 */
    private Map<String, Boolean> readInputs(BlockState state, Level level, BlockPos pos) {
        Direction facing = state.m_61143_(ProgrammableControllerBlock.FACING);
        // The order here must match INPUT_VARS indices 0-5. D and X are fixed to UP and DOWN
        // whatever the facing.
        Direction[] faces = {
            facing.m_122424_(),              // A: 背面
            facing.m_122428_(),              // B: 反時計回り側
            facing.m_122427_(),              // C: 時計回り側
            Direction.UP,                    // D: 上
            Direction.DOWN,                  // X: 下
            facing                           // Y: 正面
        };

        Map<String, Boolean> vars = new HashMap<>();
        for (int i = 0; i < faces.length; i++) {
            Direction face = faces[i];
            // Any signal above 0 counts as true, so strengths 1 and 15 evaluate the same.
            boolean high = level.m_277185_(pos.m_121945_(face), face) > 0;
            vars.put(INPUT_VARS[i], high);
        }

        // S: 隣接ブロックが動力軸ブロックで回転中か
        boolean speedDetected = false;
        // All six neighbours are scanned, and the loop stops at the first one whose absolute speed
        // exceeds 0.01, so tiny non-zero speeds read as stopped.
        for (Direction dir : Direction.values()) {
            BlockEntity adjBE = level.m_7702_(pos.m_121945_(dir));
            if (adjBE instanceof KineticBlockEntity kbe) {
                if (Math.abs(kbe.getSpeed()) > 0.01f) {
                    speedDetected = true;
                    break;
                }
            }
        }
        vars.put("S", speedDetected);

        return vars;
    }

    private void clearPowered(BlockState state, Level level, BlockPos pos) {
        if (state.m_61143_(ProgrammableControllerBlock.POWERED)) {
            level.m_7731_(pos, state.m_61124_(ProgrammableControllerBlock.POWERED, false), 3);
            level.m_46672_(pos, state.m_60734_());
            LogicGateBlock.updateNeighboursInFront(level, pos, state);
        }
    }

    // -------------------------------------------------------------------------
    // プロパティ

    public String getExpression() { return expression; }

    /**
     * 式を設定し、検証結果を lastError に保存する。
     */
    public void setExpression(String expr) {
        // Example: a 300-character input keeps its first 256 characters, and validation runs on
        // that stored text. A null expr throws at length().
        this.expression = expr.length() > MAX_EXPRESSION_LENGTH
            ? expr.substring(0, MAX_EXPRESSION_LENGTH) : expr;
        this.lastError = LogicEngine.validate(this.expression);
        m_6596_();
    }

    public String getInputLabel(int index) {
        // An out-of-range index returns "?" instead of throwing.
        if (index < 0 || index >= inputLabels.length) return "?";
        return inputLabels[index];
    }

    public void setInputLabel(int index, String label) {
        if (index < 0 || index >= inputLabels.length) return;
        // Labels are cut to 16 characters, the same limit writeToBuffer uses for each label. An
        // out-of-range index is silently ignored.
        this.inputLabels[index] = label.length() > 16 ? label.substring(0, 16) : label;
        m_6596_();
    }

    /** 最後の検証・評価で発生したエラーメッセージ。null = エラーなし */
    public String getLastError() { return lastError; }

    // -------------------------------------------------------------------------
    // ネットワークシリアライズ

    public void writeToBuffer(FriendlyByteBuf buf) {
        // The expression is written first, then the six labels in index order, and fromBuffer must
        // read them in exactly that order.
        buf.m_130072_(expression, MAX_EXPRESSION_LENGTH);
        for (String label : inputLabels) buf.m_130072_(label, 16);
    }

    public static ProgrammableControllerBlockEntity fromBuffer(
            FriendlyByteBuf buf, BlockPos pos, BlockState state) {
        // This builds a new entity from pos and state alone. Its expression is not validated and
        // lastError stays null.
        ProgrammableControllerBlockEntity be = new ProgrammableControllerBlockEntity(pos, state);
        be.expression = buf.m_130136_(MAX_EXPRESSION_LENGTH);
        for (int i = 0; i < be.inputLabels.length; i++) {
            be.inputLabels[i] = buf.m_130136_(16);
        }
        return be;
    }

    // -------------------------------------------------------------------------
    // NBT

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The loaded expression is not revalidated, so lastError stays as it was until the next
        // evaluation.
        expression = tag.m_128461_("Expression");
        CompoundTag labels = tag.m_128469_("Labels");
        for (int i = 0; i < inputLabels.length; i++) {
            // A slot whose key is absent from Labels keeps its default letter.
            if (labels.m_128441_(INPUT_VARS[i])) {
                inputLabels[i] = labels.m_128461_(INPUT_VARS[i]);
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("Expression", expression);
        CompoundTag labels = new CompoundTag();
        for (int i = 0; i < inputLabels.length; i++) {
            labels.m_128359_(INPUT_VARS[i], inputLabels[i]);
        }
        tag.m_128365_("Labels", labels);
    }
}
