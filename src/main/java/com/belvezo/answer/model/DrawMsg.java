package com.belvezo.answer.model;

/**
 * One recorded point of a stroke on the drawing board (the main version's DrawMsg, with its fields):
 * the kind of shape, the touch action, where, and the colour.
 */
public class DrawMsg extends com.belvezo.answer.student.bean.drawboard.DrawMsg {
    private int paintType;
    private int actionType;
    private float x;
    private float y;
    private int color;

    public int getPaintType() {
        return paintType;
    }

    public void setPaintType(int paintType) {
        this.paintType = paintType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
